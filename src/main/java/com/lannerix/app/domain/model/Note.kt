/*
 * A domain note; a null folderId means no folder, and an omitted id or timestamp is filled with a
 * fresh UUID or the current time.
 */
package com.lannerix.app.domain.model

import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
data class Note(
    val title: String = "",
    val content: String = "",
    val id: String = UUID.randomUUID().toString(),
    val createdDate: Long = System.currentTimeMillis(),
    val updatedDate: Long = System.currentTimeMillis(),
    val pinned: Boolean = false,
    val folderId: String? = null,
)
