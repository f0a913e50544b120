package com.lannerix.app.elrozo.presentation.admin

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Read and write the admin tabs' states for their actions.
 */
internal fun readConfig(configState: MutableState<AdminAppConfig>): AdminAppConfig = configState.value

internal fun setConfig(configState: MutableState<AdminAppConfig>, config: AdminAppConfig) {
    configState.value = config
}

internal fun setLoading(isLoading: MutableState<Boolean>, loading: Boolean) {
    isLoading.value = loading
}

internal fun setStatusMessage(statusMessage: MutableState<String>, message: String) {
    statusMessage.value = message
}

internal fun setServerOpMsg(serverOpMsg: MutableState<String>, message: String) {
    serverOpMsg.value = message
}

internal fun setExecutingOp(isExecutingOp: MutableState<Boolean>, executing: Boolean) {
    isExecutingOp.value = executing
}

internal fun setSelectedUserForPlan(state: MutableState<AdminUserItem?>, user: AdminUserItem?) {
    state.value = user
}

internal fun setUserToDelete(state: MutableState<AdminUserItem?>, user: AdminUserItem?) {
    state.value = user
}

internal fun readDynamicApiUrl(state: MutableState<String?>): String = state.value.orEmpty()

internal fun setUpdatingApi(state: MutableState<Boolean>, updating: Boolean) {
    state.value = updating
}

internal fun setApiUpdateMsg(state: MutableState<String?>, message: String?) {
    state.value = message
}

/**
 * Fetches the users again; a failed fetch keeps the list as it was.
 */
internal fun refreshAdminUsers(
    scope: CoroutineScope,
    isLoading: MutableState<Boolean>,
    token: String?,
    users: MutableState<MutableList<AdminUserItem>>
) {
    isLoading.value = true
    scope.launch {
        AdminBackendService.getUsers(token.orEmpty()).onSuccess { users.value = it.toMutableList() }
        isLoading.value = false
    }
}

internal fun refreshBots(
    scope: CoroutineScope,
    isLoading: MutableState<Boolean>,
    token: String,
    bots: MutableState<List<AdminBotItem>>
) {
    isLoading.value = true
    scope.launch {
        AdminBackendService.getBots(token).onSuccess { bots.value = it }
        isLoading.value = false
    }
}
