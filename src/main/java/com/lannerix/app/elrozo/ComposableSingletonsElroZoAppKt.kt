/*
 * Holds three navigation destination bodies as shared lambda values, each rendering one screen
 * with no arguments; their type matches the content parameter of the Navigation Compose composable
 * builder, so a nav graph can pass them in directly.
 */
package com.lannerix.app.elrozo

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.lannerix.app.presentation.DiaryChartScreen
import com.lannerix.app.presentation.backup.ImportExportScreen
import com.lannerix.app.presentation.integrations.IntegrationsScreen

object ComposableSingletonsElroZoAppKt {
    /**
     * The NavBackStackEntry is ignored here and in the two lambdas below, so route arguments never
     * reach these screens.
     */
    internal val diaryChartScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        DiaryChartScreen()
    }

    internal val importExportScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ImportExportScreen()
    }

    internal val integrationsScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        IntegrationsScreen()
    }
}
