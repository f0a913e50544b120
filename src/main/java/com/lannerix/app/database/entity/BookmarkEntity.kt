/*
 * Maps bookmarks between the Room table and the domain model; both mappers copy every field, so a
 * round trip keeps the id and the creation time.
 */
package com.lannerix.app.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lannerix.app.domain.model.Bookmark

@Entity(tableName = "bookmarks")
data class BookmarkEntity(
    @PrimaryKey val id: String,
    val url: String,
    val title: String,
    val description: String,
    val createdDate: Long,
)

fun BookmarkEntity.toBookmark() = Bookmark(
    url = url,
    title = title,
    description = description,
    createdDate = createdDate,
    id = id,
)

fun Bookmark.toBookmarkEntity() = BookmarkEntity(
    id = id,
    url = url,
    title = title,
    description = description,
    createdDate = createdDate,
)
