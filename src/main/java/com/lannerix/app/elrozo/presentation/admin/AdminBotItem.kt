/*
 * One bot record decoded with kotlinx.serialization; every field has a default, so payloads may
 * omit any key.
 */
package com.lannerix.app.elrozo.presentation.admin

import kotlinx.serialization.Serializable

/**
 * Property names are the serialized keys as written; an absent status decodes as "active", an
 * absent created_at as null.
 */
@Serializable
data class AdminBotItem(
    val id: String = "",
    val name: String = "",
    val username: String = "",
    val status: String = "active",
    val subscribers_count: Int = 0,
    val tenant_name: String = "",
    val created_at: String? = null
)
