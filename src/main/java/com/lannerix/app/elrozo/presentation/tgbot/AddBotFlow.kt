/*
 * Turns a bot token into an added bot by fetching its details from Telegram and then passing them
 * to the view model's add. Results reach the UI only through the caller's callback and state
 * holders.
 */
package com.lannerix.app.elrozo.presentation.tgbot

import androidx.compose.runtime.MutableState
import com.lannerix.app.elrozo.presentation.main.MainViewModel
import com.lannerix.app.elrozo.presentation.main.fetchBotFromTelegram

internal suspend fun addBotFlow(
    mainViewModel: MainViewModel,
    botToken: String,
    onBotAddedSuccess: () -> Unit,
    paywallFeatureTitle: MutableState<String>,
    paywallFeatureDesc: MutableState<String>,
    showPaywallModal: MutableState<Boolean>,
    errorMessage: MutableState<String?>
) {
    val result = mainViewModel.fetchBotFromTelegram(botToken)
    // A failed fetch shows its message, as Check token does.
    result.onFailure { errorMessage.value = it.message ?: "Failed to fetch bot details from Telegram." }
    if (result.isSuccess) {
        val fetchedBot = result.getOrThrow()
        val addResult = mainViewModel.addBot(fetchedBot)
        if (addResult.isSuccess) {
            onBotAddedSuccess()
        } else {
            // Every add failure, whatever its cause, opens the plan-limit paywall, with the
            // failure's message as its description when there is one.
            paywallFeatureTitle.value = "Free Plan Limit Reached"
            paywallFeatureDesc.value = addResult.exceptionOrNull()?.message
                ?: "Upgrade to add more bots."
            showPaywallModal.value = true
        }
    }
}
