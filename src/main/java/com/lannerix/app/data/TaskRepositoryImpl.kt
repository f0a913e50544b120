/*
 * Serves tasks from TaskDao: paged and limited queries are wrapped into flows of Task, and single
 * reads and writes convert one row at a time between Task and TaskEntity.
 */
package com.lannerix.app.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import com.lannerix.app.database.dao.TaskDao
import com.lannerix.app.database.entity.TaskEntity
import com.lannerix.app.database.entity.toTask
import com.lannerix.app.database.entity.toTaskEntity
import com.lannerix.app.domain.model.Task
import com.lannerix.app.domain.model.TaskSummary
import com.lannerix.app.domain.repository.TaskRepository
import com.lannerix.app.preferences.domain.model.SortOrder
import kotlinx.coroutines.flow.Flow

class TaskRepositoryImpl(private val taskDao: TaskDao) : TaskRepository {
    /**
     * The DAO's CASE clauses test sortOrder.ordinal, so the order of SortOrder's constants must
     * match the numbers in that query.
     */
    override fun getPagedTasks(sortOrder: SortOrder, showCompleted: Boolean): Flow<PagingData<Task>> =
        PagedTasksFlow(pager { taskDao.getPagedTasks(sortOrder.ordinal, showCompleted) })

    override fun searchPagedTasks(query: String): Flow<PagingData<Task>> =
        SearchPagedTasksFlow(pager { taskDao.searchPagedTasks(query) })

    override fun searchTasks(query: String, limit: Int): Flow<List<Task>> =
        LimitedTasksFlow(taskDao.searchTasks(query, limit))

    override suspend fun getTask(id: String): Task? = taskDao.getTask(id)?.toTask()

    override suspend fun upsertTask(task: Task) = taskDao.upsertTask(task.toTaskEntity())

    /**
     * updatedDate is stamped with the current time in the same UPDATE; an unknown id changes no
     * row.
     */
    override suspend fun updateTaskCompleted(id: String, completed: Boolean) =
        taskDao.updateCompleted(id, completed, System.currentTimeMillis())

    override suspend fun getTaskSummary(): TaskSummary =
        TaskSummary(total = taskDao.countTasks(), completed = taskDao.countCompletedTasks())

    /**
     * Pager calls source again after every invalidation, so it must return a new PagingSource each
     * time, which the DAO lambdas above do.
     */
    private fun pager(source: () -> PagingSource<Int, TaskEntity>): Flow<PagingData<TaskEntity>> =
        Pager(PagingConfig(pageSize = 20), pagingSourceFactory = source).flow
}
