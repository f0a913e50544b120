package com.lannerix.app.domain.model

import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * Kept as JSON inside its task's row.
 */
@Serializable
data class SubTask(
    val title: String = "",
    val isCompleted: Boolean = false,
    val id: String = UUID.randomUUID().toString(),
)
