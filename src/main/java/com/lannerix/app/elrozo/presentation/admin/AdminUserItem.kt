/*
 * Carries one user record with its plan, tenant and bot and subscriber counts; every field has a
 * default, so decoding tolerates absent keys.
 */
package com.lannerix.app.elrozo.presentation.admin

import kotlinx.serialization.Serializable

@Serializable
data class AdminUserItem(
    val id: String = "",
    val email: String = "",
    val full_name: String = "",
    val status: String = "active",
    val is_superuser: Boolean = false,
    val plan_id: String = "free",
    val tenant_id: String? = null,
    val tenant_status: String = "active",
    val bots_count: Int = 0,
    val subscribers_count: Int = 0,
    val created_at: String? = null,
)
