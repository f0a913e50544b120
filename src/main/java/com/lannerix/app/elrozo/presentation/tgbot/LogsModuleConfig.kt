/*
 * Serializable settings for a bot logs module: an enabled flag, a cap of 100 entries, and a
 * default list of four sample log records.
 */
package com.lannerix.app.elrozo.presentation.tgbot

import kotlinx.serialization.Serializable

/**
 * Default timestamps are computed whenever entries is omitted, at construction or when decoding
 * input that lacks it, as current time minus minutes in milliseconds, e.g. 1000 * 60 * 5 = 300000
 * ms; samples run newest first, from 5 to 120 minutes ago.
 */
@Serializable
data class LogsModuleConfig(
    val isEnabled: Boolean = true,
    val maxLogEntries: Int = 100,
    val entries: List<BotLogEntry> = listOf(
        BotLogEntry(
            id = "log-1",
            timestamp = System.currentTimeMillis() - 1000 * 60 * 5,
            level = "INFO",
            title = "/start command triggered",
            details = "User ID: 94820194, Chat type: private"
        ),
        BotLogEntry(
            id = "log-2",
            timestamp = System.currentTimeMillis() - 1000 * 60 * 20,
            level = "SUCCESS",
            title = "Broadcast delivered",
            details = "Delivered to 142 recipients without errors"
        ),
        BotLogEntry(
            id = "log-3",
            timestamp = System.currentTimeMillis() - 1000 * 60 * 55,
            level = "INFO",
            title = "FSub check passed",
            details = "Verified membership in @my_official_channel"
        ),
        BotLogEntry(
            id = "log-4",
            timestamp = System.currentTimeMillis() - 1000 * 60 * 120,
            level = "INFO",
            title = "Telegram API getMe ping",
            details = "Roundtrip latency: 95ms"
        )
    )
)
