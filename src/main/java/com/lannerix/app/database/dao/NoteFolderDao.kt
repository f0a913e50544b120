/*
 * Room access to note folders: a name-ordered paging source, a name search flow, lookup by id,
 * upserts and delete.
 */
package com.lannerix.app.database.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert
import com.lannerix.app.database.entity.NoteFolderEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface NoteFolderDao {
    /**
     * COLLATE NOCASE sorts "alpha" before "Beta"; plain ordering would put uppercase letters
     * first.
     */
    @Query("SELECT * FROM note_folders ORDER BY name COLLATE NOCASE")
    fun getPagedFolders(): PagingSource<Int, NoteFolderEntity>

    /**
     * Substring match on name; an empty name lists every folder.
     */
    @Query("SELECT * FROM note_folders WHERE name LIKE '%' || :name || '%' ORDER BY name COLLATE NOCASE")
    fun searchFolders(name: String): Flow<List<NoteFolderEntity>>

    @Query("SELECT * FROM note_folders WHERE id = :id")
    suspend fun getFolder(id: String): NoteFolderEntity?

    @Upsert
    suspend fun upsertFolder(folder: NoteFolderEntity)

    @Upsert
    suspend fun upsertFolders(folders: List<NoteFolderEntity>)

    @Delete
    suspend fun deleteFolder(folder: NoteFolderEntity)
}
