/*
 * Holds preview composables as object properties, so each lambda is created once and reused; one
 * draws a GlowingBorder filling its space, the others show the shared preview content.
 */
package com.lannerix.app.presentation.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Shared composable lambdas used by the GlowingBorder previews.
internal object ComposableSingletonsGlowingBorder {
    internal val glowingBorderPreview: @Composable () -> Unit = {
        GlowingBorder(modifier = Modifier.fillMaxSize())
    }

    internal val glowingBordersPreview: @Composable () -> Unit = {
        GlowingBordersPreviewContent()
    }

    /**
     * Same body as glowingBordersPreview; the lambda itself sets no theme.
     */
    internal val glowingBordersDarkPreview: @Composable () -> Unit = {
        GlowingBordersPreviewContent()
    }
}
