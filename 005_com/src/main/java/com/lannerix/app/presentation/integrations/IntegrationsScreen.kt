package com.lannerix.app.presentation.integrations

import androidx.compose.runtime.Composable

@Composable
fun IntegrationsScreen() {
    throw NotImplementedError("screens")
}
