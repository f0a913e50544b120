/*
 * Shows the settings screen. An app-lock switch and a start-screen choice are bound to preference
 * flows in SettingsViewModel, buttons lead to import/export and integrations, and a flow handles
 * account deletion. Deletion first asks for confirmation in a dialog, then a coroutine calls the
 * view model. On success the back stack is cleared and the auth screen opens; on failure an error
 * line appears under the buttons.
 */
package com.lannerix.app.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.lannerix.app.ui.StartUpScreenSettings
import com.lannerix.app.ui.components.common.SwitchRow
import com.lannerix.app.ui.navigation.Screen
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun SettingsScreen(navController: NavHostController, viewModel: SettingsViewModel = koinViewModel()) {
    // The initial values only cover the moment before the preference flows emit. They match the
    // defaults the view model passes for missing keys, so the first frame does not flicker.
    val lockApp by viewModel.lockApp.collectAsState(initial = false)
    val startUpScreen by viewModel.startUpScreen.collectAsState(initial = StartUpScreenSettings.SPACES.value)
    // Both flags are kept with remember, so they survive recomposition but reset when the screen
    // leaves composition.
    val confirmDelete = remember { mutableStateOf(false) }
    // An empty string means no error to show; a failed deletion fills it.
    val error = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()

    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Settings", style = MaterialTheme.typography.headlineSmall)
        SwitchRow("App lock", lockApp, onChange = viewModel::setLockApp)
        Text("Start screen")
        // There is one row per enum entry. A row counts as selected when its stored int value
        // equals the preference. The whole row is the click target, which is why the RadioButton
        // gets onClick = null.
        StartUpScreenSettings.entries.forEach { option ->
            Row(
                Modifier.fillMaxWidth().selectable(option.value == startUpScreen, onClick = { viewModel.setStartUpScreen(option) }),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = option.value == startUpScreen, onClick = null)
                Text(option.label)
            }
        }
        OutlinedButton(onClick = { navController.navigate(Screen.ImportExportScreen) }) { Text("Import / Export") }
        OutlinedButton(onClick = { navController.navigate(Screen.IntegrationsScreen) }) { Text("Integrations") }
        // This only opens the dialog; nothing is deleted until Delete is confirmed in it.
        Button(onClick = { confirmDelete.value = true }) { Text("Delete account") }
        // The error shows in the error colour under the buttons.
        if (error.value.isNotEmpty()) Text(error.value, color = MaterialTheme.colorScheme.error)
    }

    if (confirmDelete.value) {
        AlertDialog(
            onDismissRequest = { confirmDelete.value = false },
            title = { Text("Delete account?") },
            text = { Text("The account and its bots are deleted from the server.") },
            confirmButton = {
                TextButton(onClick = {
                    confirmDelete.value = false
                    scope.launch {
                        // Runs in the screen's coroutine scope because deleteAccount suspends, and
                        // the dialog is already closed when the request starts. On success,
                        // popUpTo the graph id with inclusive removes every back-stack entry, so
                        // Back cannot return to earlier screens. On failure the exception message
                        // is shown, or a fixed text when the exception has no message.
                        viewModel.deleteAccount()
                            .onSuccess { navController.navigate(Screen.AuthScreen) { popUpTo(navController.graph.id) { inclusive = true } } }
                            .onFailure { error.value = it.message ?: "The account could not be deleted." }
                    }
                }) { Text("Delete") }
            },
            dismissButton = { TextButton(onClick = { confirmDelete.value = false }) { Text("Cancel") } }
        )
    }
}
