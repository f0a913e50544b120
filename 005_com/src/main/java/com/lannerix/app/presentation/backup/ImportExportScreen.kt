package com.lannerix.app.presentation.backup

import androidx.compose.runtime.Composable

@Composable
fun ImportExportScreen() {
    throw NotImplementedError("screens")
}
