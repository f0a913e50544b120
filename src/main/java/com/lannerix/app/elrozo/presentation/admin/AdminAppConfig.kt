/*
 * Holds one serializable set of app-wide settings: a maintenance flag, a minimum version string, a
 * notice text and on/off feature switches.
 */
package com.lannerix.app.elrozo.presentation.admin

import kotlinx.serialization.Serializable

/**
 * Property names are used as the serialized keys exactly as written. Any key missing from the
 * input takes its default, so a missing maintenance flag reads as off and a missing feature switch
 * reads as on.
 */
@Serializable
data class AdminAppConfig(
    val maintenance_mode: Boolean = false,
    val min_version: String = "1.0.0",
    val notice: String = "",
    val ai_bot_creation: Boolean = true,
    val telegram_session_login: Boolean = true,
    val telegram_web_login: Boolean = true,
    val bot_marketplace: Boolean = true,
    val payment_gateway: Boolean = true,
    val mcp_tools: Boolean = true,
    val broadcast_studio: Boolean = true,
    val user_registration: Boolean = true,
    val free_tier_enabled: Boolean = true
)
