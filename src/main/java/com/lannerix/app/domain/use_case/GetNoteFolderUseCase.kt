/*
 * Looks up one note folder by id through the repository and passes a null result on unchanged.
 */
package com.lannerix.app.domain.use_case

import com.lannerix.app.domain.model.NoteFolder
import com.lannerix.app.domain.repository.NoteRepository

class GetNoteFolderUseCase(private val repository: NoteRepository) {
    suspend operator fun invoke(id: String): NoteFolder? = repository.getFolder(id)
}
