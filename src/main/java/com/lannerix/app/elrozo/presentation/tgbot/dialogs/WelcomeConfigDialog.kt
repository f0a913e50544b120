/*
 * Shows a modal dialog for editing a welcome-module configuration: a multi-line greeting and the
 * text and URL of two inline buttons. Each editable value lives in local Compose state seeded from
 * initialConfig, and typing changes only that state. Save builds a copy of initialConfig with the
 * five edited values, passes it to onSave, then calls onDismiss. Cancel and outside dismissal call
 * only onDismiss, so edits are dropped. The dialog never hides itself; it leaves the composition
 * only through whatever onDismiss does.
 */
package com.lannerix.app.elrozo.presentation.tgbot.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.lannerix.app.elrozo.presentation.tgbot.WelcomeModuleConfig
import com.lannerix.app.ui.theme.primaryColor

/**
 * Any WelcomeModuleConfig fields other than the five edited here are carried into the saved result
 * unchanged, because Save uses copy on initialConfig.
 */
@Composable
fun WelcomeConfigDialog(
    initialConfig: WelcomeModuleConfig,
    onDismiss: () -> Unit,
    onSave: (WelcomeModuleConfig) -> Unit
) {
    // remember has no key, so these values are read from initialConfig only on first composition.
    // If the caller later passes a config with different values for these fields, the open dialog
    // keeps showing and saving its own edits. Only fields outside the five pick up the newer
    // config through copy.
    var messageText by remember { mutableStateOf(initialConfig.messageText) }
    var btn1Text by remember { mutableStateOf(initialConfig.button1Text) }
    var btn1Url by remember { mutableStateOf(initialConfig.button1Url) }
    var btn2Text by remember { mutableStateOf(initialConfig.button2Text) }
    var btn2Url by remember { mutableStateOf(initialConfig.button2Url) }

    // onSave runs before onDismiss, so the caller receives the new config before any dismissal
    // logic runs. Reversing the order would hand it over only after the dismiss handler ran.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = {
                    onSave(
                        initialConfig.copy(
                            messageText = messageText,
                            button1Text = btn1Text,
                            button1Url = btn1Url,
                            button2Text = btn2Text,
                            button2Url = btn2Url
                        )
                    )
                    onDismiss()
                },
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(containerColor = primaryColor)
            ) { Text("Save") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
        title = { Text("Welcome Message") },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The enclosing Column scrolls vertically, so every field stays reachable when the
                // dialog has less height than its content.
                Text(
                    text = "Welcome Greeting Text (/start response):",
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // The field starts at three visible lines and grows to six, then scrolls inside
                // itself. No validation is applied, so an empty or whitespace-only greeting is
                // saved as typed.
                OutlinedTextField(
                    value = messageText,
                    onValueChange = { messageText = it },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = false,
                    maxLines = 6,
                    minLines = 3,
                    shape = RoundedCornerShape(12.dp)
                )

                // spacedBy(10.dp) also applies around this spacer, giving a 10 + 4 + 10 = 24dp gap between
                // groups against 10dp within a group.
                Spacer(Modifier.height(4.dp))

                // Each button group uses a smaller, bold, primary-coloured label than the greeting
                // label, which marks the groups as separate sections.
                Text(
                    text = "Inline Button 1 (Channel Link):",
                    style = MaterialTheme.typography.labelSmall,
                    color = primaryColor,
                    fontWeight = FontWeight.SemiBold
                )
                // Button text is single-line because singleLine blocks newline input; an empty
                // value is still accepted and saved.
                OutlinedTextField(
                    value = btn1Text,
                    onValueChange = { btn1Text = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Button Text") },
                    singleLine = true,
                    shape = RoundedCornerShape(10.dp)
                )
                // The URL is stored exactly as entered, with no trimming or format check, so a
                // blank or malformed link reaches onSave unchanged.
                OutlinedTextField(
                    value = btn1Url,
                    onValueChange = { btn1Url = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Button URL") },
                    singleLine = true,
                    shape = RoundedCornerShape(10.dp)
                )

                Spacer(Modifier.height(4.dp))

                Text(
                    text = "Inline Button 2 (Support Link):",
                    style = MaterialTheme.typography.labelSmall, color = primaryColor,
                    fontWeight = FontWeight.SemiBold
                )
                // The second button mirrors the first, bound to its own btn2 state, so its edits
                // never affect button 1.
                OutlinedTextField(
                    value = btn2Text,
                    onValueChange = { btn2Text = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Button Text") },
                    singleLine = true,
                    shape = RoundedCornerShape(10.dp)
                )
                // As with button 1, this URL is passed through verbatim; nothing here requires
                // either button's text and URL to be filled together.
                OutlinedTextField(
                    value = btn2Url,
                    onValueChange = { btn2Url = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Button URL") },
                    singleLine = true,
                    shape = RoundedCornerShape(10.dp)
                )
            }
        }
    )
}
