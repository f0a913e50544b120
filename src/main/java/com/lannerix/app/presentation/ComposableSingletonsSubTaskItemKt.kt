/*
 * Builds a composable lambda that stacks three SubTaskItem rows in a Column aligned to the top and
 * start, each given two empty lambdas as its callbacks.
 */
package com.lannerix.app.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.lannerix.app.domain.model.SubTask

object ComposableSingletonsSubTaskItemKt {
    // Sample sub-tasks, open and done, with no-op callbacks
    internal val subTaskItemsPreview: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SubTaskItem(
                SubTask(
                    "Plan the weekend"
                ),
                { },
                { }
            )
            // This title is far longer than the others, so the rows show titles of very different
            // lengths.
            SubTaskItem(
                SubTask(
                    "Pick up groceries and prepare meals for the week"
                ),
                { },
                { }
            )
            // Only this row passes true as a second SubTask argument; the rows above use the
            // one-argument form.
            SubTaskItem(
                SubTask(
                    "Book the tickets",
                    true
                ),
                { },
                { }
            )
        }
    }
}
