/*
 * Creates a folder with a new id, saves it through the repository and returns it to the caller.
 */
package com.lannerix.app.domain.use_case

import com.lannerix.app.domain.model.NoteFolder
import com.lannerix.app.domain.repository.NoteRepository

class CreateNoteFolderUseCase(private val repository: NoteRepository) {
    suspend operator fun invoke(name: String): NoteFolder = NoteFolder(name).also { repository.upsertFolder(it) }
}
