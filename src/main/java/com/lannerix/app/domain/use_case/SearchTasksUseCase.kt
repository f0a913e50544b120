/*
 * Offers task search in two forms: a capped list stream, and a paged stream for scrolling lists.
 */
package com.lannerix.app.domain.use_case

import androidx.paging.PagingData
import com.lannerix.app.domain.model.Task
import com.lannerix.app.domain.repository.TaskRepository
import kotlinx.coroutines.flow.Flow

/**
 * Matches task titles; an empty query matches every task.
 */
class SearchTasksUseCase(private val repository: TaskRepository) {
    /**
     * The Int.MAX_VALUE default means no practical cap, and ElroZoAppFunctions.searchTasks relies
     * on that default.
     */
    operator fun invoke(query: String, limit: Int = Int.MAX_VALUE): Flow<List<Task>> =
        repository.searchTasks(query, limit)

    fun paged(query: String): Flow<PagingData<Task>> = repository.searchPagedTasks(query)
}
