/*
 * Room queries for bookmarks: a substring search, and an upsert keyed by id.
 */
package com.lannerix.app.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.lannerix.app.database.entity.BookmarkEntity

@Dao
interface BookmarkDao {
    /**
     * Matches the query anywhere in url, title or description, ignoring ASCII case; an empty query
     * matches every row.
     */
    @Query(
        "SELECT * FROM bookmarks WHERE url LIKE '%' || :query || '%' OR title LIKE '%' || :query || '%' " +
            "OR description LIKE '%' || :query || '%' ORDER BY createdDate DESC"
    )
    suspend fun searchBookmarks(query: String): List<BookmarkEntity>

    @Upsert
    suspend fun upsertBookmark(bookmark: BookmarkEntity)
}
