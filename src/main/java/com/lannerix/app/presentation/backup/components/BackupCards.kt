/*
 * Provides three card sections for backup settings, each inside BotCard: the folder and
 * auto-backup schedule, radio rows for the export format, and checkbox rows for data types. The
 * cards store no settings. They show the values passed in and report changes through callbacks.
 * The exception is AutoBackupCard, which keeps a draft frequency and hour until Save is pressed.
 */
package com.lannerix.app.presentation.backup.components

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.lannerix.app.domain.model.BackupFormat
import com.lannerix.app.domain.model.BackupFrequency
import com.lannerix.app.elrozo.presentation.tgbot.BotCard
import com.lannerix.app.ui.components.common.SwitchRow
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
    // remember keyed on the incoming value resets the draft whenever the saved frequency changes,
    // such as after Save. Unsaved chip choices survive other recompositions.
    var chosenFrequency by remember(frequency) { mutableStateOf(frequency) }
    // The hour is edited as text, and the same keyed reset applies when the saved hour changes.
    var hour by remember(backupTime) { mutableStateOf(backupTime.toString()) }
    BotCard("Backup folder") {
        // The stored path is a URI string. Uri.decode turns percent escapes back into readable
        // characters for display only.
        Text(if (path.isBlank()) "No folder chosen" else Uri.decode(path))
        OutlinedButton(onClick = launcher::launch) { Text("Choose folder") }
        SwitchRow("Auto backup", enableAutoBackup, onChange = onEnableChange)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            BackupFrequency.entries.forEach {
                // The label is the enum name with only its first letter upper case, so WEEKLY
                // shows as Weekly.
                FilterChip(
                    selected = it == chosenFrequency,
                    onClick = { chosenFrequency = it },
                    label = { Text(it.name.lowercase().replaceFirstChar(Char::uppercase)) }
                )
            }
        }
        OutlinedTextField(
            value = hour,
            onValueChange = { hour = it.filter(Char::isDigit).take(2) },
            label = { Text("Hour (0-23)") },
            singleLine = true
        )
        // This is null when the text is empty or outside 0..23, which disables Save. That is why
        // the !! in the click handler only ever sees a valid hour.
        val validHour = hour.toIntOrNull()?.takeIf { it in 0..23 }
        Button(onClick = { onFrequencyChange(chosenFrequency, validHour!!) }, enabled = validHour != null) {
            SaveButtonText()
        }
    }
}

@Composable
fun BackupFormatCard(format: BackupFormat, onFormatChange: (BackupFormat) -> Unit) {
    BotCard("Format") {
        BackupFormat.entries.forEach {
            // The whole row is selectable with the radio role, so the RadioButton has no handler
            // of its own. Clicking the row that is already chosen still calls onFormatChange.
            Row(
                Modifier.fillMaxWidth().selectable(it == format, role = Role.RadioButton) { onFormatChange(it) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = it == format, onClick = null)
                // ZIP gets a descriptive label; every other format shows its enum name.
                Text(if (it == BackupFormat.ZIP) "ZIP (compressed JSON)" else it.name)
            }
        }
    }
}

@Composable
fun ExportTypesCard(
    exportNotes: Boolean,
    exportTasks: Boolean,
    exportDiary: Boolean,
    exportBookmarks: Boolean,
    enabled: Boolean,
    onNotesChange: (Boolean) -> Unit,
    onTasksChange: (Boolean) -> Unit,
    onDiaryChange: (Boolean) -> Unit,
    onBookmarksChange: (Boolean) -> Unit
) {
    BotCard("Data to export") {
        // Each Triple pairs a label with its state and handler, so the rows come out in notes,
        // tasks, diary, bookmarks order.
        listOf(
            Triple("Notes", exportNotes, onNotesChange),
            Triple("Tasks", exportTasks, onTasksChange),
            Triple("Diary", exportDiary, onDiaryChange),
            Triple("Bookmarks", exportBookmarks, onBookmarksChange)
        ).forEach { (label, checked, onChange) ->
            Row(
                Modifier.fillMaxWidth().toggleable(checked, enabled, Role.Checkbox, onValueChange = onChange),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The checkbox has no handler. toggleable on the row handles clicks and passes the
                // negated state to onChange, and rows ignore clicks while enabled is false.
                Checkbox(checked = checked, onCheckedChange = null, enabled = enabled)
                Text(label)
            }
        }
    }
}
