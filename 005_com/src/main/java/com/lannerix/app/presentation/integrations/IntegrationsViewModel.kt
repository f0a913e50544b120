package com.lannerix.app.presentation.integrations

import androidx.lifecycle.ViewModel

class IntegrationsViewModel : ViewModel()
