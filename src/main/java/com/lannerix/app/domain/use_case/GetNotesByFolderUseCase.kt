/*
 * Streams one folder's notes in the requested sort order, emitting whatever lists the repository's
 * Flow emits.
 */
package com.lannerix.app.domain.use_case

import com.lannerix.app.domain.model.Note
import com.lannerix.app.domain.repository.NoteRepository
import com.lannerix.app.preferences.domain.model.SortOrder
import kotlinx.coroutines.flow.Flow

class GetNotesByFolderUseCase(private val repository: NoteRepository) {
    operator fun invoke(folderId: String, sortOrder: SortOrder): Flow<List<Note>> =
        repository.getNotesByFolder(folderId, sortOrder)
}
