package com.lannerix.app.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

// Shared composable content for the two CalendarEventItem previews.
object ComposableSingletonsCalendarEventItemKt {
    /**
     * Stored as a val so the same lambda instance is reused on every recomposition; the trailing
     * lambda does nothing.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        CalendarEventItem(calendarEventItemPreviewSample) {}
    }

    internal val lambda2: @Composable () -> Unit = {
        LazyColumn(contentPadding = PaddingValues(8.dp)) {
            // Exactly one item, so the list shows a single CalendarEventItem inset by 8dp.
            item(content = lambda1)
        }
    }

    internal val lambda3: @Composable LazyItemScope.() -> Unit = {
        CalendarEventItem(calendarEventItemPreviewSample) {}
    }

    internal val lambda4: @Composable () -> Unit = {
        LazyColumn(contentPadding = PaddingValues(8.dp)) {
            // Same layout as lambda2, but it draws lambda3.
            item(content = lambda3)
        }
    }
}
