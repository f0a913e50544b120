/*
 * Returns the repository's paged folder flow; in NoteRepositoryImpl each page holds 20 folders
 * ordered by name, ignoring case.
 */
package com.lannerix.app.domain.use_case

import androidx.paging.PagingData
import com.lannerix.app.domain.model.NoteFolder
import com.lannerix.app.domain.repository.NoteRepository
import kotlinx.coroutines.flow.Flow

class GetAllNoteFoldersUseCase(private val repository: NoteRepository) {
    operator fun invoke(): Flow<PagingData<NoteFolder>> = repository.getPagedFolders()
}
