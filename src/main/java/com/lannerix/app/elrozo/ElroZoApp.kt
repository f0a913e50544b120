/*
 * Composes nothing until both the login and app-lock preferences have emitted, then fixes the
 * start destination once. One effect syncs the bot backend's config and then calls
 * navigateToStartScreen; another hands the lock state to observeAppLockWhileResumed for the
 * lifecycle owner. The Scaffold shows either an Unlock button or the NavHost, depending on the
 * appUnlocked state. The bottom bar appears only when the app is unlocked and the current route is
 * one of the StartUpScreenSettings screens.
 */
package com.lannerix.app.elrozo

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.lannerix.app.elrozo.data.api.TgBotBackendService
import com.lannerix.app.elrozo.presentation.admin.AdminScreen
import com.lannerix.app.elrozo.presentation.app_lock.AppLockManager
import com.lannerix.app.elrozo.presentation.auth.AuthScreen
import com.lannerix.app.elrozo.presentation.main.DashboardScreen
import com.lannerix.app.elrozo.presentation.main.MainScreen
import com.lannerix.app.elrozo.presentation.main.MainViewModel
import com.lannerix.app.elrozo.presentation.tgbot.AddBotScreen
import com.lannerix.app.elrozo.presentation.tgbot.BotModulesScreen
import com.lannerix.app.presentation.SettingsScreen
import com.lannerix.app.ui.StartUpScreenSettings
import com.lannerix.app.ui.navigation.Screen
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * The app's navigation: the sign-in screen while signed out, else the start screen the user chose,
 * behind the app lock when it is on. The navigation bar on the two start screens leads from each
 * to the other.
 */
@Composable
fun ElroZoApp(appLockManager: AppLockManager, viewModel: MainViewModel = koinViewModel()) {
    // Both flows start as null so the screen can tell "not yet loaded" apart from false.
    val loggedIn by viewModel.isUserLoggedIn.collectAsState(initial = null)
    val lockOn by viewModel.lockApp.collectAsState(initial = null)
    // Returning early composes nothing at all, so the start destination below comes from loaded
    // values and never from a default.
    val signedIn = loggedIn ?: return
    val locked = lockOn ?: return
    val navController = rememberNavController()
    val backStackEntry by navController.currentBackStackEntryAsState()
    // Remembered without keys, so a later change in the login flow does not alter it; the state is
    // passed to navigateToStartScreen instead.
    val startDestination = remember { mutableStateOf(if (signedIn) Screen.Main else Screen.AuthScreen) }
    // Starts unlocked only when the lock is off; this state is handed to
    // observeAppLockWhileResumed, the only code in this composable that is given a way to change
    // it.
    val appUnlocked = remember { mutableStateOf(!locked) }
    val snackbarHostState = remember { SnackbarHostState() }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on Unit, so it runs once per entry into composition; the config sync is called before
    // the start-screen navigation.
    LaunchedEffect(Unit) {
        TgBotBackendService.syncDynamicConfig()
        navigateToStartScreen(viewModel, navController, startDestination)
    }
    // Restarts if the lifecycle owner changes, and the call is cancelled along with this effect's
    // coroutine when the composable leaves.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.observeAppLockWhileResumed(viewModel, appLockManager, appUnlocked, snackbarHostState)
    }

    MaterialTheme {
        // The current start screen is found by matching the back stack destination's route against
        // each entry's screen class; on any other screen current is null and no bar is drawn.
        Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }, bottomBar = {
            val current = StartUpScreenSettings.entries
                .find { backStackEntry?.destination?.hasRoute(it.screen::class) == true }
            if (appUnlocked.value && current != null) NavigationBar {
                // Tapping another entry pops the current start screen inclusively before
                // navigating, so switching back and forth never stacks the two; tapping the
                // selected entry does nothing.
                StartUpScreenSettings.entries.forEach { entry ->
                    NavigationBarItem(
                        selected = entry == current,
                        onClick = {
                            if (entry != current) navController.navigate(entry.screen) { popUpTo(current.screen) { inclusive = true } }
                        },
                        icon = { Icon(painterResource(entry.icon), contentDescription = null) },
                        label = { Text(entry.label) }
                    )
                }
            }
        }) { padding ->
            if (!appUnlocked.value) {
                // While locked, only this button is shown and the NavHost is not composed, so no
                // app screen is composed until the app is unlocked.
                Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                    Button(onClick = { appLockManager.showAuthPrompt() }) { Text("Unlock") }
                }
                // Ends only the Scaffold content; the bottom bar is already hidden because
                // appUnlocked is false.
                return@Scaffold
            }
            // Routes are Screen types matched by class; any Screen navigated to elsewhere needs a
            // destination here, or navigate throws.
            NavHost(navController, startDestination = startDestination.value, modifier = Modifier.padding(padding)) {
                composable<Screen.AuthScreen> {
                    // After sign-in, navigateAfterLogin chooses the next screen with the view
                    // model, while AuthScreen gets the same controller for its own navigation.
                    AuthScreen(onAuthenticated = { navigateAfterLogin(viewModel, navController) }, navController = navController)
                }
                composable<Screen.Main> { MainScreen(navController) }
                composable<Screen.AddBotScreen> { AddBotScreen(navController) }
                composable<Screen.DashboardScreen> { DashboardScreen(navController) }
                // BotModulesScreen and AdminScreen are given no navController.
                composable<Screen.BotModulesScreen> { BotModulesScreen() }
                composable<Screen.SettingsScreen> { SettingsScreen(navController) }
                composable<Screen.AdminScreen> { AdminScreen() }
                composable<Screen.DiaryChartScreen>(content = ComposableSingletonsElroZoAppKt.diaryChartScreenContent)
                composable<Screen.ImportExportScreen>(content = ComposableSingletonsElroZoAppKt.importExportScreenContent)
                composable<Screen.IntegrationsScreen>(content = ComposableSingletonsElroZoAppKt.integrationsScreenContent)
            }
        }
    }
}
