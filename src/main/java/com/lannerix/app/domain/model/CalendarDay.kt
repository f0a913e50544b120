/*
 * Holds one calendar day as its day of the month.
 */
package com.lannerix.app.domain.model

data class CalendarDay(val dayOfMonth: Int)
