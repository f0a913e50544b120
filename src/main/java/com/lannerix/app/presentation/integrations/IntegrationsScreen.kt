/*
 * Shows and edits the external folder into which saved notes are also written as Markdown. The
 * screen reads the folder from the view model's flow. It opens a single-folder picker whose result
 * goes to onFolderPicked, and it clears the setting by calling setFolder with an empty string. The
 * view model comes from Koin unless a caller passes one in.
 */
package com.lannerix.app.presentation.integrations

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannerix.app.ui.components.common.ElroZoAppBar
import com.mohamedrejeb.calf.picker.FilePickerFileType
import com.mohamedrejeb.calf.picker.FilePickerSelectionMode
import com.mohamedrejeb.calf.picker.rememberFilePickerLauncher
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun IntegrationsScreen(viewModel: IntegrationsViewModel = koinViewModel()) {
    // Until the preference flow emits, folder is the empty string, so the screen first shows No
    // folder set with Clear disabled.
    val folder by viewModel.notesFolder.collectAsState("")
    val launcher = rememberFilePickerLauncher(
        type = FilePickerFileType.Folder,
        selectionMode = FilePickerSelectionMode.Single,
        onResult = viewModel::onFolderPicked
    )
    Scaffold(topBar = { ElroZoAppBar("Integrations") }) { padding ->
        Card(Modifier.padding(padding).padding(16.dp)) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("External notes folder", style = MaterialTheme.typography.titleMedium)
                Text("Saved notes are also written there as Markdown files.")
                // The stored value is a uri string, so Uri.decode turns escapes such as %2F back
                // into slashes. The decoding is for display only, and the stored value stays as it
                // is.
                Text(if (folder.isBlank()) "No folder set" else Uri.decode(folder))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button(onClick = launcher::launch) { Text("Choose folder") }
                    // Clear is enabled only while a non-blank folder is set, so blank and empty
                    // values are treated alike.
                    OutlinedButton(onClick = { viewModel.setFolder("") }, enabled = folder.isNotBlank()) { Text("Clear") }
                }
            }
        }
    }
}
