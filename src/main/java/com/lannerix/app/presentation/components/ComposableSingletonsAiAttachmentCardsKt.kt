/*
 * Holds composable lambdas as fields of a single object, so each lambda is built once and the same
 * instance is reused on every read. There are two kinds of lambda: layout pieces, which are an
 * empty overflow indicator for a contextual flow row and the body of the calendar-events card, and
 * preview lambdas that render the note, task and calendar attachment cards with sample data.
 */
package com.lannerix.app.presentation.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ContextualFlowRowOverflowScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.lannerix.app.domain.model.Note
import com.lannerix.app.domain.model.SubTask
import com.lannerix.app.domain.model.Task
import com.lannerix.app.ui.Res
import com.lannerix.app.ui.calendar
import com.lannerix.app.ui.calendar_events_next_7_days
import com.lannerix.app.ui.ic_calendar

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * The opt-in is required because ContextualFlowRowOverflowScope belongs to the experimental layout
 * API.
 */
@OptIn(ExperimentalLayoutApi::class)
object ComposableSingletonsAiAttachmentCardsKt {

    // Flow row overflow indicator that draws nothing
    internal val emptyOverflowIndicator: @Composable ContextualFlowRowOverflowScope.() -> Unit = {}

    // Card content: calendar icon followed by the "next 7 days" label
    internal val calendarEventsCardContent: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The calendar string serves as the content description, so accessibility services
            // announce the icon.
            Icon(
                painter = painterResource(Res.drawable.ic_calendar),
                contentDescription = stringResource(Res.string.calendar),
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.onBackground
            )
            // Leaves a fixed 6 dp gap between the icon and the label.
            Spacer(Modifier.width(6.dp))
            // Long labels, such as translations in narrow cards, wrap to at most two lines and are
            // then cut with an ellipsis.
            Text(
                text = stringResource(Res.string.calendar_events_next_7_days),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    /**
     * The 20-character title is repeated with no separator, giving a 60-character string that
     * exercises truncation.
     */
    internal val noteAttachmentCardPreview: @Composable () -> Unit = {
        NoteAttachmentCard(
            note = Note(
                title = "Test note Note Title".repeat(3),
                content = "Note Content",
                id = "1"
            ),
            removable = true
        )
    }

    /**
     * The sample task has one default SubTask and the same 60-character repeated-title pattern.
     */
    internal val taskAttachmentCardPreview: @Composable () -> Unit = {
        TaskAttachmentCard(
            task = Task(
                title = "Test task Task Title".repeat(3),
                description = "Task Description",
                isCompleted = false,
                subTasks = listOf(SubTask()),
                dueDate = 12345L,
                id = "1"
            ),
            removable = true
        )
    }

    /**
     * The calendar card takes no data argument, so only the removable flag is set.
     */
    internal val calendarEventsAttachmentCardPreview: @Composable () -> Unit = {
        CalendarEventsAttachmentCard(removable = true)
    }
}
