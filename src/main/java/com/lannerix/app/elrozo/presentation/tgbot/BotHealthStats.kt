/*
 * Serializable snapshot of a bot's health, whose defaults describe a healthy, online bot with zero
 * ping timestamp.
 */
package com.lannerix.app.elrozo.presentation.tgbot

import kotlinx.serialization.Serializable

@Serializable
data class BotHealthStats(
    val latencyMs: Long = 95,
    val statusText: String = "Online and Responsive",
    val lastPingTimestamp: Long = 0L,
    val isHealthy: Boolean = true,
    val gatewayStatus: String = "HTTP 200 OK • Gateway Healthy"
)
