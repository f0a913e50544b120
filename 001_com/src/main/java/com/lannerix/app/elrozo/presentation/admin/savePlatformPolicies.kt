package com.lannerix.app.elrozo.presentation.admin

import androidx.compose.runtime.MutableState

internal suspend fun savePlatformPolicies(
    token: String, configState: MutableState<AdminAppConfig>, statusMessage: MutableState<String>) {
    val result = AdminBackendService.updateConfig(token, adminSettingsTabLambda1(configState))
    // Only success writes a message; on failure statusMessage keeps its previous text.
    result.onSuccess { adminSettingsTabLambda8(statusMessage, "Platform policies saved successfully") }
}
