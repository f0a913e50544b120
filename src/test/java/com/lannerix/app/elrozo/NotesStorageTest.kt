/*
 * Exercises the note and folder use cases against the storage the app's Koin container wires up,
 * under Robolectric. Each test resolves use cases through use(), writes notes, then reads them
 * back through the Flow-returning queries and compares titles with titles(). The tests cover a
 * folder's lifecycle, the four sort orders, the folderless filter, the widget limit, search, and
 * copying saved notes as Markdown into a chosen directory. The shared notes list gives each note a
 * distinct title and updatedDate, so date order and title order come out as different sequences.
 */
package com.lannerix.app.elrozo

import com.lannerix.app.domain.model.Note
import com.lannerix.app.domain.use_case.CreateNoteFolderUseCase
import com.lannerix.app.domain.use_case.DeleteNoteFolderUseCase
import com.lannerix.app.domain.use_case.DeleteNoteUseCase
import com.lannerix.app.domain.use_case.GetAllNotesUseCase
import com.lannerix.app.domain.use_case.GetNoteFolderUseCase
import com.lannerix.app.domain.use_case.GetNoteUseCase
import com.lannerix.app.domain.use_case.GetNotesByFolderUseCase
import com.lannerix.app.domain.use_case.GetWidgetNotesUseCase
import com.lannerix.app.domain.use_case.SearchNoteFoldersByNameUseCase
import com.lannerix.app.domain.use_case.SearchNotesUseCase
import com.lannerix.app.domain.use_case.UpdateExternalNotesFolderUseCase
import com.lannerix.app.domain.use_case.UpdateNoteFolderUseCase
import com.lannerix.app.domain.use_case.UpsertNoteUseCase
import com.lannerix.app.domain.use_case.UpsertNotesUseCase
import com.lannerix.app.preferences.domain.model.SortOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class NotesStorageTest {
    /**
     * Resolves a dependency by its reified type from the global Koin container. The container must
     * already be started by the app under Robolectric before any test calls this.
     */
    private inline fun <reified T : Any> use(): T = GlobalContext.get().get()

    /**
     * Takes only the first emission of the query Flow, so the test reads the current snapshot
     * instead of waiting for later changes.
     */
    private suspend fun Flow<List<Note>>.titles() = first().map { it.title }

    /**
     * "milk" occurs in beta's content and, in upper case, in gamma's content, which the search
     * test relies on. By updatedDate the newest-first order is Alpha (3000), beta (2000), gamma
     * (1000).
     */
    private val notes = listOf(
        Note("beta", "milk and eggs", updatedDate = 2_000),
        Note("Alpha", "bread", updatedDate = 3_000),
        Note("gamma", "buy MILK", updatedDate = 1_000),
    )

    @Test
    fun notesAndFoldersThroughTheUseCases() = runBlocking {
        val folder = use<CreateNoteFolderUseCase>()("Work")
        val note = Note("Plan", "steps", folderId = folder.id)
        use<UpsertNoteUseCase>()(note)
        assertEquals(note, use<GetNoteUseCase>()(note.id))
        // While the folder exists, the note created with its folderId is returned by the folder
        // query.
        assertEquals(listOf("Plan"), use<GetNotesByFolderUseCase>()(folder.id, SortOrder.DATE_DESC).titles())

        use<UpdateNoteFolderUseCase>()(folder.copy(name = "Job"))
        assertEquals("Job", use<GetNoteFolderUseCase>()(folder.id)?.name)
        // The query "jo" finds "Job", so folder-name search ignores case.
        assertEquals(listOf("Job"), use<SearchNoteFoldersByNameUseCase>()("jo").first().map { it.name })

        // Once the folder is deleted, its note must still exist and show up among the folderless
        // notes.
        use<DeleteNoteFolderUseCase>()(folder.copy(name = "Job"))
        assertNull(use<GetNoteFolderUseCase>()(folder.id))
        assertEquals(listOf("Plan"), use<GetAllNotesUseCase>()(SortOrder.DATE_DESC, folderless = true).titles())

        use<DeleteNoteUseCase>()(note)
        assertNull(use<GetNoteUseCase>()(note.id))
    }

    @Test
    fun sortOrders() = runBlocking {
        use<UpsertNotesUseCase>()(notes)
        val all = use<GetAllNotesUseCase>()
        // Newest first: Alpha 3000, beta 2000, gamma 1000.
        assertEquals(listOf("Alpha", "beta", "gamma"), all(SortOrder.DATE_DESC).titles())
        // Oldest first: gamma 1000, beta 2000, Alpha 3000.
        assertEquals(listOf("gamma", "beta", "Alpha"), all(SortOrder.DATE_ASC).titles())
        // By title ascending, the capital "Alpha" comes before "beta" and "gamma".
        assertEquals(listOf("Alpha", "beta", "gamma"), all(SortOrder.TITLE_ASC).titles())
        assertEquals(listOf("gamma", "beta", "Alpha"), all(SortOrder.TITLE_DESC).titles())
    }

    @Test
    fun folderlessAgainstFolderedNotes() = runBlocking {
        val folder = use<CreateNoteFolderUseCase>()("Home")
        // Only beta gets the folder; Alpha keeps no folderId. gamma is never saved in this test.
        use<UpsertNotesUseCase>()(listOf(notes[0].copy(folderId = folder.id), notes[1]))
        val all = use<GetAllNotesUseCase>()
        // folderless = true drops beta because it has a folder, which leaves only Alpha.
        assertEquals(listOf("Alpha"), all(SortOrder.TITLE_ASC, folderless = true).titles())
        // Without the flag, notes in folders and notes without one are both listed.
        assertEquals(listOf("Alpha", "beta"), all(SortOrder.TITLE_ASC).titles())
        assertEquals(listOf("beta"), use<GetNotesByFolderUseCase>()(folder.id, SortOrder.TITLE_ASC).titles())
    }

    @Test
    fun limitTakesTheFirstInOrder() = runBlocking {
        use<UpsertNotesUseCase>()(notes)
        val widget = use<GetWidgetNotesUseCase>()
        // TITLE_DESC orders the notes gamma, beta, Alpha, and a limit of 2 keeps the first two of
        // that order.
        assertEquals(listOf("gamma", "beta"), widget(SortOrder.TITLE_DESC, 2).titles())
        // A limit larger than the note count returns all three, and a limit of 0 returns none.
        assertEquals(3, widget(SortOrder.TITLE_DESC, 10).titles().size)
        assertEquals(emptyList<String>(), widget(SortOrder.TITLE_DESC, 0).titles())
    }

    @Test
    fun searchMatchesTitleOrContent() = runBlocking {
        use<UpsertNotesUseCase>()(notes)
        val search = use<SearchNotesUseCase>()
        // "milk" matches beta's content "milk and eggs" and gamma's "buy MILK", so content
        // matching ignores case. The titles are compared as a set because this assertion does not
        // fix the result order.
        assertEquals(setOf("beta", "gamma"), search("milk").titles().toSet())
        // "alp" matches the title "Alpha", so titles are searched as well.
        assertEquals(listOf("Alpha"), search("alp").titles())
        // An empty query matches every note.
        assertEquals(3, search("").titles().size)
        assertEquals(emptyList<String>(), search("cheese").titles())
    }

    @Test
    fun savedNoteIsCopiedAsMarkdownWhileAFolderIsSet() = runBlocking {
        val dir = Files.createTempDirectory("notes").toFile()
        // This note is saved before any folder is set, so no file may be written for it.
        use<UpsertNoteUseCase>()(Note("Before", "x"))
        use<UpdateExternalNotesFolderUseCase>()(dir.path)
        use<UpsertNoteUseCase>()(Note("Plan", "Step 1"))
        // The file is named after the title plus ".md". It holds "# " and the title, a blank line,
        // the content, and a trailing newline.
        assertEquals("# Plan\n\nStep 1\n", File(dir, "Plan.md").readText())
        assertFalse(File(dir, "Before.md").exists())

        // Setting an empty path turns the copying off. "After" must then produce no file, and
        // "Plan.md" stays the only entry.
        use<UpdateExternalNotesFolderUseCase>()("")
        use<UpsertNoteUseCase>()(Note("After", "y"))
        assertEquals(listOf("Plan.md"), dir.list()!!.toList())
    }
}
