/*
 * Fetches one task by id from the task repository; a null result passes through unchanged.
 */
package com.lannerix.app.domain.use_case

import com.lannerix.app.domain.model.Task
import com.lannerix.app.domain.repository.TaskRepository

class GetTaskByIdUseCase(private val repository: TaskRepository) {
    suspend operator fun invoke(id: String): Task? = repository.getTask(id)
}
