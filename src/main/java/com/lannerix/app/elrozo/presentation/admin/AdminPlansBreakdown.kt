/*
 * Serializable counts for free, pro and business plans, each zero when absent.
 */
package com.lannerix.app.elrozo.presentation.admin

import kotlinx.serialization.Serializable

@Serializable
data class AdminPlansBreakdown(
    val free: Int = 0,
    val pro: Int = 0,
    val business: Int = 0
)
