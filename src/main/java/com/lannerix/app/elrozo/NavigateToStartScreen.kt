/*
 * Decides where to go once Main starts by reading the current value of each view-model flow once.
 * A logged-out user stays where they are. An empty bot list replaces Main with AddBotScreen.
 * Otherwise the saved start-up preference picks the screen.
 */
package com.lannerix.app.elrozo

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.lannerix.app.elrozo.presentation.main.MainViewModel
import com.lannerix.app.ui.StartUpScreenSettings
import com.lannerix.app.ui.navigation.Screen
import com.lannerix.app.ui.toStartUpScreen
import kotlinx.coroutines.flow.first

internal suspend fun navigateToStartScreen(
    viewModel: MainViewModel,
    navController: NavHostController,
    startDestination: MutableState<Screen>
) {
    if (!viewModel.isUserLoggedIn.first()) return
    val bots = viewModel.botsList.first()
    if (bots.isEmpty()) {
        navController.navigate(Screen.AddBotScreen) {
            popUpTo(Screen.Main) { inclusive = true }
        }
        return
    }

    val defaultScreen = viewModel.defaultStartUpScreen.first()
    // Dashboard replaces the start destination instead of navigating. Spaces does nothing, and any
    // other value navigates, so only that case adds a back-stack entry.
    if (defaultScreen == StartUpScreenSettings.DASHBOARD.value) {
        startDestination.value = Screen.DashboardScreen
    } else if (defaultScreen != StartUpScreenSettings.SPACES.value) {
        navController.navigate(defaultScreen.toStartUpScreen().screen)
    }
}
