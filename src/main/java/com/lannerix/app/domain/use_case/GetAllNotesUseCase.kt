/*
 * Returns one of two repository note streams, chosen by the folderless flag; either way the
 * repository applies the given sort order.
 */
package com.lannerix.app.domain.use_case

import com.lannerix.app.domain.model.Note
import com.lannerix.app.domain.repository.NoteRepository
import com.lannerix.app.preferences.domain.model.SortOrder
import kotlinx.coroutines.flow.Flow

class GetAllNotesUseCase(private val repository: NoteRepository) {
    /**
     * folderless keeps only the notes that are in no folder.
     */
    operator fun invoke(sortOrder: SortOrder, folderless: Boolean = false): Flow<List<Note>> =
        if (folderless) repository.getFolderlessNotes(sortOrder) else repository.getAllNotes(sortOrder)
}
