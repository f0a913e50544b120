/*
 * Wraps a paged entity flow so that each collect subscribes upstream through a
 * SearchPagedTasksCollector, which must emit task PagingData to the caller.
 */
package com.lannerix.app.data

import androidx.paging.PagingData

import com.lannerix.app.database.entity.TaskEntity
import com.lannerix.app.domain.model.Task

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchPagedTasksFlow(private val upstream: Flow<PagingData<TaskEntity>>) : Flow<PagingData<Task>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Task>>) {
        // A new collector per collect call keeps separate collectors from sharing one downstream.
        upstream.collect(SearchPagedTasksCollector(collector))
    }
}
