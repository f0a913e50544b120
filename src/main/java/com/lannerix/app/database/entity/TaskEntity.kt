/*
 * Stores tasks in Room with sub-tasks flattened into one JSON text column, and converts rows to
 * and from Task; every other field is copied as it is.
 */
package com.lannerix.app.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lannerix.app.domain.model.SubTask
import com.lannerix.app.domain.model.Task
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * subTasks holds the task's sub-tasks as a JSON list.
 */
@Entity(tableName = "tasks")
data class TaskEntity(
    @PrimaryKey val id: String,
    val title: String,
    val description: String,
    val isCompleted: Boolean,
    val priority: Int,
    val subTasks: String,
    val dueDate: Long,
    val createdDate: Long,
    val updatedDate: Long,
)

/**
 * Built once and shared by both mappers; it reads and writes a JSON array of SubTask.
 */
private val subTasksSerializer = ListSerializer(SubTask.serializer())

/**
 * The default Json instance throws on text that is not a valid SubTask array, unknown keys
 * included; "[]" decodes to an empty list.
 */
fun TaskEntity.toTask() = Task(
    title = title,
    description = description,
    isCompleted = isCompleted,
    priority = priority,
    subTasks = Json.decodeFromString(subTasksSerializer, subTasks),
    dueDate = dueDate,
    id = id,
    createdDate = createdDate,
    updatedDate = updatedDate,
)

fun Task.toTaskEntity() = TaskEntity(
    id = id,
    title = title,
    description = description,
    isCompleted = isCompleted,
    priority = priority,
    subTasks = Json.encodeToString(subTasksSerializer, subTasks),
    dueDate = dueDate,
    createdDate = createdDate,
    updatedDate = updatedDate,
)
