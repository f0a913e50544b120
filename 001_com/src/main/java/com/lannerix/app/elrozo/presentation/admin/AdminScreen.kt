package com.lannerix.app.elrozo.presentation.admin

import androidx.compose.runtime.Composable

@Composable
fun AdminScreen() {
    throw NotImplementedError("admin")
}
