/*
 * Describes one module by id and name, inactive and flagged pro by default.
 */
package com.lannerix.app.elrozo.presentation.tgbot

import kotlinx.serialization.Serializable

@Serializable
data class ProModuleConfig(
    val id: String,
    val name: String,
    val isActive: Boolean = false,
    val isPro: Boolean = true
)
