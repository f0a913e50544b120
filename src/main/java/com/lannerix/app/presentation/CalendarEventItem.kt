/*
 * Renders one calendar event as a clickable card showing its title, its start to end time range
 * and an optional location. Light and dark previews draw it too.
 */
package com.lannerix.app.presentation

import android.content.res.Configuration
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.text.DateFormat
import java.util.Date

/**
 * Start and end are epoch milliseconds, because they go straight into Date. An empty location by
 * default means the card leaves out that line.
 */
data class CalendarEvent(val title: String, val start: Long, val end: Long, val location: String = "")

/**
 * The sample runs for one hour from the epoch, 0 to 3,600,000 ms.
 */
internal val calendarEventItemPreviewSample = CalendarEvent("Team meeting", 0L, 3_600_000L, "Room 4")

@Composable
fun CalendarEventItem(event: CalendarEvent, onClick: (CalendarEvent) -> Unit) {
    /**
     * The short time format follows the device locale and default time zone, so the sample's times
     * appear shifted by the zone offset.
     */
    val time = DateFormat.getTimeInstance(DateFormat.SHORT)
    Card(onClick = { onClick(event) }, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Column(Modifier.padding(12.dp)) {
            Text(event.title, style = MaterialTheme.typography.titleMedium)
            Text("${time.format(Date(event.start))} - ${time.format(Date(event.end))}", style = MaterialTheme.typography.bodyMedium)
            // A blank or whitespace-only location draws nothing instead of an empty line.
            if (event.location.isNotBlank()) Text(event.location, style = MaterialTheme.typography.bodySmall)
        }
    }
}

@Preview
@Composable
private fun CalendarEventItemPreview() = ComposableSingletonsCalendarEventItemKt.calendarEventItemPreview()

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun CalendarEventItemDarkPreview() = ComposableSingletonsCalendarEventItemKt.calendarEventItemDarkPreview()
