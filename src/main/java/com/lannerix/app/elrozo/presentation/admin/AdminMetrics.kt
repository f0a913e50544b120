/*
 * Carries admin dashboard totals and a plan breakdown as one serializable record.
 */
package com.lannerix.app.elrozo.presentation.admin

import kotlinx.serialization.Serializable

/**
 * Property names are the serialized keys, and any absent key decodes to its default.
 */
@Serializable
data class AdminMetrics(
    val total_users: Int = 0,
    val total_bots: Int = 0,
    val active_bots: Int = 0,
    val total_subscribers: Int = 0,
    val plans: AdminPlansBreakdown = AdminPlansBreakdown(),
    val estimated_mrr: Int = 0
)
