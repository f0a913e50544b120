/*
 * Carries CPU, RAM and disk usage as percentages and gigabytes, plus AdminPm2Service entries, as a
 * kotlinx.serialization model.
 */
package com.lannerix.app.elrozo.presentation.admin

import kotlinx.serialization.Serializable

/**
 * Defaults make every key optional, so a missing key decodes as 0.0 or an empty list; property
 * names are used as keys exactly as written.
 */
@Serializable
data class AdminSystemStats(
    val cpu_percent: Double = 0.0,
    val ram_percent: Double = 0.0,
    val ram_used_gb: Double = 0.0,
    val ram_total_gb: Double = 0.0,
    val disk_percent: Double = 0.0,
    val disk_used_gb: Double = 0.0,
    val disk_total_gb: Double = 0.0,
    val pm2_services: List<AdminPm2Service> = emptyList()
)
