package com.lannerix.app.elrozo.presentation.localsync

import androidx.lifecycle.ViewModel

class LocalSyncViewModel : ViewModel()
