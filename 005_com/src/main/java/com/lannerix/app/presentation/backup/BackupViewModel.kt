package com.lannerix.app.presentation.backup

import androidx.lifecycle.ViewModel

class BackupViewModel : ViewModel()
