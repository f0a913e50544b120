/*
 * Fetches a single note by id from the repository; a null result is passed on unchanged.
 */
package com.lannerix.app.domain.use_case

import com.lannerix.app.domain.model.Note
import com.lannerix.app.domain.repository.NoteRepository

class GetNoteUseCase(private val repository: NoteRepository) {
    suspend operator fun invoke(id: String): Note? = repository.getNote(id)
}
