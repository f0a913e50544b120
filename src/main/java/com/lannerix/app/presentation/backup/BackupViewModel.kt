/*
 * Connects the import/export screen to BackupRepository. Settings become an eagerly started
 * StateFlow. Export and import both run through one helper, which sets busy, stores either the
 * result text or the error text in message, and then clears busy.
 */
package com.lannerix.app.presentation.backup

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannerix.app.storage.FileUtilsRepository
import com.mohamedrejeb.calf.io.KmpFile
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class BackupViewModel(private val backup: BackupRepository, private val fileUtils: FileUtilsRepository) : ViewModel() {
    /**
     * Collection starts as soon as the view model is created. Until the first stored value
     * arrives, the screen sees default settings.
     */
    val settings: StateFlow<BackupSettings> = backup.settings.stateIn(viewModelScope, SharingStarted.Eagerly, BackupSettings())
    var message by mutableStateOf("")
        private set
    var busy by mutableStateOf(false)
        private set

    fun update(change: (BackupSettings) -> BackupSettings) {
        viewModelScope.launch { backup.update(change) }
    }

    /**
     * Adds one type to the set or removes it. Adding a type already present, or removing one that
     * is absent, leaves the set unchanged.
     */
    fun setType(type: BackupType, on: Boolean) = update { it.copy(types = if (on) it.types + type else it.types - type) }

    fun onFolderPicked(files: List<KmpFile>) {
        // A cancelled picker gives an empty list, and the method returns early. Otherwise folder
        // access is kept before the URI is saved.
        val folder = files.firstOrNull()?.uri?.toString() ?: return
        fileUtils.keepFolderAccess(folder)
        update { it.copy(folder = folder) }
    }

    fun setAutoBackup(on: Boolean) {
        // Enabling without a folder only sets a message and stores nothing. Disabling always goes
        // through.
        if (on && settings.value.folder.isBlank()) message = "Choose a backup folder first"
        else update { it.copy(autoBackup = on) }
    }

    fun export() = run { "Exported to ${backup.export()}" }

    fun onImportPicked(files: List<KmpFile>) {
        val file = files.firstOrNull() ?: return
        run {
            val data = backup.import(file)
            "Imported ${data.notes.size} notes, ${data.tasks.size} tasks, ${data.diary.size} diary entries, " +
                "${data.bookmarks.size} bookmarks"
        }
    }

    /**
     * busy is set synchronously, so buttons disable at once. Any exception's message becomes the
     * shown text, and busy is reset after either outcome.
     */
    private fun run(action: suspend () -> String) {
        busy = true
        viewModelScope.launch {
            message = try {
                action()
            } catch (e: Exception) {
                "Failed: ${e.message}"
            }
            busy = false
        }
    }
}
