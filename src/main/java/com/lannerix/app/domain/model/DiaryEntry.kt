/*
 * A diary entry with defaults for every field; each construction without an id gets a fresh UUID,
 * and mood starts at OKAY.
 */
package com.lannerix.app.domain.model

import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
data class DiaryEntry(
    val title: String = "",
    val content: String = "",
    val mood: Mood = Mood.OKAY,
    val createdDate: Long = System.currentTimeMillis(),
    val updatedDate: Long = System.currentTimeMillis(),
    val id: String = UUID.randomUUID().toString(),
)
