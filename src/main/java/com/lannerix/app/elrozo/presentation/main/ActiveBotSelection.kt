/*
 * Returns the bot matching activeId, else the first bot, else null when empty.
 */
package com.lannerix.app.elrozo.presentation.main

import com.lannerix.app.elrozo.presentation.tgbot.TgBot

internal fun selectActiveBot(bots: List<TgBot>, activeId: Long): TgBot? =
    bots.find { it.id == activeId } ?: bots.firstOrNull()
