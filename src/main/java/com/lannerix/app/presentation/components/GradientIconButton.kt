/*
 * Renders a pill-shaped button: a row with a horizontal primary-to-secondary gradient fill, a
 * white icon and white text, which calls onClick when tapped. The button keeps no state, so the
 * caller owns whatever the click changes. The preview content stacks two buttons that use drawable
 * resources, and the previews at the end forward to ComposableSingletonsGradientIconButton.
 */
package com.lannerix.app.presentation.components

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lannerix.app.ui.Res
import com.lannerix.app.ui.ic_calendar
import com.lannerix.app.ui.ic_summarize
import com.lannerix.app.ui.theme.primaryColor
import com.lannerix.app.ui.theme.secondaryColor
import org.jetbrains.compose.resources.painterResource

@Composable
fun GradientIconButton(text: String, icon: Painter, onClick: () -> Unit) {
    // Modifier order matters here. clip comes first, so both the gradient and the click ripple are
    // cut to the circle shape. padding comes last, so the 16 by 8 dp inset lies inside the
    // tappable area rather than outside it.
    Row(
        Modifier
            .clip(CircleShape)
            .background(Brush.horizontalGradient(listOf(primaryColor, secondaryColor)))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services read only the Text label beside
        // the icon. The white tint replaces whatever colours the painter holds.
        Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = Color.White)
        Text(text, color = Color.White)
    }
}

@Composable
fun GradientIconButtonPreviewContent() {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The empty trailing lambdas are the onClick handlers, so the preview buttons do nothing
        // when tapped.
        GradientIconButton("Summarize", painterResource(Res.drawable.ic_summarize)) {}
        GradientIconButton("Calendar", painterResource(Res.drawable.ic_calendar)) {}
    }
}

@Preview
@Composable
private fun GradientIconButtonPreview() = ComposableSingletonsGradientIconButton.gradientIconButtonPreview()

@Preview
@Composable
private fun GradientIconButtonsPreview() = ComposableSingletonsGradientIconButton.gradientIconButtonsPreview()

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun GradientIconButtonsDarkPreview() = ComposableSingletonsGradientIconButton.gradientIconButtonsDarkPreview()
