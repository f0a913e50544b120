package com.lannerix.app.presentation.backup.components

import androidx.compose.runtime.Composable
import com.lannerix.app.domain.model.BackupFormat
import com.lannerix.app.domain.model.BackupFrequency
import com.mohamedrejeb.calf.picker.FilePickerLauncher

@Composable
fun AutoBackupCard(
    enableAutoBackup: Boolean,
    path: String,
    frequency: BackupFrequency,
    backupTime: Int,
    onEnableChange: (Boolean) -> Unit,
    onFrequencyChange: (BackupFrequency, Int) -> Unit,
    launcher: FilePickerLauncher
) {
    throw NotImplementedError("screens")
}

@Composable
fun BackupFormatCard(format: BackupFormat, onFormatChange: (BackupFormat) -> Unit) {
    throw NotImplementedError("screens")
}

@Composable
fun ExportTypesCard(
    exportNotes: Boolean,
    exportTasks: Boolean,
    exportDiary: Boolean,
    exportBookmarks: Boolean,
    encrypted: Boolean,
    onNotesChange: (Boolean) -> Unit,
    onTasksChange: (Boolean) -> Unit,
    onDiaryChange: (Boolean) -> Unit,
    onBookmarksChange: (Boolean) -> Unit
) {
    throw NotImplementedError("screens")
}
