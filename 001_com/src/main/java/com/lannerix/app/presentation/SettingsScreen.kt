package com.lannerix.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
fun SettingsScreen(navController: NavHostController) {
    throw NotImplementedError("account")
}
