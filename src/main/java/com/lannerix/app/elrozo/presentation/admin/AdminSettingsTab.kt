package com.lannerix.app.elrozo.presentation.admin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannerix.app.elrozo.data.api.TgBotBackendService
import com.lannerix.app.ui.components.common.SwitchRow
import kotlinx.coroutines.launch

@Composable
internal fun AdminSettingsTab(token: String) {
    val scope = rememberCoroutineScope()
    val isLoading = remember { mutableStateOf(true) }
    val configState = remember { mutableStateOf(AdminAppConfig()) }
    val switchesMsg = remember { mutableStateOf("") }
    val policiesMsg = remember { mutableStateOf("") }
    val isExecutingOp = remember { mutableStateOf(false) }
    val serverOpMsg = remember { mutableStateOf("") }
    val dynamicApiUrl = remember { mutableStateOf<String?>(TgBotBackendService.BASE_URL) }
    val isUpdatingApi = remember { mutableStateOf(false) }
    val apiUpdateMsg = remember { mutableStateOf<String?>(null) }
    val title = remember { mutableStateOf("") }
    val message = remember { mutableStateOf("") }
    val announcementMsg = remember { mutableStateOf("") }
    LaunchedEffect(token) { loadAdminConfig(token, isLoading, configState) }

    val config = readConfig(configState)
    fun edit(change: AdminAppConfig.() -> AdminAppConfig) =
        setConfig(configState, readConfig(configState).change())
    fun serverAction(action: suspend (String, MutableState<Boolean>, MutableState<String>) -> Unit) {
        setExecutingOp(isExecutingOp, true)
        setServerOpMsg(serverOpMsg, "")
        scope.launch { action(token, isExecutingOp, serverOpMsg) }
    }

    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        if (isLoading.value) LinearProgressIndicator(Modifier.fillMaxWidth())
        Text("Feature switches", style = MaterialTheme.typography.titleMedium)
        SwitchRow("AI bot creation", config.ai_bot_creation) { edit { copy(ai_bot_creation = it) } }
        SwitchRow("Telegram session login", config.telegram_session_login) { edit { copy(telegram_session_login = it) } }
        SwitchRow("Telegram Web login", config.telegram_web_login) { edit { copy(telegram_web_login = it) } }
        SwitchRow("Bot marketplace", config.bot_marketplace) { edit { copy(bot_marketplace = it) } }
        SwitchRow("Payment gateway", config.payment_gateway) { edit { copy(payment_gateway = it) } }
        SwitchRow("MCP tools", config.mcp_tools) { edit { copy(mcp_tools = it) } }
        SwitchRow("Broadcast studio", config.broadcast_studio) { edit { copy(broadcast_studio = it) } }
        Button(onClick = {
            setStatusMessage(switchesMsg, "")
            scope.launch { syncFeatureSwitches(token, configState, switchesMsg) }
        }, enabled = !isLoading.value) { Text("Sync feature switches") }
        if (switchesMsg.value.isNotEmpty()) Text(switchesMsg.value)

        Text("Platform policies", style = MaterialTheme.typography.titleMedium)
        SwitchRow("Maintenance mode", config.maintenance_mode) { edit { copy(maintenance_mode = it) } }
        OutlinedTextField(
            value = config.min_version,
            onValueChange = { edit { copy(min_version = it) } },
            label = { Text("Minimum app version") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        OutlinedTextField(
            value = config.notice,
            onValueChange = { edit { copy(notice = it) } },
            label = { Text("Notice") },
            modifier = Modifier.fillMaxWidth()
        )
        SwitchRow("Free tier", config.free_tier_enabled) { edit { copy(free_tier_enabled = it) } }
        SwitchRow("User registration", config.user_registration) { edit { copy(user_registration = it) } }
        Button(onClick = {
            setStatusMessage(policiesMsg, "")
            scope.launch { savePlatformPolicies(token, configState, policiesMsg) }
        }, enabled = !isLoading.value) { Text("Save policies") }
        if (policiesMsg.value.isNotEmpty()) Text(policiesMsg.value)

        Text("Server actions", style = MaterialTheme.typography.titleMedium)
        OutlinedButton(onClick = { serverAction(::clearCache) }, enabled = !isExecutingOp.value) { Text("Clear cache") }
        OutlinedButton(onClick = { serverAction(::restartWorkers) }, enabled = !isExecutingOp.value) { Text("Restart workers") }
        OutlinedButton(onClick = { serverAction(::syncFirebase) }, enabled = !isExecutingOp.value) { Text("Sync Firebase") }
        if (isExecutingOp.value) LinearProgressIndicator(Modifier.fillMaxWidth())
        if (serverOpMsg.value.isNotEmpty()) Text(serverOpMsg.value)

        Text("Dynamic API URL", style = MaterialTheme.typography.titleMedium)
        OutlinedTextField(
            value = readDynamicApiUrl(dynamicApiUrl),
            onValueChange = { dynamicApiUrl.value = it },
            label = { Text("API URL") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        Button(onClick = {
            setUpdatingApi(isUpdatingApi, true)
            setApiUpdateMsg(apiUpdateMsg, null)
            scope.launch { AdminSettingsFirebaseApiUpdate(token, dynamicApiUrl, isUpdatingApi, apiUpdateMsg)() }
        }, enabled = !isUpdatingApi.value && readDynamicApiUrl(dynamicApiUrl).isNotBlank()) { Text("Update API URL") }
        apiUpdateMsg.value?.let { Text(it) }

        Text("Announcement", style = MaterialTheme.typography.titleMedium)
        OutlinedTextField(title.value, { title.value = it }, label = { Text("Title") }, singleLine = true, modifier = Modifier.fillMaxWidth())
        OutlinedTextField(message.value, { message.value = it }, label = { Text("Message") }, modifier = Modifier.fillMaxWidth())
        Button(onClick = {
            announcementMsg.value = ""
            scope.launch {
                AdminBackendService.broadcastAnnouncement(token, title.value.trim(), message.value.trim())
                    .onSuccess {
                        announcementMsg.value = "Announcement sent"
                        title.value = ""
                        message.value = ""
                    }
                    .onFailure { announcementMsg.value = "Failed to send: ${it.message}" }
            }
        }, enabled = title.value.isNotBlank() && message.value.isNotBlank()) { Text("Send announcement") }
        if (announcementMsg.value.isNotEmpty()) Text(announcementMsg.value)
    }
}
