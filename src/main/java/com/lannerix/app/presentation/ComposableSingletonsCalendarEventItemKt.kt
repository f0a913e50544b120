/*
 * Holds reusable composable lambdas for previewing one sample calendar event. Each preview lambda
 * builds a LazyColumn padded by 8dp and passes its matching item lambda as the content of a single
 * item.
 */
package com.lannerix.app.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

// Shared composable content for the two CalendarEventItem previews.
object ComposableSingletonsCalendarEventItemKt {
    /**
     * Has a LazyItemScope receiver so it fits item(content = ...). Draws
     * calendarEventItemPreviewSample with an empty trailing lambda.
     */
    internal val calendarEventItemPreviewItem: @Composable LazyItemScope.() -> Unit = {
        CalendarEventItem(calendarEventItemPreviewSample) {}
    }

    internal val calendarEventItemPreview: @Composable () -> Unit = {
        LazyColumn(contentPadding = PaddingValues(8.dp)) {
            // A single item call, so the list shows exactly one entry.
            item(content = calendarEventItemPreviewItem)
        }
    }

    /**
     * Same body as calendarEventItemPreviewItem; nothing here applies a dark theme.
     */
    internal val calendarEventItemDarkPreviewItem: @Composable LazyItemScope.() -> Unit = {
        CalendarEventItem(calendarEventItemPreviewSample) {}
    }

    internal val calendarEventItemDarkPreview: @Composable () -> Unit = {
        LazyColumn(contentPadding = PaddingValues(8.dp)) {
            // Same layout as calendarEventItemPreview, but it draws calendarEventItemDarkPreviewItem.
            item(content = calendarEventItemDarkPreviewItem)
        }
    }
}
