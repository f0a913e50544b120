/*
 * Defines how the domain reads and changes notes and folders; list reads are flows and writes are
 * suspend calls, and NoteDataModule binds NoteRepositoryImpl as the implementation.
 */
package com.lannerix.app.domain.repository

import androidx.paging.PagingData
import com.lannerix.app.domain.model.Note
import com.lannerix.app.domain.model.NoteFolder
import com.lannerix.app.preferences.domain.model.SortOrder
import kotlinx.coroutines.flow.Flow

interface NoteRepository {
    fun getAllNotes(sortOrder: SortOrder): Flow<List<Note>>

    fun getFolderlessNotes(sortOrder: SortOrder): Flow<List<Note>>

    fun getNotesByFolder(folderId: String, sortOrder: SortOrder): Flow<List<Note>>

    fun getLimitedNotes(sortOrder: SortOrder, limit: Int): Flow<List<Note>>

    /**
     * There is no sort order: NoteRepositoryImpl returns matches with the most recent update
     * first.
     */
    fun searchNotes(query: String): Flow<List<Note>>

    suspend fun getNote(id: String): Note?

    /** Also writes the note as Markdown into the external notes folder, when one is set. */
    suspend fun upsertNote(note: Note)

    /**
     * In NoteRepositoryImpl this also writes every note as Markdown, as upsertNote does.
     */
    suspend fun upsertNotes(notes: List<Note>)

    /**
     * In NoteRepositoryImpl only the database row goes; any Markdown copy stays.
     */
    suspend fun deleteNote(note: Note)

    fun getPagedFolders(): Flow<PagingData<NoteFolder>>

    fun searchFolders(name: String): Flow<List<NoteFolder>>

    suspend fun getFolder(id: String): NoteFolder?

    suspend fun upsertFolder(folder: NoteFolder)

    suspend fun upsertFolders(folders: List<NoteFolder>)

    /** The folder's notes stay, without a folder. */
    suspend fun deleteFolder(folder: NoteFolder)
}
