/*
 * Serializable broadcast state with an enabled flag, sent and delivered counts, and a last
 * broadcast time that defaults to zero.
 */
package com.lannerix.app.elrozo.presentation.tgbot

import kotlinx.serialization.Serializable

@Serializable
data class BroadcastModuleConfig(
    val isEnabled: Boolean = true,
    val totalBroadcastsSent: Int = 12,
    val lastBroadcastTimestamp: Long = 0,
    val lastDeliveredCount: Int = 142
)
