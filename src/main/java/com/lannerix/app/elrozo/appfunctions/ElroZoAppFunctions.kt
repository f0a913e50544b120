/*
 * Maps agent calls onto the app's storage. Each function resolves a use case, the task repository
 * or a DAO from Koin at call time, reads or writes, and converts the domain object into a plain
 * App type. Dates are rendered as "HH:mm dd-MM-yyyy" text in the device's zone. Priorities travel
 * as names whose index in priorities is the stored number, and moods travel as Mood entry names.
 * Create functions return the object they built, not one read back from storage.
 */
package com.lannerix.app.elrozo.appfunctions

import com.lannerix.app.database.dao.BookmarkDao
import com.lannerix.app.database.dao.DiaryDao
import com.lannerix.app.database.entity.toBookmark
import com.lannerix.app.database.entity.toBookmarkEntity
import com.lannerix.app.database.entity.toDiaryEntity
import com.lannerix.app.database.entity.toDiaryEntry
import com.lannerix.app.domain.model.Bookmark
import com.lannerix.app.domain.model.DiaryEntry
import com.lannerix.app.domain.model.Mood
import com.lannerix.app.domain.model.Note
import com.lannerix.app.domain.model.Task
import com.lannerix.app.domain.repository.TaskRepository
import com.lannerix.app.domain.use_case.GetNoteUseCase
import com.lannerix.app.domain.use_case.SearchNotesUseCase
import com.lannerix.app.domain.use_case.SearchTasksUseCase
import com.lannerix.app.domain.use_case.UpdateTaskCompletedUseCase
import com.lannerix.app.domain.use_case.UpsertNoteUseCase
import kotlinx.coroutines.flow.first
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * The index is the stored Task priority: LOW is 0, MEDIUM 1 and HIGH 2; toAppTask reads it back by
 * the same index.
 */
private val priorities = listOf("LOW", "MEDIUM", "HIGH")
/**
 * Formatting output and parsing dueDate share this pattern, so a date these functions return can
 * be passed back in as dueDate.
 */
private val dateTimeFormat = DateTimeFormatter.ofPattern("HH:mm dd-MM-yyyy")

/**
 * Uses the device's current zone, so the same millis render differently after a zone change.
 */
private fun Long.toDateTimeText(): String =
    dateTimeFormat.format(Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()))

/**
 * The functions the app offers to the system's agents, as its inventory lists them, on the app's
 * own notes, tasks, diary and bookmarks. The system creates it with no arguments; Koin gives the
 * storage.
 */
class ElroZoAppFunctions : KoinComponent {
    // The note is built with its model defaults, saved, and then returned as built, so its id and
    // createdDate are whatever Note's constructor set.
    suspend fun createNote(title: String, content: String): AppNote =
        Note(title = title, content = content).also { get<UpsertNoteUseCase>()(it) }.toAppNote()

    // first() takes only the current list, so the call returns after the stream's first emission
    // and stops listening.
    suspend fun searchNotes(query: String): List<AppNote> =
        get<SearchNotesUseCase>()(query).first().map { it.toAppNote() }

    suspend fun getNoteById(noteId: String): AppNote? = get<GetNoteUseCase>()(noteId)?.toAppNote()

    suspend fun createTask(
        title: String,
        description: String? = null,
        priority: String? = null,
        dueDate: String? = null,
    ): AppTask {
        // A null priority means LOW; any text that is not exactly LOW, MEDIUM or HIGH gives -1 and
        // fails the require with IllegalArgumentException, so "high" is rejected because indexOf
        // is case-sensitive.
        val level = priorities.indexOf(priority ?: "LOW")
        require(level >= 0) { "priority must be one of $priorities, not $priority" }
        val due = dueDate?.let {
            try {
                // The text is read as local wall time in the device's zone; a parse failure is
                // rethrown as IllegalArgumentException naming the expected pattern.
                LocalDateTime.parse(it, dateTimeFormat).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            } catch (e: DateTimeParseException) {
                throw IllegalArgumentException("dueDate must be \"HH:mm dd-MM-yyyy\", not \"$it\"", e)
            }
        }
        // 0L stands for no due date, and toAppTask turns 0 back into a null dueAt.
        val task = Task(title = title, description = description.orEmpty(), priority = level, dueDate = due ?: 0L)
        get<TaskRepository>().upsertTask(task)
        return task.toAppTask()
    }

    // Uses SearchTasksUseCase's default limit of Int.MAX_VALUE and takes only its first emission.
    suspend fun searchTasks(query: String): List<AppTask> =
        get<SearchTasksUseCase>()(query).first().map { it.toAppTask() }

    // Returns nothing, so the caller cannot tell from the result whether a task with that id
    // existed.
    suspend fun updateTaskCompleted(taskId: String, completed: Boolean) {
        get<UpdateTaskCompletedUseCase>()(taskId, completed)
    }

    suspend fun createDiaryEntry(title: String, content: String, mood: String? = null): AppDiaryEntry {
        // Mood names must match exactly; a null mood means OKAY, and an unknown name throws
        // IllegalArgumentException listing the valid entries.
        val feeling = Mood.entries.find { it.name == (mood ?: "OKAY") }
            ?: throw IllegalArgumentException("mood must be one of ${Mood.entries}, not $mood")
        val entry = DiaryEntry(title = title, content = content, mood = feeling)
        get<DiaryDao>().upsertEntry(entry.toDiaryEntity())
        return entry.toAppDiaryEntry()
    }

    // The DAO's search result is mapped directly, with no first() call, unlike the note and task
    // searches.
    suspend fun searchDiaryEntries(query: String): List<AppDiaryEntry> =
        get<DiaryDao>().searchEntries(query).map { it.toDiaryEntry().toAppDiaryEntry() }

    // A missing title or description becomes an empty string; the url is stored as given, with no
    // checks.
    suspend fun createBookmark(url: String, title: String? = null, description: String? = null): AppBookmark {
        val bookmark = Bookmark(url = url, title = title.orEmpty(), description = description.orEmpty())
        get<BookmarkDao>().upsertBookmark(bookmark.toBookmarkEntity())
        return bookmark.toAppBookmark()
    }

    suspend fun searchBookmarks(query: String): List<AppBookmark> =
        get<BookmarkDao>().searchBookmarks(query).map { it.toBookmark().toAppBookmark() }
}

/**
 * createdDate is formatted as epoch millis in the device's zone.
 */
private fun Note.toAppNote() = AppNote(id, title, content, pinned, createdDate.toDateTimeText())

/**
 * priorities[priority] throws IndexOutOfBoundsException when a stored priority falls outside 0 to
 * 2.
 */
private fun Task.toAppTask() = AppTask(
    id = id,
    title = title,
    description = description,
    isCompleted = isCompleted,
    priority = priorities[priority],
    dueAt = dueDate.takeIf { it != 0L }?.toDateTimeText(),
)

private fun DiaryEntry.toAppDiaryEntry() = AppDiaryEntry(id, title, content, mood.name, createdDate.toDateTimeText())

private fun Bookmark.toAppBookmark() = AppBookmark(id, url, title, description, createdDate.toDateTimeText())
