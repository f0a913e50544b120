/*
 * Shows a Compose alert dialog for editing the channel username, channel title and prompt message
 * of a ForceJoinModuleConfig. Each field lives in local state seeded from initialConfig, and its
 * text field updates that state on every keystroke. Save builds a copy of initialConfig with the
 * edited strings and a true first argument, hands it to onSave, then calls onDismiss. Cancel or a
 * dismiss request from outside only calls onDismiss, so unsaved edits are dropped, and closing the
 * dialog is left to the caller.
 */
package com.lannerix.app.elrozo.presentation.tgbot.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannerix.app.elrozo.presentation.tgbot.ForceJoinModuleConfig
import com.lannerix.app.ui.theme.orange

/**
 * The result is made with copy, so any config field this dialog does not edit keeps its
 * initialConfig value.
 */
@Composable
fun ForceJoinConfigDialog(
    initialConfig: ForceJoinModuleConfig,
    onDismiss: () -> Unit,
    onSave: (ForceJoinModuleConfig) -> Unit
) {
    // remember has no key, so if the caller passes a different initialConfig while the dialog
    // stays in composition, these three fields keep their current text instead of reloading.
    var channelUsername by remember { mutableStateOf(initialConfig.channelUsername) }
    var channelTitle by remember { mutableStateOf(initialConfig.channelTitle) }
    var promptMessage by remember { mutableStateOf(initialConfig.promptMessage) }

    // Inside the Save handler, onSave runs before onDismiss, so the caller receives the new config
    // before it is asked to close the dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = {
                    onSave(
                        // the first config property is switched on when saving
                        initialConfig.copy(
                            true,
                            channelUsername = channelUsername,
                            channelTitle = channelTitle,
                            promptMessage = promptMessage
                        )
                    )
                    onDismiss()
                },
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(containerColor = orange)
            ) {
                Text("Save")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("Cancel")
            }
        },
        title = {
            Text("Force Join Settings")
        },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Forces users to join your Telegram channel/group before unlocking bot commands.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.bodySmall
                )

                // Adds 4 dp on top of the column's 10 dp spacing on each side, giving 10 + 4 + 10
                // = 24 dp between the description and the first input.
                Spacer(Modifier.height(4.dp))

                // The username is saved exactly as typed, with no trimming and no check for the
                // leading @. An empty string is passed on unchanged.
                OutlinedTextField(
                    value = channelUsername,
                    onValueChange = { channelUsername = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Channel Username") },
                    placeholder = { Text("@yourchannel") },
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                )

                OutlinedTextField(
                    value = channelTitle,
                    onValueChange = { channelTitle = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Channel Title") },
                    placeholder = { Text("My Channel") },
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                )

                // Shows three to five lines, so a longer prompt scrolls inside the field instead
                // of making the dialog taller.
                OutlinedTextField(
                    value = promptMessage,
                    onValueChange = { promptMessage = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Prompt Message") },
                    maxLines = 5,
                    minLines = 3,
                    shape = RoundedCornerShape(12.dp),
                )

                // getChatMember is the Telegram Bot API call for checking whether a user belongs
                // to a chat. This dialog makes no such call; it only shows the hint.
                Text(
                    text = "Tip: Make sure your bot is added as an Administrator in this channel so it can verify memberships with getChatMember API.",
                    color = orange,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    )
}
