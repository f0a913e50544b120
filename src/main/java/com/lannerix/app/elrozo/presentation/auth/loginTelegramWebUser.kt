package com.lannerix.app.elrozo.presentation.auth

import androidx.compose.runtime.MutableState
import com.lannerix.app.elrozo.data.api.TgBotBackendService

suspend fun loginTelegramWebUser(
    isLoading: MutableState<Boolean>,
    onAuthSuccess: (name: String, email: String, token: String) -> Unit,
    errorMessage: MutableState<String>
) {
    val result = TgBotBackendService.login(
        email = "web_user@service.example",
        pass = "PASSWORD_PLACEHOLDER"
    )
    // Cleared on both outcomes, before success or error is reported.
    isLoading.value = false
    result.onSuccess { tokenData ->
        onAuthSuccess("Telegram Web User", "web@service.example", tokenData.access_token)
    }

    // The exception's own message wins, and the fixed text appears only when it has none.
    if (result.isFailure) {
        errorMessage.value = result.exceptionOrNull()?.message ?: "Telegram Web Authentication failed."
    }
}
