/*
 * Streams the note folders the repository matches against a name; how the name is matched is up to
 * the repository.
 */
package com.lannerix.app.domain.use_case

import com.lannerix.app.domain.model.NoteFolder
import com.lannerix.app.domain.repository.NoteRepository
import kotlinx.coroutines.flow.Flow

class SearchNoteFoldersByNameUseCase(private val repository: NoteRepository) {
    operator fun invoke(name: String): Flow<List<NoteFolder>> = repository.searchFolders(name)
}
