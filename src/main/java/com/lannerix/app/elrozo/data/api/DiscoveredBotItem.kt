/*
 * Serializable record of name, username and token; decoding requires all three fields.
 */
package com.lannerix.app.elrozo.data.api

import kotlinx.serialization.Serializable

@Serializable
data class DiscoveredBotItem(
    val name: String,
    val username: String,
    val token: String
)
