/*
 * Runs one health ping for a bot and updates Compose state.
 */
package com.lannerix.app.elrozo.presentation.tgbot

import androidx.compose.runtime.MutableState

suspend fun runBotHealthCheck(
    onPingHealth: suspend (Long) -> Result<BotHealthStats>,
    bot: TgBot,
    isChecking: MutableState<Boolean>,
    currentStats: MutableState<BotHealthStats>
) {
    val res = onPingHealth(bot.id)
    // Cleared whether or not the ping succeeded; failures keep the previous stats.
    isChecking.value = false
    if (res.isSuccess) {
        currentStats.value = res.getOrThrow()
    }
}
