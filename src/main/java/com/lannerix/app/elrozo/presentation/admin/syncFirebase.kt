/*
 * Runs the sync_firebase server action with the token and writes the outcome into serverOpMsg.
 */
package com.lannerix.app.elrozo.presentation.admin

import androidx.compose.runtime.MutableState

internal suspend fun syncFirebase(token: String, isExecutingOp: MutableState<Boolean>, serverOpMsg: MutableState<String>) {
    val res = AdminBackendService.executeServerAction(token, "sync_firebase")
    setExecutingOp(isExecutingOp, false)
    // On failure, the exception's message is shown, and it prints as null if the exception has
    // none.
    res.onSuccess { setServerOpMsg(serverOpMsg, "Firestore synced") }
        .onFailure { setServerOpMsg(serverOpMsg, "Failed: ${it.message}") }
}
