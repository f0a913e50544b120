/*
 * Deletes one note through the repository; NoteRepositoryImpl removes the row whose id matches.
 */
package com.lannerix.app.domain.use_case

import com.lannerix.app.domain.model.Note
import com.lannerix.app.domain.repository.NoteRepository

class DeleteNoteUseCase(private val repository: NoteRepository) {
    suspend operator fun invoke(note: Note) = repository.deleteNote(note)
}
