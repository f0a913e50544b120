/*
 * Serializable pair of system stats and metrics, each defaulting to a new empty instance.
 */
package com.lannerix.app.elrozo.presentation.admin

import kotlinx.serialization.Serializable

@Serializable
data class AdminOverviewData(
    val system: AdminSystemStats = AdminSystemStats(),
    val metrics: AdminMetrics = AdminMetrics()
)
