/*
 * Shows the auto-backup card in the IDE preview with fixed sample state, and provides a shared
 * label for save buttons. No callback updates state, so toggles and picks show no change.
 */
package com.lannerix.app.presentation.backup.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lannerix.app.domain.model.BackupFrequency
import com.lannerix.app.ui.Res
import com.lannerix.app.ui.save
import com.mohamedrejeb.calf.picker.FilePickerFileType
import com.mohamedrejeb.calf.picker.FilePickerSelectionMode
import com.mohamedrejeb.calf.picker.rememberFilePickerLauncher
import org.jetbrains.compose.resources.stringResource

@Preview
@Composable
private fun AutoBackupCardPreview() {
    // The card takes a file picker launcher rather than a callback. A folder launcher is therefore
    // built here, and its empty onResult discards any chosen folder.
    AutoBackupCard(
        enableAutoBackup = true,
        path = "/storage/emulated/0/Documents/MyBrain",
        frequency = BackupFrequency.DAILY,
        backupTime = 1,
        onEnableChange = { },
        onFrequencyChange = { _, _ -> },
        launcher = rememberFilePickerLauncher(
            type = FilePickerFileType.Folder,
            selectionMode = FilePickerSelectionMode.Single,
            onResult = { }
        )
    )
}

// Content of the save button
@Composable
internal fun RowScope.SaveButtonText() {
    // As a RowScope extension, this can only be called inside row content such as a button's. The
    // label comes from the shared string resources, with 4dp vertical padding added.
    Text(
        text = stringResource(Res.string.save),
        modifier = Modifier.padding(vertical = 4.dp),
        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold)
    )
}
