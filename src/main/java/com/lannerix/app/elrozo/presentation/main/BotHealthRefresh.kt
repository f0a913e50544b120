/*
 * Marks one stored Telegram bot online or offline with new health stats, then rewrites the whole
 * saved bot list.
 */
package com.lannerix.app.elrozo.presentation.main

import com.lannerix.app.elrozo.presentation.tgbot.BotHealthStats
import com.lannerix.app.preferences.domain.model.stringPreferencesKey

import kotlinx.coroutines.flow.first
import kotlinx.serialization.encodeToString

/**
 * An unknown botId leaves every bot unchanged, but the list is still saved.
 */
internal suspend fun MainViewModel.updateBotHealth(botId: Long, healthy: Boolean, stats: BotHealthStats) {
    // first() takes one snapshot of botsList instead of collecting it.
    val currentBots = botsList.first()
    val updatedBots = currentBots.map { b ->
        if (b.id == botId) b.copy(isOnline = healthy, healthStats = stats) else b
    }
    // The full list replaces the stored tg_bots_json value.
    savePreference(stringPreferencesKey("tg_bots_json"), jsonHelper.encodeToString(updatedBots))
}
