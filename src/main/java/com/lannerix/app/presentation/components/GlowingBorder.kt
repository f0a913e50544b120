/*
 * Draws a 3 dp rounded outline whose colour sweeps around the centre of whatever area the caller
 * gives it. GlowingBorder holds no state and takes all of its size from the modifier, as the
 * preview content shows with matchParentSize. The previews at the end forward to
 * ComposableSingletonsGlowingBorder.
 */
package com.lannerix.app.presentation.components

import android.content.res.Configuration
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lannerix.app.ui.theme.orange
import com.lannerix.app.ui.theme.primaryColor
import com.lannerix.app.ui.theme.secondaryColor

/**
 * The list starts and ends with primaryColor, so the sweep meets itself with no hard seam where
 * the angle wraps from 360 back to 0 degrees.
 */
private val glowColors = listOf(primaryColor, secondaryColor, orange, primaryColor)

@Composable
fun GlowingBorder(modifier: Modifier = Modifier) {
    // The Box has no content and no size of its own, so unless the modifier or the incoming
    // constraints size it, it measures to zero and nothing is drawn.
    Box(modifier.border(3.dp, Brush.sweepGradient(glowColors), RoundedCornerShape(16.dp)))
}

@Composable
fun GlowingBordersPreviewContent() {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Both boxes are 240 dp wide, at heights of 64 and 120 dp, so the preview shows how the
        // sweep stretches with the shape of the box.
        listOf(64, 120).forEach { height ->
            Box(Modifier.size(240.dp, height.dp), contentAlignment = Alignment.Center) {
                GlowingBorder(Modifier.matchParentSize())
                Text("Glowing border")
            }
        }
    }
}

@Preview
@Composable
private fun GlowingBorderPreview() = ComposableSingletonsGlowingBorder.glowingBorderPreview()

@Preview
@Composable
private fun GlowingBordersPreview() = ComposableSingletonsGlowingBorder.glowingBordersPreview()

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun GlowingBordersDarkPreview() = ComposableSingletonsGlowingBorder.glowingBordersDarkPreview()
