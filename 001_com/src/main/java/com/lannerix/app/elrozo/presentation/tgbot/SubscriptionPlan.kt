package com.lannerix.app.elrozo.presentation.tgbot

import kotlinx.serialization.Serializable

/**
 * Missing isCurrent or isPopular in serialized input decode as false.
 */
@Serializable
data class SubscriptionPlan(
    val id: String,
    val name: String,
    val priceFormatted: String,
    val period: String,
    val botLimitText: String,
    val userLimitText: String,
    val features: List<String>,
    val isCurrent: Boolean = false,
    val isPopular: Boolean = false
)
