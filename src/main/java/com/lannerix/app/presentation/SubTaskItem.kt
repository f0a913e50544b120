/*
 * Draws one sub-task row: a checkbox, the title struck through when completed, and a Delete text
 * button. Toggling hands the parent a copy with the new completion flag instead of changing the
 * sub-task itself. The parent must store that copy for the row to update.
 */
package com.lannerix.app.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lannerix.app.domain.model.SubTask

@Composable
fun SubTaskItem(subTask: SubTask, onChange: (SubTask) -> Unit, onDelete: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = subTask.isCompleted, onCheckedChange = { onChange(subTask.copy(isCompleted = it)) })
        // weight(1f) lets the title take all the remaining width, so Delete stays pinned at the
        // end of the row.
        Text(
            subTask.title,
            modifier = Modifier.weight(1f),
            textDecoration = if (subTask.isCompleted) TextDecoration.LineThrough else null
        )
        // Padding comes after clickable, so the 8 dp margin is inside the touch area.
        Text("Delete", Modifier.clickable(onClick = onDelete).padding(8.dp), color = MaterialTheme.colorScheme.primary)
    }
}

@Preview
@Composable
private fun SubTaskItemPreview() = ComposableSingletonsSubTaskItemKt.subTaskItemsPreview()
