/*
 * Sends the whole config held in configState to the backend and writes the outcome into
 * statusMessage.
 */
package com.lannerix.app.elrozo.presentation.admin

import androidx.compose.runtime.MutableState

internal suspend fun syncFeatureSwitches(
    token: String, configState: MutableState<AdminAppConfig>, statusMessage: MutableState<String>) {
    val result = AdminBackendService.updateConfig(token, readConfig(configState))
    result.onSuccess {
        setStatusMessage(statusMessage, "All feature switches updated and synced")
    }
    // Only one of these two handlers runs for a given Result.
    result.onFailure {
        setStatusMessage(statusMessage, "Update failed: ${it.message}")
    }
}
