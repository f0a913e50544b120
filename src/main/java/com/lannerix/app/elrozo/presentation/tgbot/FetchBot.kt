/*
 * Runs the supplied lookup with the token's current value and writes the outcome into the given
 * Compose state holders.
 */
package com.lannerix.app.elrozo.presentation.tgbot

import androidx.compose.runtime.MutableState

suspend fun fetchBot(
    onFetchBot: suspend (String) -> Result<TgBot>,
    token: MutableState<String>,
    isLoading: MutableState<Boolean>,
    fetchedBot: MutableState<TgBot?>,
    errorMessage: MutableState<String?>
) {
    val result = onFetchBot(token.value)
    // Cleared on success and failure alike. On failure, fetchedBot keeps its previous value, and a
    // success leaves any old errorMessage in place.
    isLoading.value = false
    if (result.isSuccess) {
        fetchedBot.value = result.getOrThrow()
    }
    result.exceptionOrNull()?.let {
        errorMessage.value =
            it.message ?: "Failed to fetch bot details from Telegram."
    }
}
