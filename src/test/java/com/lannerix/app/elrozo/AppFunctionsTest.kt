/*
 * Drives the ElroZoAppFunctions functions by id through AppFunctionHost under Robolectric, passing
 * the parameters as a name-to-value map. call blocks on each execution and returns the result
 * untyped. message expects an IllegalArgumentException and returns its text. The first test chains
 * create, search, get and update calls on shared state, so later assertions depend on earlier
 * ones.
 */
package com.lannerix.app.elrozo

import com.lannerix.app.elrozo.appfunctions.AppBookmark
import com.lannerix.app.elrozo.appfunctions.AppDiaryEntry
import com.lannerix.app.elrozo.appfunctions.AppNote
import com.lannerix.app.elrozo.appfunctions.AppTask
import com.lannerix.stubs.appfunctions.AppFunctionHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppFunctionsTest {
    /**
     * Each function id is this class name, then a #, then the method name, as built in call.
     */
    private val functions = "com.lannerix.app.elrozo.appfunctions.ElroZoAppFunctions"
    private val host = AppFunctionHost(functions)

    private fun call(name: String, vararg parameters: Pair<String, Any?>) =
        runBlocking { host.executeAppFunction("$functions#$name", mapOf(*parameters)) }

    private fun message(name: String, vararg parameters: Pair<String, Any?>) =
        assertThrows(IllegalArgumentException::class.java) { call(name, *parameters) }.message!!

    @Test
    fun tenFunctionsThroughTheHost() {
        val note = call("createNote", "title" to "Groceries", "content" to "milk") as AppNote
        assertEquals(listOf(note), call("searchNotes", "query" to ""))
        // An empty query lists every note, and a partial query such as mil matches the content
        // milk.
        assertEquals(listOf(note), call("searchNotes", "query" to "mil"))
        assertEquals(note, call("getNoteById", "noteId" to note.id))

        val task = call("createTask", "title" to "Call Bob", "dueDate" to "09:30 05-01-2027") as AppTask
        // The defaults show here: omitted content is empty, completion is false and priority is
        // LOW. The due date comes back in the same HH:mm dd-MM-yyyy form in which it was given.
        assertEquals(AppTask(task.id, "Call Bob", "", false, "LOW", "09:30 05-01-2027"), task)
        val high = call("createTask", "title" to "Pay rent", "priority" to "HIGH") as AppTask
        assertEquals("HIGH" to null, high.priority to high.dueAt)
        assertEquals(listOf(task), call("searchTasks", "query" to "Bob"))
        call("updateTaskCompleted", "taskId" to task.id, "completed" to true)
        assertEquals(listOf(task.copy(isCompleted = true)), call("searchTasks", "query" to "Bob"))
        // Two tasks exist by this point, and an empty query returns both of them.
        assertEquals(2, (call("searchTasks", "query" to "") as List<*>).size)

        val entry = call("createDiaryEntry", "title" to "Monday", "content" to "rain") as AppDiaryEntry
        // A diary entry created without a mood is stored as OKAY.
        assertEquals("OKAY", entry.mood)
        val good = call("createDiaryEntry", "title" to "Tuesday", "content" to "sun", "mood" to "GOOD") as AppDiaryEntry
        assertEquals(listOf(good), call("searchDiaryEntries", "query" to "Tue"))

        val bookmark = call("createBookmark", "url" to "https://example.org") as AppBookmark
        // Only the url is given, so the title and description stay empty while createdAt is still
        // filled in.
        assertEquals("" to "", bookmark.title to bookmark.description)
        assertTrue(bookmark.createdAt.isNotBlank())
        assertEquals(listOf(bookmark), call("searchBookmarks", "query" to "example"))
    }

    @Test
    fun errorPaths() {
        assertTrue(message("deleteNote", "noteId" to "x").contains("Unknown function id"))
        assertTrue(message("createNote", "title" to "t").contains("\"content\""))
        // A date in any other layout is refused, and the error message names the expected pattern.
        assertTrue(message("createTask", "title" to "t", "dueDate" to "2027-01-05").contains("HH:mm dd-MM-yyyy"))
        // An unknown note id yields null rather than an exception.
        assertNull(call("getNoteById", "noteId" to "no-such-note"))
    }
}
