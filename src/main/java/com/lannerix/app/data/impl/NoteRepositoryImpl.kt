/*
 * Keeps notes and folders in Room through NoteDao and NoteFolderDao, wraps the DAOs' flows into
 * domain flows, and mirrors each saved note as a Markdown file when the external notes folder
 * preference is set. Note writes reach the database before the file, so a file failure never
 * undoes a save. Deleting a folder first detaches its notes and then removes the folder row.
 */
package com.lannerix.app.data.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.lannerix.app.data.storage.MarkdownFileManager
import com.lannerix.app.database.dao.NoteDao
import com.lannerix.app.database.dao.NoteFolderDao
import com.lannerix.app.database.entity.NoteEntity
import com.lannerix.app.database.entity.toNote
import com.lannerix.app.database.entity.toNoteEntity
import com.lannerix.app.database.entity.toNoteFolder
import com.lannerix.app.database.entity.toNoteFolderEntity
import com.lannerix.app.domain.model.Note
import com.lannerix.app.domain.model.NoteFolder
import com.lannerix.app.domain.repository.NoteRepository
import com.lannerix.app.preferences.domain.model.SortOrder
import com.lannerix.app.preferences.domain.model.stringPreferencesKey
import com.lannerix.app.preferences.domain.use_case.GetPreferenceUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class NoteRepositoryImpl(
    private val noteDao: NoteDao,
    private val noteFolderDao: NoteFolderDao,
    private val markdownFileManager: MarkdownFileManager,
    private val getPreference: GetPreferenceUseCase,
) : NoteRepository {
    /**
     * The DAO query has no ORDER BY, so rows reach AllNotesFlow in no defined order.
     */
    override fun getAllNotes(sortOrder: SortOrder): Flow<List<Note>> =
        AllNotesFlow(noteDao.getAllNotes().toNotes(), sortOrder)

    override fun getFolderlessNotes(sortOrder: SortOrder): Flow<List<Note>> =
        FolderlessNotesFlow(noteDao.getFolderlessNotes().toNotes(), sortOrder)

    /**
     * Each collection starts a fresh DAO query for folderId and forwards every list through
     * NotesByFolderCollector to this flow's collector.
     */
    override fun getNotesByFolder(folderId: String, sortOrder: SortOrder): Flow<List<Note>> = flow {
        NotesByFolderFlow(noteDao.getNotesByFolder(folderId)).collect(NotesByFolderCollector(this, sortOrder))
    }

    override fun getLimitedNotes(sortOrder: SortOrder, limit: Int): Flow<List<Note>> =
        LimitedNotesFlow(AllNotesFlow(LimitedNotesFlow(noteDao.getAllNotes()), sortOrder), limit)

    override fun searchNotes(query: String): Flow<List<Note>> = noteDao.searchNotes(query).toNotes()

    override suspend fun getNote(id: String): Note? = noteDao.getNote(id)?.toNote()

    /**
     * Database first: if anything in writeMarkdown throws, the row is already saved.
     */
    override suspend fun upsertNote(note: Note) {
        noteDao.upsertNote(note.toNoteEntity())
        writeMarkdown(listOf(note))
    }

    /**
     * All rows go in one DAO call before any file is written; the files follow in list order.
     */
    override suspend fun upsertNotes(notes: List<Note>) {
        noteDao.upsertNotes(notes.map { it.toNoteEntity() })
        writeMarkdown(notes)
    }

    override suspend fun deleteNote(note: Note) = noteDao.deleteNote(note.toNoteEntity())

    /**
     * Pager calls the lambda for every new generation, so each one gets a fresh name-ordered
     * PagingSource with pages of 20.
     */
    override fun getPagedFolders(): Flow<PagingData<NoteFolder>> =
        PagedNoteFoldersFlow(Pager(PagingConfig(pageSize = 20)) { noteFolderDao.getPagedFolders() }.flow)

    override fun searchFolders(name: String): Flow<List<NoteFolder>> =
        noteFolderDao.searchFolders(name).map { folders -> folders.map { it.toNoteFolder() } }

    override suspend fun getFolder(id: String): NoteFolder? = noteFolderDao.getFolder(id)?.toNoteFolder()

    override suspend fun upsertFolder(folder: NoteFolder) = noteFolderDao.upsertFolder(folder.toNoteFolderEntity())

    override suspend fun upsertFolders(folders: List<NoteFolder>) =
        noteFolderDao.upsertFolders(folders.map { it.toNoteFolderEntity() })

    /**
     * Detaching first means that once both calls finish, no note still points at the removed
     * folder's id.
     */
    override suspend fun deleteFolder(folder: NoteFolder) {
        noteDao.removeFolder(folder.id)
        noteFolderDao.deleteFolder(folder.toNoteFolderEntity())
    }

    // A failed file write is not reported: the note stays saved in the database without its copy.
    private suspend fun writeMarkdown(notes: List<Note>) {
        // first() reads the preference's current value once per batch and stops collecting; a
        // blank value, which is the default, skips every file.
        val folder = getPreference(stringPreferencesKey("external_notes_folder"), "").first()
        if (folder.isNotBlank()) notes.forEach { markdownFileManager.writeNote(folder, it) }
    }

    private fun Flow<List<NoteEntity>>.toNotes(): Flow<List<Note>> = map { notes -> notes.map { it.toNote() } }
}
