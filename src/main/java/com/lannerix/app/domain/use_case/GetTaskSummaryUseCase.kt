/*
 * Asks the task repository for its TaskSummary in one suspending call, with no arguments and no
 * caching here.
 */
package com.lannerix.app.domain.use_case

import com.lannerix.app.domain.model.TaskSummary
import com.lannerix.app.domain.repository.TaskRepository

class GetTaskSummaryUseCase(private val repository: TaskRepository) {
    suspend operator fun invoke(): TaskSummary = repository.getTaskSummary()
}
