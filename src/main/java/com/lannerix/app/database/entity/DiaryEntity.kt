/*
 * Maps diary entries between the Room diary table and DiaryEntry, copying every field both ways,
 * mood included as the Mood enum.
 */
package com.lannerix.app.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lannerix.app.domain.model.DiaryEntry
import com.lannerix.app.domain.model.Mood

/**
 * With id as the primary key, upsertEntry replaces an entry saved earlier under the same id.
 */
@Entity(tableName = "diary")
data class DiaryEntity(
    @PrimaryKey val id: String,
    val title: String,
    val content: String,
    val mood: Mood,
    val createdDate: Long,
    val updatedDate: Long,
)

fun DiaryEntity.toDiaryEntry() = DiaryEntry(
    title = title,
    content = content,
    mood = mood,
    createdDate = createdDate,
    updatedDate = updatedDate,
    id = id,
)

fun DiaryEntry.toDiaryEntity() = DiaryEntity(
    id = id,
    title = title,
    content = content,
    mood = mood,
    createdDate = createdDate,
    updatedDate = updatedDate,
)
