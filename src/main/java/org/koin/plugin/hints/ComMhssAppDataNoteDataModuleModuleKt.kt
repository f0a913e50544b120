/*
 * Hidden marker function whose signature records a NoteRepository parameter; its body does no work
 * beyond throwing.
 */
@file:JvmName("ComMhssAppDataNoteDataModuleModuleKt")

package org.koin.plugin.hints

import com.lannerix.app.domain.repository.NoteRepository

@Deprecated(
    message = """Koin compiler plugin internal hint function""",
    level = DeprecationLevel.HIDDEN
)
fun moduledef_com_lannerix_app_data_NoteDataModule__defaultNoteRepository(contributed: NoteRepository) {
    // Throws IllegalStateException if reached.
    error("Stub!")
}
