package com.lannerix.app.ui

import com.lannerix.app.ui.navigation.Screen

/**
 * The screens the app may open at start, stored by value.
 */
enum class StartUpScreenSettings(val value: Int, val screen: Screen) {
    SPACES(0, Screen.Main),
    DASHBOARD(1, Screen.DashboardScreen)
}

fun Int.toStartUpScreen(): StartUpScreenSettings =
    StartUpScreenSettings.entries.firstOrNull { it.value == this } ?: StartUpScreenSettings.SPACES
