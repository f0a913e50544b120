/*
 * Models the serialized reply to a Telegram getMe request.
 */
package com.lannerix.app.elrozo.presentation.tgbot

import kotlinx.serialization.Serializable

/**
 * The null defaults let decoding succeed when result or description is absent.
 */
@Serializable
data class TelegramGetMeResponse(
    val ok: Boolean,
    val result: TelegramBotResult? = null,
    val description: String? = null
)
