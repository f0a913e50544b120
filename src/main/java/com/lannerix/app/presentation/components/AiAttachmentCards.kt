/*
 * Draws compact cards for a note, a task, or calendar events, each with an optional Remove action.
 * All three share a private frame capped at 240 dp wide and differ only in the column content
 * passed to it. Previews render each card on its own and all three side by side in a single flow
 * row.
 */
package com.lannerix.app.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ContextualFlowRow
import androidx.compose.foundation.layout.ContextualFlowRowOverflow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lannerix.app.domain.model.Note
import com.lannerix.app.domain.model.Task
import java.text.DateFormat
import java.util.Date

/**
 * This is the shared frame. Content fills the left column, and when removable is true a Remove
 * text on the right calls onRemove.
 */
@Composable
private fun AttachmentCard(removable: Boolean, onRemove: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    Card(Modifier.widthIn(max = 240.dp).padding(4.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight with fill = false lets the content take only the width it needs, up to the
            // space left beside Remove. Long text therefore ellipsizes instead of pushing Remove
            // out of the 240 dp card.
            Column(Modifier.weight(1f, fill = false), content = content)
            if (removable) {
                Text("Remove", Modifier.clickable(onClick = onRemove).padding(8.dp), color = MaterialTheme.colorScheme.primary)
            }
        }
    }
}

/**
 * onRemove defaults to a no-op, so a read-only card only needs removable = false.
 */
@Composable
fun NoteAttachmentCard(note: Note, removable: Boolean, onRemove: () -> Unit = {}) {
    AttachmentCard(removable, onRemove) {
        Column(Modifier.padding(8.dp)) {
            // The title is cut to one line and the content to two, each ending in an ellipsis.
            Text(note.title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleSmall)
            Text(note.content, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
        }
    }
}

@Composable
fun TaskAttachmentCard(task: Task, removable: Boolean, onRemove: () -> Unit = {}) {
    AttachmentCard(removable, onRemove) {
        Column(Modifier.padding(8.dp)) {
            // Completed tasks get a check-mark prefix before the title.
            Text(
                (if (task.isCompleted) "✓ " else "") + task.title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleSmall
            )
            Text(task.description, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
            if (task.subTasks.isNotEmpty()) {
                // Counts finished sub-tasks against the total, so 2 done out of 5 shows "2/5
                // sub-tasks". The line is hidden when there are no sub-tasks.
                Text("${task.subTasks.count { it.isCompleted }}/${task.subTasks.size} sub-tasks", style = MaterialTheme.typography.bodySmall)
            }
            // A due date of 0 or below is treated as unset. Otherwise it is epoch milliseconds,
            // shown in the default date style.
            if (task.dueDate > 0) {
                Text("Due ${DateFormat.getDateInstance().format(Date(task.dueDate))}", style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

@Composable
fun CalendarEventsAttachmentCard(removable: Boolean, onRemove: () -> Unit = {}) {
    // No event data is passed in, so this card's content cannot vary with the events.
    AttachmentCard(removable, onRemove, ComposableSingletonsAiAttachmentCardsKt.calendarEventsCardContent)
}

@Preview
@Composable
private fun NoteAttachmentCardPreview() = ComposableSingletonsAiAttachmentCardsKt.noteAttachmentCardPreview()

@Preview
@Composable
private fun TaskAttachmentCardPreview() = ComposableSingletonsAiAttachmentCardsKt.taskAttachmentCardPreview()

@Preview
@Composable
private fun CalendarEventsAttachmentCardPreview() = ComposableSingletonsAiAttachmentCardsKt.calendarEventsAttachmentCardPreview()

@OptIn(ExperimentalLayoutApi::class)
@Preview
@Composable
private fun AttachmentCardsRowPreview() {
    val cards = ComposableSingletonsAiAttachmentCardsKt
    // itemCount 3 with maxLines 1 keeps all cards on one line, showing an expand indicator when
    // they do not fit. The index picks which of the three preview cards to draw at each position.
    ContextualFlowRow(
        itemCount = 3,
        maxLines = 1,
        overflow = ContextualFlowRowOverflow.expandIndicator(cards.emptyOverflowIndicator)
    ) { index ->
        listOf(cards.noteAttachmentCardPreview, cards.taskAttachmentCardPreview, cards.calendarEventsAttachmentCardPreview)[index]()
    }
}
