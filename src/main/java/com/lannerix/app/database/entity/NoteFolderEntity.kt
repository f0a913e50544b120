/*
 * Maps a folder's id and name between the note_folders table and NoteFolder; only id is a key, so
 * names may repeat.
 */
package com.lannerix.app.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lannerix.app.domain.model.NoteFolder

@Entity(tableName = "note_folders")
data class NoteFolderEntity(
    @PrimaryKey val id: String,
    val name: String,
)

fun NoteFolderEntity.toNoteFolder() = NoteFolder(name = name, id = id)

fun NoteFolder.toNoteFolderEntity() = NoteFolderEntity(id = id, name = name)
