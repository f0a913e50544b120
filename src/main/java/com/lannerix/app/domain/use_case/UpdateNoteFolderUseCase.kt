/*
 * Saves one note folder through the repository's upsert, so the same call serves both inserting
 * and updating.
 */
package com.lannerix.app.domain.use_case

import com.lannerix.app.domain.model.NoteFolder
import com.lannerix.app.domain.repository.NoteRepository

class UpdateNoteFolderUseCase(private val repository: NoteRepository) {
    suspend operator fun invoke(folder: NoteFolder) = repository.upsertFolder(folder)
}
