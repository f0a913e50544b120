/*
 * Passes a text query to the repository's note search; ElroZoAppFunctions.searchNotes reads only
 * the first list this Flow emits.
 */
package com.lannerix.app.domain.use_case

import com.lannerix.app.domain.model.Note
import com.lannerix.app.domain.repository.NoteRepository
import kotlinx.coroutines.flow.Flow

/**
 * Matches titles and contents; an empty query matches every note.
 */
class SearchNotesUseCase(private val repository: NoteRepository) {
    operator fun invoke(query: String): Flow<List<Note>> = repository.searchNotes(query)
}
