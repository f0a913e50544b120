/*
 * Saves a list of notes in one repository call; it is the batch form of UpsertNoteUseCase.
 */
package com.lannerix.app.domain.use_case

import com.lannerix.app.domain.model.Note
import com.lannerix.app.domain.repository.NoteRepository

class UpsertNotesUseCase(private val repository: NoteRepository) {
    suspend operator fun invoke(notes: List<Note>) = repository.upsertNotes(notes)
}
