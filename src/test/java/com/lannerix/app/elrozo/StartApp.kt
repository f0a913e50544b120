/*
 * Launches MainActivity, waits until the Compose root has children, gathers every Text and
 * EditableText from the unmerged semantics tree, prints them, and saves a PNG screenshot. NATIVE
 * graphics mode lets captureToImage draw real pixels under Robolectric.
 */
package com.lannerix.app.elrozo

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: runs MainActivity under Robolectric with the stand-in servers, prints
 * the text on the screen and writes a screenshot. Left out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        // Reading server.baseUrl also starts the server on first use.
        println("stand-in servers at ${server.baseUrl}")
        // The root having children shows that the first screen has been composed.
        rule.waitUntil(10_000) { rule.onRoot(useUnmergedTree = true).fetchSemanticsNode().children.isNotEmpty() }
        rule.waitForIdle()
        val texts = mutableListOf<String>()
        // Depth-first walk over the unmerged tree; editable text is wrapped in brackets so input
        // fields stand apart from labels.
        fun collect(node: androidx.compose.ui.semantics.SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += "[${it.text}]" }
            node.children.forEach(::collect)
        }
        collect(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        println("screen text:\n" + texts.joinToString("\n") { "  $it" })
        val bitmap = rule.onRoot().captureToImage().asAndroidBitmap()
        // The path is relative to the working directory, and mkdirs creates any missing parent
        // folders.
        val file = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
        // PNG is lossless, so Bitmap.compress ignores the quality value of 100.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }
}
