package com.lannerix.app.elrozo.presentation.auth

import androidx.compose.runtime.MutableState
import com.lannerix.app.elrozo.data.api.TgBotBackendService

suspend fun sendTelegramCode(
    phoneNumber: MutableState<String>,
    isLoading: MutableState<Boolean>,
    phoneCodeHash: MutableState<String?>,
    isCodeSent: MutableState<Boolean>,
    errorMessage: MutableState<String>
) {
    val result = TgBotBackendService.sendTelegramSessionCode(phoneNumber.value)
    // Cleared whatever the outcome, so callers only set it before calling.
    isLoading.value = false
    result.onSuccess { response ->
        phoneCodeHash.value = response.phone_code_hash
        isCodeSent.value = true
    }.onFailure {
        errorMessage.value = it.message ?: "Failed to send code to Telegram."
    }
}
