/*
 * Builds the body of a single bot card as a lambda with a ColumnScope receiver, so the caller can
 * pass it straight into a Column-based container such as a Card instead of calling it as a
 * composable. The body is one padded row: a text column for the bot's name and handle, then a
 * connect button at the end. The button's click handler comes from ConnectBotAction and is kept
 * across recompositions with remember.
 */
package com.lannerix.app.elrozo.presentation.tgbot

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.lannerix.app.elrozo.data.api.DiscoveredBotItem
import com.lannerix.app.ui.theme.PrimaryColor

// Card content for a single discovered bot: name, username and a connect button.
internal fun BotCardContent(
    onConnectBot: (String, String) -> Unit,
    bot: DiscoveredBotItem,
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp), Arrangement.SpaceBetween, Alignment.CenterVertically
    ) {
        // Weight 1f gives the text column all the width the button leaves, so a long name takes
        // less room instead of pushing the button out of the row. The handle drops any leading "@"
        // before adding one, so "alpha" and "@alpha" both show as "@alpha", never "@@alpha".
        Column(
            modifier = Modifier.weight(1f),
            content = {
                Text(
                    text = bot.name,
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontWeight = FontWeight.Bold
                    )
                )
                Text(
                    text = "@${bot.username.removePrefix("@")}",
                    color = PrimaryColor,
                    style = MaterialTheme.typography.bodySmall
                )
            })
        // Keyed on both the callback and the bot, so the click lambda is rebuilt only when either
        // changes. It passes the bot's token and name, which adding the bot needs.
        val onClickRemembered = remember(onConnectBot, bot) {
            ConnectBotAction(onConnectBot, bot)
        }
        // The button is always enabled and has no border. Passing a null interactionSource lets
        // the button create and remember its own.
        Button(
            onClick = onClickRemembered,
            modifier = Modifier,
            enabled = true,
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = PrimaryColor
            ),
            content = { Text("Connect") },
            border = null,
            contentPadding = PaddingValues(
                horizontal = 14.dp,
                vertical = 6.dp
            ),
            interactionSource = null
        )
    }
}
