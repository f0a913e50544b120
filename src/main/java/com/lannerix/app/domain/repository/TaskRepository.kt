/*
 * Defines the task operations the domain uses: paged, searched and single reads, upsert, a
 * completion toggle and a completed-versus-total summary.
 */
package com.lannerix.app.domain.repository

import androidx.paging.PagingData
import com.lannerix.app.domain.model.Task
import com.lannerix.app.domain.model.TaskSummary
import com.lannerix.app.preferences.domain.model.SortOrder
import kotlinx.coroutines.flow.Flow

interface TaskRepository {
    /**
     * When showCompleted is false, finished tasks are left out.
     */
    fun getPagedTasks(sortOrder: SortOrder, showCompleted: Boolean): Flow<PagingData<Task>>

    fun searchPagedTasks(query: String): Flow<PagingData<Task>>

    /** Tasks whose title contains query (all tasks for ""), newest first, at most limit of them. */
    fun searchTasks(query: String, limit: Int): Flow<List<Task>>

    suspend fun getTask(id: String): Task?

    suspend fun upsertTask(task: Task)

    /**
     * In TaskRepositoryImpl this also sets updatedDate to the current time.
     */
    suspend fun updateTaskCompleted(id: String, completed: Boolean)

    suspend fun getTaskSummary(): TaskSummary
}
