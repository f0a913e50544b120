/*
 * Drives the app's screens under Robolectric with Compose's test rule. Tests start MainActivity
 * through startSignedIn and follow links by their text. Data is seeded directly through Koin's
 * DAOs before a screen opens, and document-picker results are answered with pick(). The export
 * test also sets up a synchronous WorkManager so the auto-backup work can be inspected and forced
 * to run. The empty compose rule launches nothing itself; it attaches to whichever activity the
 * test's ActivityScenario starts.
 */
package com.lannerix.app.elrozo

import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.lannerix.app.database.dao.DiaryDao
import com.lannerix.app.database.dao.NoteDao
import com.lannerix.app.database.entity.toDiaryEntity
import com.lannerix.app.database.entity.toNoteEntity
import com.lannerix.app.domain.model.DiaryEntry
import com.lannerix.app.domain.model.Mood
import com.lannerix.app.domain.model.Note
import com.lannerix.app.preferences.domain.model.stringPreferencesKey
import com.lannerix.app.preferences.domain.use_case.GetPreferenceUseCase
import com.lannerix.app.presentation.ComposableSingletonsCalendarEventItemKt
import com.lannerix.app.presentation.ComposableSingletonsSubTaskItemKt
import com.lannerix.app.presentation.backup.AUTO_BACKUP_WORK
import com.lannerix.app.presentation.components.ComposableSingletonsAiAttachmentCardsKt
import com.lannerix.app.presentation.components.ComposableSingletonsGlowingBorder
import com.lannerix.app.presentation.components.ComposableSingletonsGradientIconButton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * Starts no activity itself; open() or an ActivityScenario launch provides the activity that
     * this rule inspects.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Hands each test fresh files and folders that are removed when the test ends.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * A getter, so every access reads the current global Koin container rather than one captured
     * when the test class was built.
     */
    private val koin get() = GlobalContext.get()

    /** Starts the app signed in and follows the links [buttons] from Main. */
    private fun open(vararg buttons: String) = startSignedIn().also {
        // The greeting marks Main as shown. Each link is waited for before it is clicked because
        // navigation completes asynchronously.
        rule.waitForText("Hello,")
        buttons.forEach { button -> rule.waitForText(button); rule.onNodeWithText(button).performClick() }
    }

    @Test
    fun diaryChartShowsMoods() {
        runBlocking {
            val diary = koin.get<DiaryDao>()
            // Two entries with increasing createdDate. The chart text expects BAD shown as 2 and
            // AWESOME as 5, in oldest-first order.
            diary.upsertEntry(DiaryEntry("Monday", mood = Mood.BAD, createdDate = 1_000).toDiaryEntity())
            diary.upsertEntry(DiaryEntry("Tuesday", mood = Mood.AWESOME, createdDate = 2_000).toDiaryEntity())
        }
        open("Diary chart")
        rule.waitForText("Moods, oldest first: 2, 5")
    }

    @Test
    fun exportImportAndAutoBackup() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The test WorkManager must be installed before the app schedules work.
        // SynchronousExecutor runs work on the calling thread, and KoinWorkerFactory builds
        // workers with dependencies from Koin.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context,
            Configuration.Builder().setExecutor(SynchronousExecutor()).setWorkerFactory(KoinWorkerFactory()).build()
        )
        val notes = koin.get<NoteDao>()
        val note = Note("Backed up note").toNoteEntity()
        // The note is written straight through the DAO so the export has exactly one note to
        // contain.
        runBlocking { notes.upsertNote(note) }
        val app = open("Settings", "Import / Export")
        // A folder of the system's document picker keeps its access after a restart.
        val tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ABackups")
        // A tree URI from the document picker is chosen first, to check that the app persists its
        // permission. A plain file URI then points the export at the temporary folder the test can
        // list.
        clickAndPick(app, "Choose folder", tree)
        rule.waitFor { context.contentResolver.persistedUriPermissions.any { it.uri == tree } }
        val dir = tmp.newFolder()
        clickAndPick(app, "Choose folder", Uri.fromFile(dir))
        rule.waitForText(dir.path)
        // Tasks are switched off and the ZIP format is chosen; each click waits until the control
        // shows its new state.
        clickAndWait("Tasks", isOff())
        clickAndWait("ZIP (compressed JSON)", isSelected())
        rule.onNodeWithText("Export").performScrollTo().performClick()
        rule.waitForText("Exported to")
        // single() fails unless the export wrote exactly one file.
        val export = dir.listFiles()!!.single()
        assert(export.name.endsWith(".zip"))

        // Removing the note means only a successful import can bring it back. A JSON file without
        // the export's shape is imported first and must be refused.
        runBlocking { notes.deleteNote(note) }
        clickAndPick(app, "Import", Uri.fromFile(tmp.newFile("notes.json").apply { writeText("""{"title": "not a backup"}""") }))
        rule.waitForText("Failed: Not an ElroZo export")
        clickAndPick(app, "Import", Uri.fromFile(export))
        // With tasks left out, the archive restores 1 note and 0 tasks.
        rule.waitForText("Imported 1 notes, 0 tasks")
        assertEquals("Backed up note", runBlocking { notes.getNote(note.id) }?.title)

        // Deleting the export leaves the folder empty, so the file the backup worker writes is the
        // only one counted afterwards.
        export.delete()
        clickAndWait("Auto backup", isOn())
        rule.onNodeWithText("Weekly").performScrollTo().performClick()
        // The only editable field on this screen is set to 3 before saving.
        rule.onNode(hasSetTextAction()).performTextReplacement("3")
        rule.onNodeWithText("Save").performScrollTo().performClick()
        val workManager = WorkManager.getInstance(context)
        // Reads the unique backup work by name and keeps the ENQUEUED entry; singleOrNull gives
        // null when none or more than one is enqueued.
        fun work() = workManager.getWorkInfosForUniqueWork(AUTO_BACKUP_WORK).get().singleOrNull { it.state == WorkInfo.State.ENQUEUED }
        rule.waitUntil(10_000) {
            // Settling Compose inside the loop lets the Save action finish scheduling between
            // checks.
            rule.waitForIdle()
            // Weekly must be scheduled as a repeat interval of 7 days in milliseconds.
            work()?.periodicityInfo?.repeatIntervalMillis == TimeUnit.DAYS.toMillis(7)
        }
        assert(work()!!.initialDelayMillis <= TimeUnit.DAYS.toMillis(1))
        // Marking the initial delay as met makes the synchronous executor run the worker now, and
        // the test then waits for its backup file.
        WorkManagerTestInitHelper.getTestDriver(context)!!.setInitialDelayMet(work()!!.id)
        rule.waitUntil(10_000) { dir.listFiles()!!.size == 1 }
    }

    private fun clickAndPick(app: ActivityScenario<MainActivity>, button: String, uri: Uri) {
        // The click launches the picker, and pick then answers the activity started for a result.
        rule.onNodeWithText(button).performScrollTo().performClick()
        app.pick(uri)
    }

    @OptIn(ExperimentalTestApi::class)
    private fun clickAndWait(text: String, state: SemanticsMatcher) {
        // After clicking, the test waits up to 10 seconds for a node that has the same text and
        // also matches the expected state.
        rule.onNodeWithText(text).performScrollTo().performClick()
        rule.waitUntilAtLeastOneExists(hasText(text) and state, 10_000)
    }

    @Test
    fun integrationsSetsAndClearsTheNotesFolder() {
        val dir = tmp.newFolder()
        // The preference Flow is taken before the screen opens and read later with first(), so
        // each read gives the stored value at that moment; it reads "" while unset.
        val folder = koin.get<GetPreferenceUseCase>()(stringPreferencesKey("external_notes_folder"), "")
        val app = open("Settings", "Integrations")
        rule.waitForText("No folder set")
        rule.onNodeWithText("Choose folder").performClick()
        app.pick(Uri.fromFile(dir))
        rule.waitForText(dir.path)
        // The preference stores the URI string, while the screen shows the plain path.
        assertEquals(Uri.fromFile(dir).toString(), runBlocking { folder.first() })
        rule.onNodeWithText("Clear").performClick()
        rule.waitForText("No folder set")
        assertEquals("", runBlocking { folder.first() })
    }

    @Test
    fun previewComponentsRenderTheirArguments() {
        // The previews are composed in a bare ComponentActivity, so no sign-in or Main screen is
        // involved; the empty rule attaches to it.
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent {
                Column {
                    ComposableSingletonsCalendarEventItemKt.calendarEventItemPreview()
                    ComposableSingletonsAiAttachmentCardsKt.noteAttachmentCardPreview()
                    ComposableSingletonsAiAttachmentCardsKt.taskAttachmentCardPreview()
                    ComposableSingletonsAiAttachmentCardsKt.calendarEventsAttachmentCardPreview()
                    ComposableSingletonsGlowingBorder.glowingBordersPreview()
                    ComposableSingletonsGradientIconButton.gradientIconButtonPreview()
                    ComposableSingletonsSubTaskItemKt.subTaskItemsPreview()
                }
            }
        }
        // Each text comes from the arguments the previews pass to their components, so finding all
        // of them shows every preview rendered.
        listOf(
            "Test note Note Title", "Note Content", "Task Description", "0/1 sub-tasks",
            "Calendar events of the next 7 days", "Glowing border", "Summarize", "Team meeting", "Room 4",
            "Plan the weekend", "Book the tickets"
        ).forEach { rule.waitForText(it) }
    }
}
