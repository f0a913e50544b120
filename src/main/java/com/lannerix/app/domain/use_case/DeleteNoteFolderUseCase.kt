/*
 * Deletes a folder through the repository, which in NoteRepositoryImpl detaches the folder's notes
 * before removing its row.
 */
package com.lannerix.app.domain.use_case

import com.lannerix.app.domain.model.NoteFolder
import com.lannerix.app.domain.repository.NoteRepository

/**
 * The folder's notes are kept, without a folder.
 */
class DeleteNoteFolderUseCase(private val repository: NoteRepository) {
    suspend operator fun invoke(folder: NoteFolder) = repository.deleteFolder(folder)
}
