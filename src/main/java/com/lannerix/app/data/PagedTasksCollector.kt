/*
 * Converts each paging snapshot of task entities into a snapshot of tasks and hands it downstream,
 * one output per input, in upstream order.
 */
package com.lannerix.app.data

import androidx.paging.PagingData
import androidx.paging.map

import com.lannerix.app.database.entity.TaskEntity
import com.lannerix.app.database.entity.toTask
import com.lannerix.app.domain.model.Task

import kotlinx.coroutines.flow.FlowCollector

class PagedTasksCollector(private val downstream: FlowCollector<PagingData<Task>>) :
    FlowCollector<PagingData<TaskEntity>> {
    override suspend fun emit(value: PagingData<TaskEntity>) {
        // PagingData.map runs toTask on each item as its page loads, so this emit does not walk
        // the items itself.
        downstream.emit(value.map { it.toTask() })
    }
}
