package com.lannerix.app.presentation

import androidx.lifecycle.ViewModel

class SettingsViewModel : ViewModel()
