package com.lannerix.app.presentation

import androidx.compose.runtime.Composable

data class CalendarEvent(val title: String, val start: Long, val end: Long, val location: String = "")

internal val calendarEventItemPreviewSample = CalendarEvent("Team meeting", 0L, 3_600_000L, "Room 4")

@Composable
fun CalendarEventItem(event: CalendarEvent, onClick: (CalendarEvent) -> Unit) {
    throw NotImplementedError("screens")
}
