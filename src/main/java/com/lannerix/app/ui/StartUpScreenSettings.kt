/*
 * Maps a stored integer to one of two start screens, each carrying its navigation route, its icon
 * and a label derived from the constant name.
 */
package com.lannerix.app.ui

import com.lannerix.app.ui.navigation.Screen
import org.jetbrains.compose.resources.DrawableResource

/**
 * The screens the app may open at start, stored by value; the navigation bar leads from each to
 * the other.
 */
enum class StartUpScreenSettings(val value: Int, val screen: Screen, val icon: DrawableResource) {
    SPACES(0, Screen.Main, Res.drawable.ic_spaces),
    DASHBOARD(1, Screen.DashboardScreen, Res.drawable.ic_dashboard);

    /**
     * SPACES becomes Spaces and DASHBOARD becomes Dashboard.
     */
    val label: String get() = name.lowercase().replaceFirstChar { it.uppercase() }
}

/**
 * Any stored value with no matching entry, for example 7 or -1, falls back to SPACES.
 */
fun Int.toStartUpScreen(): StartUpScreenSettings =
    StartUpScreenSettings.entries.firstOrNull { it.value == this } ?: StartUpScreenSettings.SPACES
