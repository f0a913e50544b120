/*
 * Room queries for diary entries: the latest ones by creation date, a title search, and an upsert
 * by id.
 */
package com.lannerix.app.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.lannerix.app.database.entity.DiaryEntity

@Dao
interface DiaryDao {
    /**
     * A negative limit means no limit in SQLite, so every entry comes back.
     */
    @Query("SELECT * FROM diary ORDER BY createdDate DESC LIMIT :limit")
    suspend fun getLatestEntries(limit: Int): List<DiaryEntity>

    @Query("SELECT * FROM diary WHERE title LIKE '%' || :query || '%' ORDER BY createdDate DESC")
    suspend fun searchEntries(query: String): List<DiaryEntity>

    @Upsert
    suspend fun upsertEntry(entry: DiaryEntity)
}
