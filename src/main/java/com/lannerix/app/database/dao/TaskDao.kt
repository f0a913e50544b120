/*
 * Room access to tasks: a paged listing with a chosen sort and a completed filter, title searches
 * as a paging source or a limited flow, lookup, upsert, completion update and counts.
 */
package com.lannerix.app.database.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.lannerix.app.database.entity.TaskEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TaskDao {
    /**
     * sortOrder is a SortOrder ordinal: 0 DATE_DESC, 1 DATE_ASC, 2 TITLE_ASC, 3 TITLE_DESC. Only the
     * matching CASE yields values; the others are NULL for every row and leave the order alone.
     */
    @Query(
        "SELECT * FROM tasks WHERE :showCompleted OR isCompleted = 0 ORDER BY " +
            "CASE WHEN :sortOrder = 0 THEN createdDate END DESC, " +
            "CASE WHEN :sortOrder = 1 THEN createdDate END ASC, " +
            "CASE WHEN :sortOrder = 2 THEN title END COLLATE NOCASE ASC, " +
            "CASE WHEN :sortOrder = 3 THEN title END COLLATE NOCASE DESC"
    )
    /**
     * Room binds showCompleted as 1 or 0, so true lets every row through while false keeps only
     * unfinished tasks; example: sortOrder 3 orders "b", "A", "c" as "c", "b", "A".
     */
    fun getPagedTasks(sortOrder: Int, showCompleted: Boolean): PagingSource<Int, TaskEntity>

    @Query("SELECT * FROM tasks WHERE title LIKE '%' || :query || '%' ORDER BY createdDate DESC")
    fun searchPagedTasks(query: String): PagingSource<Int, TaskEntity>

    /**
     * LIMIT keeps the newest matches; for query "" and limit 5 this gives the five most recently
     * created tasks.
     */
    @Query("SELECT * FROM tasks WHERE title LIKE '%' || :query || '%' ORDER BY createdDate DESC LIMIT :limit")
    fun searchTasks(query: String, limit: Int): Flow<List<TaskEntity>>

    @Query("SELECT * FROM tasks WHERE id = :id")
    suspend fun getTask(id: String): TaskEntity?

    @Upsert
    suspend fun upsertTask(task: TaskEntity)

    @Query("UPDATE tasks SET isCompleted = :completed, updatedDate = :updatedDate WHERE id = :id")
    suspend fun updateCompleted(id: String, completed: Boolean, updatedDate: Long)

    @Query("SELECT COUNT(*) FROM tasks")
    suspend fun countTasks(): Int

    @Query("SELECT COUNT(*) FROM tasks WHERE isCompleted = 1")
    suspend fun countCompletedTasks(): Int
}
