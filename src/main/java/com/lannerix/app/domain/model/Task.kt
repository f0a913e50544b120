package com.lannerix.app.domain.model

import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * priority: 0 LOW, 1 MEDIUM, 2 HIGH. dueDate 0 means no due date.
 */
@Serializable
data class Task(
    val title: String = "",
    val description: String = "",
    val isCompleted: Boolean = false,
    val priority: Int = 0,
    val subTasks: List<SubTask> = emptyList(),
    val dueDate: Long = 0L,
    val id: String = UUID.randomUUID().toString(),
    val createdDate: Long = System.currentTimeMillis(),
    val updatedDate: Long = System.currentTimeMillis(),
)
