/*
 * Gives a widget a bounded note stream; the repository's getLimitedNotes applies both the ordering
 * and the cap, and limit is not checked here.
 */
package com.lannerix.app.domain.use_case

import com.lannerix.app.domain.model.Note
import com.lannerix.app.domain.repository.NoteRepository
import com.lannerix.app.preferences.domain.model.SortOrder
import kotlinx.coroutines.flow.Flow

/**
 * The first limit notes in sortOrder.
 */
class GetWidgetNotesUseCase(private val repository: NoteRepository) {
    operator fun invoke(sortOrder: SortOrder, limit: Int): Flow<List<Note>> =
        repository.getLimitedNotes(sortOrder, limit)
}
