package com.lannerix.app.elrozo.presentation.admin

import androidx.compose.runtime.MutableState

internal suspend fun syncFeatureSwitches(
    token: String, configState: MutableState<AdminAppConfig>, statusMessage: MutableState<String>) {
    // Sends the whole config from configState; the outcome is reported only through statusMessage.
    val result = AdminBackendService.updateConfig(token, adminSettingsTabLambda1(configState))
    result.onSuccess {
        adminSettingsTabLambda8(statusMessage, "All feature switches updated and synced")
    }
    // A null exception message is shown as "Update failed: null".
    result.onFailure {
        adminSettingsTabLambda8(statusMessage, "Update failed: ${it.message}")
    }
}
