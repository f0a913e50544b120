package com.lannerix.app.presentation.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Shared composable lambdas used by the GlowingBorder previews.
internal object `ComposableSingletons$GlowingBorderKt` {
    /**
     * Kept as an object val, so this lambda is created once and reused; fillMaxSize makes the
     * border span the whole available area.
     */
    internal val `lambda$1554592644`: @Composable () -> Unit = {
        GlowingBorder(modifier = Modifier.fillMaxSize())
    }

    internal val `lambda$1599247746`: @Composable () -> Unit = {
        GlowingBordersPreviewContent()
    }

    internal val `lambda$_249680980`: @Composable () -> Unit = {
        GlowingBordersPreviewContent()
    }
}
