package com.lannerix.app.elrozo.presentation.auth

import androidx.compose.runtime.MutableState
import com.lannerix.app.elrozo.data.api.TgBotBackendService

suspend fun verifyTelegramCode(
    phoneNumber: MutableState<String>,
    otpCode: MutableState<String>,
    phoneCodeHash: MutableState<String?>,
    twoStepPassword: MutableState<String>,
    isLoading: MutableState<Boolean>,
    onAuthSuccess: (name: String, email: String, token: String) -> Unit,
    errorMessage: MutableState<String>
) {
    // A missing code hash is sent as an empty string rather than failing here.
    val result = TgBotBackendService.verifyTelegramSessionCode(
        phone = phoneNumber.value,
        code = otpCode.value,
        codeHash = phoneCodeHash.value ?: "",
        // A blank two-step password is sent as no password at all
        password = twoStepPassword.value.takeIf { it.isNotBlank() }
    )
    // Cleared on success and failure alike.
    isLoading.value = false
    // The phone number fills the callback's email slot.
    result.onSuccess { tokenData ->
        onAuthSuccess("Telegram Creator", phoneNumber.value, tokenData.access_token)
    }.onFailure {
        errorMessage.value = it.message ?: "Invalid Telegram code or password."
    }
}
