/*
 * Hidden marker function whose two parameter types pair AndroidMarkdownFileManager with
 * MarkdownFileManager; it holds no logic.
 */
@file:JvmName("ComMhssAppDataStorageAndroidMarkdownFileManagerDefinitionKt")

package org.koin.plugin.hints

import com.lannerix.app.data.storage.AndroidMarkdownFileManager
import com.lannerix.app.data.storage.MarkdownFileManager

/**
 * The HIDDEN level keeps Kotlin sources from calling it.
 */
@Deprecated(
    message = """Koin compiler plugin internal hint function""",
    level = DeprecationLevel.HIDDEN
)
fun definition_factory(contributed: AndroidMarkdownFileManager, binding0: MarkdownFileManager) {
    error("Stub!")
}
