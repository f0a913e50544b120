/*
 * Seeds three tasks through TaskRepository, starts the app signed in, and checks the task summary
 * and the task list on Main as the sort changes, completed tasks are hidden, and a task is
 * completed. shownTasks reads the text of every toggleable node, which gives the task rows in
 * their on-screen order.
 */
package com.lannerix.app.elrozo

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.lannerix.app.domain.model.Task
import com.lannerix.app.domain.repository.TaskRepository
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A phone's height: Main's links and navigation bar leave Robolectric's default 470dp one task row.
@Config(qualifiers = "w360dp-h800dp")
@RunWith(RobolectricTestRunner::class)
class TasksOnMainTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Task rows and the "Show completed" switch are all toggleable; subtracting the switch's label
     * leaves only the task titles.
     */
    private fun shownTasks() = rule.onAllNodes(isToggleable()).fetchSemanticsNodes()
        .map { it.config[SemanticsProperties.Text].joinToString() } - "Show completed"

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun summaryListSortFilterAndCompleting() {
        runBlocking {
            val tasks = GlobalContext.get().get<TaskRepository>()
            tasks.upsertTask(Task("alpha", createdDate = 1_000))
            tasks.upsertTask(Task("Beta", createdDate = 2_000))
            tasks.upsertTask(Task("gamma", isCompleted = true, createdDate = 3_000))
        }
        startSignedIn()

        rule.waitForText("1 of 3 tasks completed")
        // The default order is newest created first: gamma (3000), Beta (2000), alpha (1000).
        rule.waitFor { shownTasks() == listOf("gamma", "Beta", "alpha") }

        rule.onNodeWithText("Title A-Z").performClick()
        // "alpha" before "Beta" shows the title sort ignores case, since plain character order
        // would put "B" ahead of "a".
        rule.waitFor { shownTasks() == listOf("alpha", "Beta", "gamma") }

        rule.onNodeWithText("Show completed").performClick()
        // Toggling "Show completed" hides gamma, the only completed task.
        rule.waitFor { shownTasks() == listOf("alpha", "Beta") }

        rule.onNodeWithText("alpha").performClick()
        // Completing alpha raises the count to 2 of 3, and alpha leaves the list because completed
        // tasks are now hidden.
        rule.waitForText("2 of 3 tasks completed")
        rule.waitUntilDoesNotExist(hasText("alpha"), 10_000)
    }
}
