/*
 * Maps notes between the Room notes table and Note, copying all seven fields unchanged in both
 * directions.
 */
package com.lannerix.app.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lannerix.app.domain.model.Note

/**
 * A NULL folderId marks a note outside any folder; removeFolder sets it, and getFolderlessNotes
 * selects on it.
 */
@Entity(tableName = "notes")
data class NoteEntity(
    @PrimaryKey val id: String,
    val title: String,
    val content: String,
    val createdDate: Long,
    val updatedDate: Long,
    val pinned: Boolean,
    val folderId: String?,
)

fun NoteEntity.toNote() = Note(
    title = title,
    content = content,
    id = id,
    createdDate = createdDate,
    updatedDate = updatedDate,
    pinned = pinned,
    folderId = folderId,
)

fun Note.toNoteEntity() = NoteEntity(
    id = id,
    title = title,
    content = content,
    createdDate = createdDate,
    updatedDate = updatedDate,
    pinned = pinned,
    folderId = folderId,
)
