/*
 * Describes a Telegram bot's user record, with property names matching the JSON keys for
 * kotlinx.serialization.
 */
package com.lannerix.app.elrozo.presentation.tgbot

import kotlinx.serialization.Serializable

/**
 * Defaulted fields may be missing from the JSON; a missing id or first_name makes decoding fail.
 */
@Serializable
data class TelegramBotResult(
    val id: Long,
    val is_bot: Boolean = true,
    val first_name: String,
    val username: String? = null,
    val can_join_groups: Boolean? = null,
    val can_read_all_group_messages: Boolean? = null,
    val supports_inline_queries: Boolean? = null
)
