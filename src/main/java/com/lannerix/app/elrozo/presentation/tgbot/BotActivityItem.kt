/*
 * Holds one serializable record: string id, Long timestamp, type and description.
 */
package com.lannerix.app.elrozo.presentation.tgbot

import kotlinx.serialization.Serializable

@Serializable
data class BotActivityItem(
    val id: String,
    val timestamp: Long,
    val type: String,
    val description: String
)
