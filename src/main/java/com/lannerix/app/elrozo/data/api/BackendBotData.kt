/*
 * Serializable bot record whose status, total_users and created_at take their defaults when the
 * decoded input leaves them out.
 */
package com.lannerix.app.elrozo.data.api

import kotlinx.serialization.Serializable

@Serializable
data class BackendBotData(
    val id: String,
    val name: String,
    val username: String,
    val status: String = "active",
    val total_users: Int = 0,
    val created_at: String = "",
)
