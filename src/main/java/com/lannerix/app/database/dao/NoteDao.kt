/*
 * Room access to the notes table; the list queries return flows that Room re-runs and re-emits
 * whenever the table changes, while single reads and writes suspend.
 */
package com.lannerix.app.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert
import com.lannerix.app.database.entity.NoteEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface NoteDao {
    /**
     * With no ORDER BY here or in the next two queries, SQLite returns rows in no defined order.
     */
    @Query("SELECT * FROM notes")
    fun getAllNotes(): Flow<List<NoteEntity>>

    @Query("SELECT * FROM notes WHERE folderId IS NULL")
    fun getFolderlessNotes(): Flow<List<NoteEntity>>

    @Query("SELECT * FROM notes WHERE folderId = :folderId")
    fun getNotesByFolder(folderId: String): Flow<List<NoteEntity>>

    @Query(
        "SELECT * FROM notes WHERE title LIKE '%' || :query || '%' OR content LIKE '%' || :query || '%' " +
            "ORDER BY updatedDate DESC"
    )
    fun searchNotes(query: String): Flow<List<NoteEntity>>

    @Query("SELECT * FROM notes WHERE id = :id")
    suspend fun getNote(id: String): NoteEntity?

    @Upsert
    suspend fun upsertNote(note: NoteEntity)

    @Upsert
    suspend fun upsertNotes(notes: List<NoteEntity>)

    @Delete
    suspend fun deleteNote(note: NoteEntity)

    /**
     * Moves every note of the folder out of it, so the folder row can go without notes pointing at
     * a missing id.
     */
    @Query("UPDATE notes SET folderId = NULL WHERE folderId = :folderId")
    suspend fun removeFolder(folderId: String)
}
