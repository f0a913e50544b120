package com.lannerix.app.elrozo.presentation.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
fun MainScreen(navController: NavHostController) {
    throw NotImplementedError("account")
}
