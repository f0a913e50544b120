/*
 * Lists every destination as an argument-free serializable data object. Because the interface is
 * sealed, a when over Screen can be checked for exhaustiveness.
 */
package com.lannerix.app.ui.navigation

import kotlinx.serialization.Serializable

/**
 * The app's type-safe navigation routes.
 */
@Serializable
sealed interface Screen {
    @Serializable data object AuthScreen : Screen
    @Serializable data object Main : Screen
    @Serializable data object AddBotScreen : Screen
    @Serializable data object DashboardScreen : Screen
    @Serializable data object BotModulesScreen : Screen
    @Serializable data object SettingsScreen : Screen
    @Serializable data object AdminScreen : Screen
    @Serializable data object DiaryChartScreen : Screen
    @Serializable data object ImportExportScreen : Screen
    @Serializable data object IntegrationsScreen : Screen
}
