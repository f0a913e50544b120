package com.lannerix.app.domain.model

/**
 * mood is a score from 1 (TERRIBLE) to 5 (AWESOME).
 */
data class DiaryChartPoint(val date: Long, val mood: Int)
