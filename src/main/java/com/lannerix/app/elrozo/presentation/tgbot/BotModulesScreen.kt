package com.lannerix.app.elrozo.presentation.tgbot

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lannerix.app.elrozo.presentation.main.MainViewModel
import com.lannerix.app.elrozo.presentation.main.proModules
import com.lannerix.app.elrozo.presentation.main.toggleProModule
import com.lannerix.app.elrozo.presentation.tgbot.dialogs.BroadcastComposerDialog
import com.lannerix.app.elrozo.presentation.tgbot.dialogs.ForceJoinConfigDialog
import com.lannerix.app.elrozo.presentation.tgbot.dialogs.WelcomeConfigDialog
import com.lannerix.app.ui.components.common.ElroZoAppBar
import com.lannerix.app.ui.components.common.SwitchRow
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun BotModulesScreen() {
    val viewModel: MainViewModel = koinViewModel()
    val bot by viewModel.activeBot.collectAsStateWithLifecycle(null)
    Scaffold(topBar = { ElroZoAppBar(title = "Bot modules") }) { padding ->
        bot?.let { BotModulesList(viewModel, it, padding) }
            ?: Text("No active bot.", Modifier.padding(padding).padding(16.dp))
    }
}

@Composable
private fun BotModulesList(viewModel: MainViewModel, bot: TgBot, padding: PaddingValues) {
    val scope = rememberCoroutineScope()
    val config = bot.modulesConfig
    var dialog by remember { mutableStateOf("") }
    var proError by remember { mutableStateOf<String?>(null) }
    val isSaving = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val isChecking = remember { mutableStateOf(false) }
    val health = remember(bot.id) { mutableStateOf(bot.healthStats) }
    val proModules = config.proModules
    val logs = config.logs.entries

    fun save(changed: TgBot) {
        isSaving.value = true
        scope.launch { saveBot(viewModel::updateBot, changed, isSaving, {}, errorMessage) }
    }

    LazyColumn(contentPadding = padding) {
        item {
            Text("Modules of ${bot.name}", Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
            errorMessage.value?.let { Text(it, Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.error) }
        }
        item {
            BotCard("Welcome message") {
                Text(config.welcome.messageText)
                Text("Buttons: ${config.welcome.button1Text}, ${config.welcome.button2Text}")
                Button(onClick = { dialog = "welcome" }, enabled = !isSaving.value) { Text("Edit welcome message") }
            }
        }
        item {
            BotCard("Force join") {
                Text(if (config.forceJoin.isEnabled) "On" else "Off")
                Text("${config.forceJoin.channelTitle} (${config.forceJoin.channelUsername})")
                Button(onClick = { dialog = "forceJoin" }, enabled = !isSaving.value) { Text("Edit force join") }
            }
        }
        item {
            BotCard("Broadcast") {
                Text("Broadcasts sent: ${config.broadcast.totalBroadcastsSent}")
                Text("Last delivered to ${config.broadcast.lastDeliveredCount} users")
                Text("Last broadcast: ${formatBotTime(config.broadcast.lastBroadcastTimestamp)}")
                Button(onClick = { dialog = "broadcast" }) { Text("Compose broadcast") }
            }
        }
        item {
            BotCard("Health check") {
                Text(health.value.statusText)
                Text("Latency: ${health.value.latencyMs} ms")
                Text("Last check: ${formatBotTime(health.value.lastPingTimestamp)}")
                Button(onClick = {
                    isChecking.value = true
                    scope.launch { runBotHealthCheck(viewModel::pingBotHealth, bot, isChecking, health) }
                }, enabled = !isChecking.value) { Text("Run health check") }
            }
        }
        item {
            Text("Pro modules", Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
            proError?.let { Text(it, Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.error) }
        }
        items(
            proModules.size,
            key = ItemKeyByIndex({ (it as ProModuleConfig).id }, proModules),
            contentType = ItemContentTypeByIndex(DefaultItemKey, proModules)
        ) {
            val module = proModules[it]
            SwitchRow(module.name + if (module.isPro) " (Pro)" else "", module.isActive, PaddingValues(horizontal = 16.dp, vertical = 4.dp)) { enabled ->
                proError = null
                scope.launch {
                    viewModel.toggleProModule(bot, module, enabled).onFailure { e -> proError = backendDetail(e.message) }
                }
            }
        }
        item { Text("Logs", Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium) }
        items(
            logs.size,
            key = ItemKeyByIndex({ (it as BotLogEntry).id }, logs),
            contentType = ItemContentTypeByIndex(DefaultItemKey, logs)
        ) {
            val entry = logs[it]
            BotCard("${entry.level}: ${entry.title}") {
                Text(entry.details)
                Text(formatBotTime(entry.timestamp), style = MaterialTheme.typography.bodySmall)
            }
        }
    }

    when (dialog) {
        "welcome" -> WelcomeConfigDialog(config.welcome, { dialog = "" }) {
            save(bot.copy(modulesConfig = config.copy(welcome = it)))
        }
        "forceJoin" -> ForceJoinConfigDialog(config.forceJoin, { dialog = "" }) {
            save(bot.copy(modulesConfig = config.copy(forceJoin = it)))
        }
        "broadcast" -> BroadcastComposerDialog(bot.name, bot.userCount, { dialog = "" }) {
            save(bot.copy(modulesConfig = config.copy(broadcast = config.broadcast.copy(
                totalBroadcastsSent = config.broadcast.totalBroadcastsSent + 1,
                lastBroadcastTimestamp = System.currentTimeMillis(),
                lastDeliveredCount = bot.userCount
            ))))
        }
    }
}
