package com.lannerix.app.elrozo.presentation.admin

import androidx.compose.runtime.MutableState

internal suspend fun clearCache(
    token: String, isExecutingOp: MutableState<Boolean>, serverOpMsg: MutableState<String>) {
    val res = AdminBackendService.executeServerAction(token, "clear_cache")
    // Called with false before the result is read, so success and failure both reach it.
    adminSettingsTabLambda10015(isExecutingOp, false)
    res.onSuccess { adminSettingsTabLambda10012(serverOpMsg, "Cache cleared successfully") }
        .onFailure { adminSettingsTabLambda10012(serverOpMsg, "Failed: ${it.message}") }
}
