/*
 * Holds GradientIconButton preview composables as object properties, so each lambda is created
 * once; one builds a single labelled button, the others delegate to the shared preview content.
 */
package com.lannerix.app.presentation.components

import androidx.compose.runtime.Composable
import com.lannerix.app.ui.Res
import com.lannerix.app.ui.ic_summarize
import org.jetbrains.compose.resources.painterResource

// Shared composable lambdas used by the GradientIconButton previews.
internal object ComposableSingletonsGradientIconButton {
    /**
     * The icon is loaded from the bundled drawable resources, and onClick is empty, so tapping it
     * in a preview does nothing.
     */
    internal val gradientIconButtonPreview: @Composable () -> Unit = {
        GradientIconButton(
            text = "Summarize",
            icon = painterResource(Res.drawable.ic_summarize),
            onClick = {}
        )
    }

    internal val gradientIconButtonsPreview: @Composable () -> Unit = {
        GradientIconButtonPreviewContent()
    }

    /**
     * Same body as gradientIconButtonsPreview; the lambda itself sets no theme.
     */
    internal val gradientIconButtonsDarkPreview: @Composable () -> Unit = {
        GradientIconButtonPreviewContent()
    }
}
