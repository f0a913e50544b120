/*
 * Serializable reply carrying a phone number and code hash.
 */
package com.lannerix.app.elrozo.data.api

import kotlinx.serialization.Serializable

/**
 * A missing expires_in in the decoded input defaults to 300.
 */
@Serializable
data class TelegramSessionSendCodeResponse(
    val phone_number: String,
    val phone_code_hash: String,
    val expires_in: Int = 300
)
