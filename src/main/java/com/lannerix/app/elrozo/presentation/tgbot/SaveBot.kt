/*
 * Calls the supplied save and clears isSaving either way. It then dismisses on success, or stores
 * the exception message, with a fixed fallback when that message is null.
 */
package com.lannerix.app.elrozo.presentation.tgbot

import androidx.compose.runtime.MutableState

suspend fun saveBot(
    onSaveBot: suspend (TgBot) -> Result<Unit>,
    bot: TgBot,
    isSaving: MutableState<Boolean>,
    onDismiss: () -> Unit,
    errorMessage: MutableState<String?>
) {
    val result = onSaveBot(bot)
    isSaving.value = false
    if (result.isSuccess) {
        onDismiss()
    }
    result.exceptionOrNull()?.let {
        errorMessage.value =
            it.message ?: "Failed to save bot"
    }
}
