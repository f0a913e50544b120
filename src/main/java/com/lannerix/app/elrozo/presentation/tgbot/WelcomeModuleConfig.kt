/*
 * Holds the bot's welcome message settings: an on/off switch, the text, an optional media link and
 * two labelled link buttons, each with a default.
 */
package com.lannerix.app.elrozo.presentation.tgbot

import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, a field missing from the input takes its default, and mediaUrl may
 * be null.
 */
@Serializable
data class WelcomeModuleConfig(
    val isEnabled: Boolean = true,
    val messageText: String = "Welcome to our Bot!\nUse the buttons below to explore our features and services.",
    val mediaUrl: String? = null,
    val button1Text: String = "Join Updates Channel",
    val button1Url: String = "https://t.me/telegram",
    val button2Text: String = "Help and Support",
    val button2Url: String = "https://t.me/BotFather"
)
