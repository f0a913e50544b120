/*
 * Keeps the backup settings as one JSON string in the preferences DataStore and schedules a
 * periodic WorkManager job from them. It exports notes, folders, tasks, diary entries and
 * bookmarks as one JSON document, optionally wrapped in a ZIP. Every settings change goes through
 * update, which saves and then reschedules, so the job always follows the stored settings.
 * BackupWorker just runs export on schedule. Import reads either file kind back and writes the
 * records through the DAOs.
 */
package com.lannerix.app.presentation.backup

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.lannerix.app.database.dao.BookmarkDao
import com.lannerix.app.database.dao.DiaryDao
import com.lannerix.app.database.dao.NoteDao
import com.lannerix.app.database.dao.NoteFolderDao
import com.lannerix.app.database.dao.TaskDao
import com.lannerix.app.database.entity.toBookmark
import com.lannerix.app.database.entity.toBookmarkEntity
import com.lannerix.app.database.entity.toDiaryEntity
import com.lannerix.app.database.entity.toDiaryEntry
import com.lannerix.app.database.entity.toNote
import com.lannerix.app.database.entity.toNoteEntity
import com.lannerix.app.database.entity.toNoteFolder
import com.lannerix.app.database.entity.toNoteFolderEntity
import com.lannerix.app.database.entity.toTask
import com.lannerix.app.database.entity.toTaskEntity
import com.lannerix.app.domain.model.BackupFormat
import com.lannerix.app.domain.model.BackupFrequency
import com.lannerix.app.domain.model.Bookmark
import com.lannerix.app.domain.model.DiaryEntry
import com.lannerix.app.domain.model.Note
import com.lannerix.app.domain.model.NoteFolder
import com.lannerix.app.domain.model.Task
import com.lannerix.app.preferences.domain.model.stringPreferencesKey
import com.lannerix.app.storage.FileUtilsRepository
import com.mohamedrejeb.calf.io.KmpFile
import com.mohamedrejeb.calf.io.readByteArray
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDateTime
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/**
 * The export choices. NOTES covers both notes and note folders.
 */
enum class BackupType { NOTES, TASKS, DIARY, BOOKMARKS }

/**
 * Serialized as a whole into one preference. The defaults are: no folder, all types, JSON, auto
 * backup off, daily at hour 1. The folder holds the picked folder's URI as text.
 */
@Serializable
data class BackupSettings(
    val folder: String = "",
    val types: Set<BackupType> = BackupType.entries.toSet(),
    val format: BackupFormat = BackupFormat.JSON,
    val autoBackup: Boolean = false,
    val frequency: BackupFrequency = BackupFrequency.DAILY,
    val hour: Int = 1,
)

/**
 * What an export holds; the version field has no default, so other JSON files are refused.
 */
@Serializable
class BackupData(
    val elrozoBackupVersion: Int,
    val notes: List<Note> = emptyList(),
    val noteFolders: List<NoteFolder> = emptyList(),
    val tasks: List<Task> = emptyList(),
    val diary: List<DiaryEntry> = emptyList(),
    val bookmarks: List<Bookmark> = emptyList(),
)

/**
 * Key for the whole serialized BackupSettings object.
 */
private val settingsKey = stringPreferencesKey("backup_settings")
/**
 * Unique work name. Scheduling and cancelling both use it, so at most one auto-backup job is
 * enqueued under it.
 */
const val AUTO_BACKUP_WORK = "auto_backup"

/**
 * Only a missing value falls back to defaults; a stored string that is not valid BackupSettings
 * JSON makes decoding throw.
 */
private fun Preferences.backupSettings() =
    this[settingsKey]?.let { Json.decodeFromString<BackupSettings>(it) } ?: BackupSettings()

class BackupRepository(
    private val context: Context,
    private val dataStore: DataStore<Preferences>,
    private val noteDao: NoteDao,
    private val noteFolderDao: NoteFolderDao,
    private val taskDao: TaskDao,
    private val diaryDao: DiaryDao,
    private val bookmarkDao: BookmarkDao,
    private val fileUtils: FileUtilsRepository,
) {
    // Emits again on every DataStore change, mapping each snapshot to settings.
    val settings: Flow<BackupSettings> = dataStore.data.map { it.backupSettings() }

    suspend fun update(change: (BackupSettings) -> BackupSettings) {
        // The value written inside the edit block is captured here, so scheduling uses exactly
        // what was stored. If the edit throws, schedule is never reached.
        var saved = BackupSettings()
        dataStore.edit {
            // change receives the settings stored at the time of the edit, so each update builds
            // on the latest value inside the DataStore transaction.
            saved = change(it.backupSettings())
            it[settingsKey] = Json.encodeToString(saved)
        }
        schedule(saved)
    }

    /** The next run is at the chosen hour, then one a day or a week. */
    private fun schedule(settings: BackupSettings) {
        val workManager = WorkManager.getInstance(context)
        // With auto backup off or no folder chosen, any pending job is cancelled instead of a new
        // one being enqueued.
        if (!settings.autoBackup || settings.folder.isBlank()) {
            workManager.cancelUniqueWork(AUTO_BACKUP_WORK)
            return
        }
        val now = LocalDateTime.now()
        // The first run is today at the chosen hour if that time is still ahead, otherwise
        // tomorrow. Example: at 14:30 with hour 1, today's 01:00 has passed, so the first run is
        // tomorrow at 01:00, an initial delay of 10 h 30 min.
        val first = now.toLocalDate().atTime(settings.hour, 0).let { if (it.isAfter(now)) it else it.plusDays(1) }
        // Any frequency other than WEEKLY repeats every day.
        val days = if (settings.frequency == BackupFrequency.WEEKLY) 7L else 1L
        val request = PeriodicWorkRequestBuilder<BackupWorker>(days, TimeUnit.DAYS)
            .setInitialDelay(Duration.between(now, first))
            .build()
        // CANCEL_AND_REENQUEUE replaces an existing job, so a changed hour or frequency takes
        // effect at once with a fresh initial delay.
        workManager.enqueueUniquePeriodicWork(AUTO_BACKUP_WORK, ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, request)
    }

    /** Writes the chosen types in the chosen format into the chosen folder; returns the file's name. */
    suspend fun export(): String {
        val settings = settings.first()
        // This local helper only runs a loader for a chosen type and leaves the list empty
        // otherwise.
        suspend fun <T> ifChosen(type: BackupType, load: suspend () -> List<T>) =
            if (type in settings.types) load() else emptyList()
        // Each loader takes the first snapshot of its flow, or a one-shot query, mapped to domain
        // models. Folders are exported along with notes under the NOTES choice.
        val data = BackupData(
            elrozoBackupVersion = 1,
            notes = ifChosen(BackupType.NOTES) { noteDao.getAllNotes().first().map { it.toNote() } },
            noteFolders = ifChosen(BackupType.NOTES) { noteFolderDao.searchFolders("").first().map { it.toNoteFolder() } },
            tasks = ifChosen(BackupType.TASKS) { taskDao.searchTasks("", Int.MAX_VALUE).first().map { it.toTask() } },
            diary = ifChosen(BackupType.DIARY) { diaryDao.getLatestEntries(Int.MAX_VALUE).map { it.toDiaryEntry() } },
            bookmarks = ifChosen(BackupType.BOOKMARKS) { bookmarkDao.searchBookmarks("").map { it.toBookmark() } },
        )
        val json = Json.encodeToString(data).toByteArray()
        // The timestamp uses a fixed US locale so its digits stay ASCII, giving names like
        // elrozo-backup-yyyyMMdd-HHmmss.json.
        val stamp = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(Date())
        // The extension is the format's enum name in lower case.
        val name = "elrozo-backup-$stamp.${settings.format.name.lowercase()}"
        // use closes the output stream even if writing fails.
        fileUtils.openOutput(settings.folder, name, "application/octet-stream").use { out ->
            if (settings.format == BackupFormat.ZIP) {
                // The ZIP always holds a single entry named backup.json, containing the same bytes
                // a JSON export would write.
                ZipOutputStream(out).use { it.putNextEntry(ZipEntry("backup.json")); it.write(json) }
            } else {
                out.write(json)
            }
        }
        return name
    }

    /** Reads an export (JSON or ZIP) back into storage; any other file is refused. */
    suspend fun import(file: KmpFile): BackupData {
        val raw = file.readByteArray(context)
        // A plain JSON file is not a ZIP, so nextEntry is null and the raw bytes are used. For a
        // ZIP, only its first entry is read.
        val bytes = ZipInputStream(raw.inputStream()).use { zip -> zip.nextEntry?.let { zip.readBytes() } } ?: raw
        // Any decode failure, including a missing version field, becomes one
        // IllegalArgumentException with a fixed message.
        val data = runCatching { Json.decodeFromString<BackupData>(bytes.decodeToString()) }
            .getOrElse { throw IllegalArgumentException("Not an ElroZo export") }
        // Folders are written before notes. Each kind is written in a separate call, so a failure
        // partway through leaves the earlier kinds stored.
        noteFolderDao.upsertFolders(data.noteFolders.map { it.toNoteFolderEntity() })
        noteDao.upsertNotes(data.notes.map { it.toNoteEntity() })
        data.tasks.forEach { taskDao.upsertTask(it.toTaskEntity()) }
        data.diary.forEach { diaryDao.upsertEntry(it.toDiaryEntity()) }
        data.bookmarks.forEach { bookmarkDao.upsertBookmark(it.toBookmarkEntity()) }
        return data
    }
}

/**
 * Runs one export per scheduled run and turns any exception into Result.failure instead of letting
 * it propagate. The repository is a constructor argument, so a worker factory must supply it
 * alongside context and params.
 */
class BackupWorker(
    context: Context,
    params: WorkerParameters,
    private val backup: BackupRepository,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result =
        if (runCatching { backup.export() }.isSuccess) Result.success() else Result.failure()
}
