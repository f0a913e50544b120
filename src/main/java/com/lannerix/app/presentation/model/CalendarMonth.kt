/*
 * Pairs a month number with a list of CalendarDay values.
 */
package com.lannerix.app.presentation.model

import com.lannerix.app.domain.model.CalendarDay

data class CalendarMonth(
    val monthNumber: Int,
    val days: List<CalendarDay>
)
