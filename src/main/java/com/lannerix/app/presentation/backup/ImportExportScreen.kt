/*
 * Composes the import/export screen from BackupViewModel state. It has cards for choosing exported
 * types, the format, and the auto-backup folder and schedule, followed by Export and Import
 * buttons and the last status message. Two file pickers are created up front: one for a folder,
 * feeding onFolderPicked, and one for any file, feeding onImportPicked. Every control writes
 * through the view model, and settings come back through the collected StateFlow, so the screen
 * keeps no settings of its own.
 */
package com.lannerix.app.presentation.backup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannerix.app.presentation.backup.components.AutoBackupCard
import com.lannerix.app.presentation.backup.components.BackupFormatCard
import com.lannerix.app.presentation.backup.components.ExportTypesCard
import com.lannerix.app.ui.components.common.ElroZoAppBar
import com.mohamedrejeb.calf.picker.FilePickerFileType
import com.mohamedrejeb.calf.picker.FilePickerSelectionMode
import com.mohamedrejeb.calf.picker.rememberFilePickerLauncher
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun ImportExportScreen(viewModel: BackupViewModel = koinViewModel()) {
    // A StateFlow needs no initial value here. The screen recomposes on every settings change.
    val settings by viewModel.settings.collectAsState()
    // Launchers must be created during composition, before any click can call launch.
    val folderLauncher = rememberFilePickerLauncher(
        type = FilePickerFileType.Folder,
        selectionMode = FilePickerSelectionMode.Single,
        onResult = viewModel::onFolderPicked
    )
    val importLauncher = rememberFilePickerLauncher(
        type = FilePickerFileType.All,
        selectionMode = FilePickerSelectionMode.Single,
        onResult = viewModel::onImportPicked
    )
    val types = settings.types
    Scaffold(topBar = { ElroZoAppBar("Import / Export") }) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            // The arguments are positional: four checked states in NOTES, TASKS, DIARY, BOOKMARKS
            // order, then the enabled flag, then four handlers in the same order. Reordering
            // either group pairs labels with the wrong data. Type checkboxes are disabled while an
            // action runs.
            ExportTypesCard(
                BackupType.NOTES in types,
                BackupType.TASKS in types,
                BackupType.DIARY in types,
                BackupType.BOOKMARKS in types,
                !viewModel.busy,
                { viewModel.setType(BackupType.NOTES, it) },
                { viewModel.setType(BackupType.TASKS, it) },
                { viewModel.setType(BackupType.DIARY, it) },
                { viewModel.setType(BackupType.BOOKMARKS, it) }
            )
            BackupFormatCard(settings.format) { format -> viewModel.update { it.copy(format = format) } }
            // The enable switch saves at once. Frequency and hour are saved together only when the
            // card's Save button is pressed.
            AutoBackupCard(
                enableAutoBackup = settings.autoBackup,
                path = settings.folder,
                frequency = settings.frequency,
                backupTime = settings.hour,
                onEnableChange = viewModel::setAutoBackup,
                onFrequencyChange = { frequency, hour -> viewModel.update { it.copy(frequency = frequency, hour = hour) } },
                launcher = folderLauncher
            )
            Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Export needs a chosen folder and no running action. Import only needs that
                // nothing is running, since its file comes from the picker.
                Button(onClick = viewModel::export, enabled = !viewModel.busy && settings.folder.isNotBlank()) { Text("Export") }
                OutlinedButton(onClick = importLauncher::launch, enabled = !viewModel.busy) { Text("Import") }
            }
            // The message stays on screen until the next action replaces it.
            if (viewModel.message.isNotEmpty()) Text(viewModel.message, Modifier.padding(horizontal = 16.dp))
        }
    }
}
