/*
 * Presents a paged entity flow as a paged task flow: each collect subscribes upstream through a
 * PagedTasksCollector, which maps items to tasks before they reach the caller.
 */
package com.lannerix.app.data

import androidx.paging.PagingData

import com.lannerix.app.database.entity.TaskEntity
import com.lannerix.app.domain.model.Task

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PagedTasksFlow(private val upstream: Flow<PagingData<TaskEntity>>) : Flow<PagingData<Task>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Task>>) {
        // Upstream errors and cancellation reach the caller unchanged, since nothing here catches
        // them.
        upstream.collect(PagedTasksCollector(collector))
    }
}
