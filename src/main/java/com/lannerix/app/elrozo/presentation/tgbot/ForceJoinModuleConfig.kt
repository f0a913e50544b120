/*
 * Serializable settings holding a channel username, title and prompt message, plus two flags, with
 * the module disabled by default.
 */
package com.lannerix.app.elrozo.presentation.tgbot

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input that omits a key falls back to the value
 * declared here.
 */
@Serializable
data class ForceJoinModuleConfig(
    val isEnabled: Boolean = false,
    val channelUsername: String = "@my_official_channel",
    val channelTitle: String = "Official Updates Channel",
    val promptMessage: String = "You must join our channel to use this bot.\nPlease join below and tap Check Join.",
    val isVerifiedAdmin: Boolean = true
)
