/*
 * Holds one Telegram bot's identity, token, capability flags, counters, health, module settings
 * and recent activity, plus helpers that derive a masked token and a profile link.
 */
package com.lannerix.app.elrozo.presentation.tgbot

import kotlinx.serialization.Serializable

/**
 * The default activity timestamps are computed from the current clock whenever an instance is
 * built without that argument, so they stay relative to creation time.
 */
@Serializable
data class TgBot(
    val id: Long,
    val name: String,
    val username: String,
    val token: String,
    val canJoinGroups: Boolean = false,
    val canReadAllGroupMessages: Boolean = false,
    val supportsInlineQueries: Boolean = false,
    val userCount: Int = 142,
    val maxUsers: Int = 500,
    val messagesSentCount: Long = 1840L,
    val isOnline: Boolean = true,
    val healthStats: BotHealthStats = BotHealthStats(),
    val modulesConfig: TgModulesConfig = TgModulesConfig(),
    val recentActivities: List<BotActivityItem> = listOf(
        BotActivityItem("1", System.currentTimeMillis() - 15 * 60 * 1000, "JOIN", "User @alex joined the bot"),
        BotActivityItem("2", System.currentTimeMillis() - 45 * 60 * 1000, "BROADCAST", "Broadcast campaign sent to 85 active users"),
        BotActivityItem("3", System.currentTimeMillis() - 90 * 60 * 1000, "F_SUB", "Channel membership verified for 12 new users"),
        BotActivityItem("4", System.currentTimeMillis() - 3 * 60 * 60 * 1000, "MODULE", "Welcome greeting message updated")
    ),
    val createdAt: Long = 0L
) {
    /**
     * Tokens longer than 10 characters keep their first 6 and last 4 characters around "...", so a
     * 12-character token becomes 13 characters. Shorter or empty tokens become a fixed "******"
     * and show none of their characters.
     */
    fun getMaskedToken(): String {
        return if (token.length > 10) {
            token.take(6) + "..." + token.takeLast(4)
        } else {
            "******"
        }
    }

    /**
     * A blank username yields an empty string rather than a link, so callers should check for
     * empty before opening it.
     */
    fun getTelegramLink(): String {
        return if (username.isNotBlank()) "https://t.me/$username" else ""
    }
}
