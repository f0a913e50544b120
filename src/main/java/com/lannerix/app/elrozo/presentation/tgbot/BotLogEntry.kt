/*
 * Holds one serializable log record with an id, timestamp, title, details and a level that
 * defaults to INFO.
 */
package com.lannerix.app.elrozo.presentation.tgbot

import kotlinx.serialization.Serializable

@Serializable
data class BotLogEntry(
    val id: String,
    val timestamp: Long,
    val level: String = "INFO",
    val title: String,
    val details: String
)
