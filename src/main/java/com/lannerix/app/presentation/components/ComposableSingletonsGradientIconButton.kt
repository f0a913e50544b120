package com.lannerix.app.presentation.components

import androidx.compose.runtime.Composable
import com.lannerix.app.ui.Res
import com.lannerix.app.ui.ic_summarize
import org.jetbrains.compose.resources.painterResource

// Shared composable lambdas used by the GradientIconButton previews.
internal object `ComposableSingletons$GradientIconButtonKt` {
    /**
     * The fixed label, bundled icon and empty click handler let the button render with no state or
     * callbacks to supply.
     */
    internal val `lambda$1838272215`: @Composable () -> Unit = {
        GradientIconButton(
            text = "Summarize",
            icon = painterResource(Res.drawable.ic_summarize),
            onClick = {}
        )
    }

    internal val `lambda$_54244569`: @Composable () -> Unit = {
        GradientIconButtonPreviewContent()
    }

    internal val `lambda$1154800573`: @Composable () -> Unit = {
        GradientIconButtonPreviewContent()
    }
}
