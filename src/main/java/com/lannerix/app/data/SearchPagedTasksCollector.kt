/*
 * Forwards each paged batch of TaskEntity rows to the downstream collector as paged Task models,
 * converting items with toTask while keeping one downstream emission per upstream emission.
 */
package com.lannerix.app.data

import androidx.paging.PagingData
import androidx.paging.map

import com.lannerix.app.database.entity.TaskEntity
import com.lannerix.app.database.entity.toTask
import com.lannerix.app.domain.model.Task

import kotlinx.coroutines.flow.FlowCollector

class SearchPagedTasksCollector(private val downstream: FlowCollector<PagingData<Task>>) :
    FlowCollector<PagingData<TaskEntity>> {
    /**
     * Suspends until the downstream collector has handled the mapped value.
     */
    override suspend fun emit(value: PagingData<TaskEntity>) {
        // PagingData.map is applied lazily to each item as its page loads.
        downstream.emit(value.map { it.toTask() })
    }
}
