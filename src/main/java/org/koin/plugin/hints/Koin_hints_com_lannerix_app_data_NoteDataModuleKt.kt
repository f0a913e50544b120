/*
 * Hidden marker function that pairs AndroidMarkdownFileManager with MarkdownFileManager in its
 * signature.
 */
@file:JvmName("Koin_hints_com_lannerix_app_data_NoteDataModuleKt")

package org.koin.plugin.hints

import com.lannerix.app.data.storage.AndroidMarkdownFileManager
import com.lannerix.app.data.storage.MarkdownFileManager

@Deprecated(
    message = """Koin compiler plugin internal hint function""",
    level = DeprecationLevel.HIDDEN
)
/**
 * The body is empty, so a call returns Unit instead of throwing.
 */
fun componentscan_com_lannerix_app_data_NoteDataModule_factory(contributed: AndroidMarkdownFileManager, binding0: MarkdownFileManager) {
}
