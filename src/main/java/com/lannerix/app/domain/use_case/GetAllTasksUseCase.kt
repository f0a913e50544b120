/*
 * Passes the sort order and the showCompleted flag unchanged to the task repository's paged
 * stream.
 */
package com.lannerix.app.domain.use_case

import androidx.paging.PagingData
import com.lannerix.app.domain.model.Task
import com.lannerix.app.domain.repository.TaskRepository
import com.lannerix.app.preferences.domain.model.SortOrder
import kotlinx.coroutines.flow.Flow

class GetAllTasksUseCase(private val repository: TaskRepository) {
    /**
     * Paged access is the only way in; this use case has no invoke operator.
     */
    fun paged(sortOrder: SortOrder, showCompleted: Boolean): Flow<PagingData<Task>> =
        repository.getPagedTasks(sortOrder, showCompleted)
}
