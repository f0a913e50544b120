/*
 * Pushes the config read from configState to the backend, then reports success or failure only
 * through statusMessage.
 */
package com.lannerix.app.elrozo.presentation.admin

import androidx.compose.runtime.MutableState

internal suspend fun savePlatformPolicies(
    token: String, configState: MutableState<AdminAppConfig>, statusMessage: MutableState<String>) {
    val result = AdminBackendService.updateConfig(token, readConfig(configState))
    // Exactly one of these two handlers runs, so statusMessage is set once per call.
    result.onSuccess { setStatusMessage(statusMessage, "Platform policies saved successfully") }
    result.onFailure { setStatusMessage(statusMessage, "Update failed: ${it.message}") }
}
