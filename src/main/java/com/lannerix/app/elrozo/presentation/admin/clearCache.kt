/*
 * Runs the clear_cache server action with the token and reports its outcome through the shared
 * Compose state.
 */
package com.lannerix.app.elrozo.presentation.admin

import androidx.compose.runtime.MutableState

internal suspend fun clearCache(
    token: String, isExecutingOp: MutableState<Boolean>, serverOpMsg: MutableState<String>) {
    val res = AdminBackendService.executeServerAction(token, "clear_cache")
    // The flag is set false before branching, so a failure also resets it.
    setExecutingOp(isExecutingOp, false)
    res.onSuccess { setServerOpMsg(serverOpMsg, "Cache cleared successfully") }
        .onFailure { setServerOpMsg(serverOpMsg, "Failed: ${it.message}") }
}
