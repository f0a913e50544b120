/*
 * Lists the backend's bots for the admin token in lazy cards, each with Stop, Restart and Delete
 * buttons. The bot list and the loading flag are remembered states given to refreshBots and to the
 * three action objects. A refresh runs when the token changes and when Refresh is tapped.
 */
package com.lannerix.app.elrozo.presentation.admin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lannerix.app.ui.theme.red

/**
 * The token keys the first load, so a new token reloads the list, while the Refresh button repeats
 * the same refreshBots call.
 */
@Composable
internal fun AdminBotsTab(token: String) {
    val scope = rememberCoroutineScope()
    // Refresh is disabled while this is true.
    val isLoading = remember { mutableStateOf(false) }
    val bots = remember { mutableStateOf<List<AdminBotItem>>(emptyList()) }
    // Calls refreshBots with the remembered scope, the same scope the Refresh button passes.
    LaunchedEffect(token) { refreshBots(scope, isLoading, token, bots) }

    Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Bots: ${bots.value.size}", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            TextButton(onClick = { refreshBots(scope, isLoading, token, bots) }, enabled = !isLoading.value) { Text("Refresh") }
        }
        if (isLoading.value) LinearProgressIndicator(Modifier.fillMaxWidth())
        val list = bots.value
        // Built from the list read in this pass, so the keys and content types always describe the
        // list being shown.
        val keyOf = AdminBotsTabItemKey(AdminBotsTabNoKey, list)
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // With no key for an item, its index is its key.
            items(
                count = list.size,
                key = { keyOf(it) ?: it },
                contentType = AdminBotsTabItemContentType(AdminBotsTabNoKey, list)
            ) { index ->
                val bot = list[index]
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(12.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(bot.name, Modifier.weight(1f), fontWeight = FontWeight.Bold)
                            AdminBotStatusLabel(bot)
                        }
                        Text(
                            "@${bot.username} · ${bot.tenant_name} · ${bot.subscribers_count} subscribers",
                            style = MaterialTheme.typography.bodySmall
                        )
                        Row {
                            // Each action receives the shared isLoading and bots states, the same
                            // ones refreshBots gets, along with the bot it acts on.
                            TextButton(onClick = StopBotAction(scope, token, bot, isLoading, bots)) { Text("Stop") }
                            TextButton(onClick = RestartBotAction(scope, token, bot, isLoading, bots)) { Text("Restart") }
                            TextButton(onClick = DeleteBotAction(scope, token, bot, isLoading, bots)) { Text("Delete", color = red) }
                        }
                    }
                }
            }
        }
    }
}
