package com.lannerix.app.elrozo.presentation.tgbot

import kotlinx.serialization.Serializable

/**
 * A missing isPremium field decodes as true; price is kept as text.
 */
@Serializable
data class ReadyToUseBotTemplate(
    val id: String,
    val name: String,
    val category: String,
    val description: String,
    val priceString: String,
    val isPremium: Boolean = true,
    val features: List<String>,
)
