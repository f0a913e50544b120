package com.lannerix.app.elrozo.presentation.admin

import androidx.compose.runtime.MutableState

internal suspend fun savePlatformPolicies(
    token: String, configState: MutableState<AdminAppConfig>, statusMessage: MutableState<String>) {
    val result = AdminBackendService.updateConfig(token, adminSettingsTabLambda1(configState))
    result.onSuccess { adminSettingsTabLambda8(statusMessage, "Platform policies saved successfully") }
    result.onFailure { adminSettingsTabLambda8(statusMessage, "Update failed: ${it.message}") }
}
