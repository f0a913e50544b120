package com.lannerix.app.elrozo.presentation.auth

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
fun AuthScreen(onAuthenticated: suspend () -> Unit, navController: NavHostController) {
    Text("Sign in")
}
