/*
 * Holds one subscription plan's display data, with prices and limits kept as strings, serializable
 * through kotlinx.serialization.
 */
package com.lannerix.app.elrozo.presentation.tgbot

import kotlinx.serialization.Serializable

/**
 * Because isCurrent and isPopular have defaults, decoded input may omit them and they become
 * false.
 */
@Serializable
data class SubscriptionPlan(
    val id: String,
    val name: String,
    val price: String,
    val priceSuffix: String,
    val maxBots: String,
    val maxUsers: String,
    val features: List<String>,
    val isCurrent: Boolean = false,
    val isPopular: Boolean = false
)
