/*
 * Saves one note through the repository; ElroZoAppFunctions.createNote builds a new Note and saves
 * it here before returning it.
 */
package com.lannerix.app.domain.use_case

import com.lannerix.app.domain.model.Note
import com.lannerix.app.domain.repository.NoteRepository

/**
 * Saving also writes the note into the external notes folder, when one is set.
 */
class UpsertNoteUseCase(private val repository: NoteRepository) {
    suspend operator fun invoke(note: Note) = repository.upsertNote(note)
}
