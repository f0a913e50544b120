/*
 * Runs the restart_workers server action with the token, then writes a success or failure message
 * into serverOpMsg.
 */
package com.lannerix.app.elrozo.presentation.admin

import androidx.compose.runtime.MutableState

internal suspend fun restartWorkers(
    token: String, isExecutingOp: MutableState<Boolean>, serverOpMsg: MutableState<String>) {
    val res = AdminBackendService.executeServerAction(token, "restart_workers")
    setExecutingOp(isExecutingOp, false)
    // onSuccess returns the same Result, so onFailure can chain on it.
    res.onSuccess { setServerOpMsg(serverOpMsg, "Workers restart initiated") }
        .onFailure { setServerOpMsg(serverOpMsg, "Failed: ${it.message}") }
}
