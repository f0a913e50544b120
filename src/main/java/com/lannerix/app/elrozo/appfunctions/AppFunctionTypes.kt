package com.lannerix.app.elrozo.appfunctions

/** A personal note. */
data class AppNote(
    val id: String,
    val title: String,
    val content: String,
    val pinned: Boolean,
    val createdAt: String,
)

/** A task; priority is LOW, MEDIUM or HIGH; dueAt is null when the task has no due date. */
data class AppTask(
    val id: String,
    val title: String,
    val description: String,
    val isCompleted: Boolean,
    val priority: String,
    val dueAt: String?,
)

/** A diary entry; mood is AWESOME, GOOD, OKAY, BAD or TERRIBLE. */
data class AppDiaryEntry(
    val id: String,
    val title: String,
    val content: String,
    val mood: String,
    val createdAt: String,
)

/** A bookmark. */
data class AppBookmark(
    val id: String,
    val url: String,
    val title: String,
    val description: String,
    val createdAt: String,
)
