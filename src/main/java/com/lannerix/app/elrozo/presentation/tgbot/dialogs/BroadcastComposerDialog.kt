/*
 * Shows a Compose dialog where the user writes a bot broadcast message and passes the text to the
 * caller. Three remembered values drive the whole UI: bodyText feeds the text field and the send
 * button's enabled check, isSending swaps the button label for a spinner, and hasSent locks the
 * field, shows a success banner and replaces both buttons. Pressing send starts a coroutine that
 * waits 600 ms, calls onSendBroadcast with the text, switches to the sent state, waits 900 ms and
 * then calls onDismiss. The dialog shows success as soon as onSendBroadcast returns, since that
 * callback reports no outcome.
 */
package com.lannerix.app.elrozo.presentation.tgbot.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lannerix.app.ui.theme.Blue
import com.lannerix.app.ui.theme.Green
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * botName is accepted but not read anywhere in this body. targetAudienceCount is only shown in
 * labels; with 42 the button reads "Send to 42 Users" and the banner reads "Broadcast successfully
 * sent to 42 users!".
 */
@Composable
fun BroadcastComposerDialog(
    botName: String,
    targetAudienceCount: Int,
    onDismiss: () -> Unit,
    onSendBroadcast: (String) -> Unit
) {
    // State lives in remember, so it survives recomposition but is reset whenever the dialog
    // leaves composition and is shown again.
    var bodyText by remember { mutableStateOf("") }
    var isSending by remember { mutableStateOf(false) }
    // Once true, nothing in this dialog sets it back, so the sent state is one-way until the
    // dialog is closed.
    var hasSent by remember { mutableStateOf(false) }
    // The scope is tied to this composition, so if the dialog is removed mid-send the pending
    // delays are cancelled and later steps, including onSendBroadcast, do not run.
    val coroutineScope = rememberCoroutineScope()

    // Tapping outside calls onDismiss directly, with no check of isSending or hasSent.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(
                text = "Broadcast Message",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
        },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Audience info card
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(Blue.copy(alpha = 0.12f))
                        .padding(10.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column {
                            Text(
                                text = "Target Audience",
                                style = MaterialTheme.typography.labelSmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f)
                            )
                            Text(
                                text = "$targetAudienceCount Active Bot Users",
                                style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold),
                                color = Blue
                            )
                        }

                        // Fixed label text, not derived from targetAudienceCount.
                        Text(
                            text = "Free: 500 Max",
                            style = MaterialTheme.typography.labelSmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f)
                        )
                    }
                }

                Text(
                    text = "Broadcast Message Content:",
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )

                // Editing is locked both while sending and after sending, so the text passed to
                // onSendBroadcast cannot change during the delays.
                OutlinedTextField(
                    value = bodyText,
                    onValueChange = { bodyText = it },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isSending && !hasSent,
                    placeholder = { Text("Type your notification text or broadcast promo here...", fontSize = 12.sp) },
                    shape = RoundedCornerShape(12.dp),
                    maxLines = 8,
                    minLines = 4
                )

                // The banner appears only after onSendBroadcast has returned and remains visible
                // during the 900 ms before onDismiss.
                if (hasSent) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(10.dp))
                            .background(Green.copy(alpha = 0.15f))
                            .padding(10.dp)
                    ) {
                        Text(
                            text = "Broadcast successfully sent to $targetAudienceCount users!",
                            style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.SemiBold),
                            color = Green
                        )
                    }
                }
            }
        },
        confirmButton = {
            if (!hasSent) {
                // The blank check in onClick repeats the enabled condition, so a whitespace-only
                // message never starts the coroutine even if a click arrives.
                Button(
                    onClick = {
                        if (bodyText.isBlank()) return@Button
                        isSending = true
                        coroutineScope.launch {
                            // isSending is set before this delay, so the button is disabled and
                            // shows the spinner for these 600 ms, which blocks a second launch.
                            delay(600)
                            // Reads bodyText when this line runs; because the field is disabled,
                            // that is the text present at click time.
                            onSendBroadcast(bodyText)
                            isSending = false
                            hasSent = true
                            // Sent state is shown for 900 ms, so roughly 1.5 s pass between the
                            // click and onDismiss.
                            delay(900)
                            onDismiss()
                        }
                    },
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Blue),
                    enabled = bodyText.isNotBlank() && !isSending
                ) {
                    // The spinner replaces the label inside the same button, so the button keeps
                    // its place in the row.
                    if (isSending) {
                        CircularProgressIndicator(modifier = Modifier.size(16.dp), color = Color.White, strokeWidth = 2.dp)
                    } else {
                        Text("Send to $targetAudienceCount Users")
                    }
                }
            } else {
                // Disabled placeholder, so onDismiss here never fires from a click; closing after
                // a send comes from the coroutine's onDismiss.
                Button(onClick = onDismiss, enabled = false, shape = RoundedCornerShape(10.dp)) {
                    Text("Closing...")
                }
            }
        },
        dismissButton = {
            if (!hasSent) {
                // Cancel is hidden once sent but remains usable during the 600 ms send delay.
                TextButton(onClick = onDismiss) {
                    Text("Cancel")
                }
            }
        }
    )
}
