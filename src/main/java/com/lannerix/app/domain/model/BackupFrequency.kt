/*
 * Lists the two backup schedules, daily and weekly.
 */
package com.lannerix.app.domain.model

enum class BackupFrequency { DAILY, WEEKLY }
