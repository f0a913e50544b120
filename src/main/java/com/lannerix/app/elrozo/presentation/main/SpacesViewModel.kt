package com.lannerix.app.elrozo.presentation.main

import androidx.lifecycle.ViewModel

class SpacesViewModel : ViewModel()
