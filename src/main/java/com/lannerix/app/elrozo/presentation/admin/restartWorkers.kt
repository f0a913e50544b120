package com.lannerix.app.elrozo.presentation.admin

import androidx.compose.runtime.MutableState

internal suspend fun restartWorkers(
    token: String, isExecutingOp: MutableState<Boolean>, serverOpMsg: MutableState<String>) {
    val res = AdminBackendService.executeServerAction(token, "restart_workers")
    // Invoked with false on every outcome; a null exception message shows as "Failed: null".
    adminSettingsTabLambda10015(isExecutingOp, false)
    res.onSuccess { adminSettingsTabLambda10012(serverOpMsg, "Workers restart initiated") }
        .onFailure { adminSettingsTabLambda10012(serverOpMsg, "Failed: ${it.message}") }
}
