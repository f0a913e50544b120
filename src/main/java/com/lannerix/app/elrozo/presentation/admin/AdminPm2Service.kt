/*
 * Holds one service's name, status, memory and CPU figures as a serializable record.
 */
package com.lannerix.app.elrozo.presentation.admin

import kotlinx.serialization.Serializable

/**
 * Decoding can omit any field; its default is used, so status becomes "online".
 */
@Serializable
data class AdminPm2Service(
    val name: String = "",
    val status: String = "online",
    val memory_mb: Double = 0.0,
    val cpu_pct: Double = 0.0,
)
