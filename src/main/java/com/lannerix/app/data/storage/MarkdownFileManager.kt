/*
 * Abstracts note export to a file; NoteDataModule binds AndroidMarkdownFileManager to it, and
 * NoteRepositoryImpl calls it for each saved note.
 */
package com.lannerix.app.data.storage

import com.lannerix.app.domain.model.Note

interface MarkdownFileManager {
    /**
     * Writes note as "<title>.md" into folder (a path, a file:// uri or a content:// tree uri),
     * replacing the file of that name. Returns false when it could not be written.
     */
    suspend fun writeNote(folder: String, note: Note): Boolean
}
