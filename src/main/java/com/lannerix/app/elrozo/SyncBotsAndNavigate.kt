/*
 * After login, syncs bots from the backend and then navigates according to whether the stored list
 * is empty.
 */
package com.lannerix.app.elrozo

import androidx.navigation.NavHostController
import com.lannerix.app.elrozo.presentation.main.MainViewModel
import com.lannerix.app.ui.navigation.Screen
import kotlinx.coroutines.flow.first

internal suspend fun navigateAfterLogin(
    viewModel: MainViewModel,
    navController: NavHostController,
) {
    viewModel.syncBotsFromBackend()
    val bots = viewModel.botsList.first()
    // Both routes pop AuthScreen inclusively, so Back does not return to the login screen.
    if (bots.isEmpty()) {
        navController.navigate(Screen.AddBotScreen) {
            popUpTo(Screen.AuthScreen) { inclusive = true }
        }
    } else {
        navController.navigate(Screen.Main) {
            popUpTo(Screen.AuthScreen) { inclusive = true }
        }
    }
}
