/*
 * Turns a flow of task entity lists into a flow of task lists by passing every upstream emission
 * through a LimitedTasksCollector.
 */
package com.lannerix.app.data

import com.lannerix.app.database.entity.TaskEntity
import com.lannerix.app.domain.model.Task

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LimitedTasksFlow(private val upstream: Flow<List<TaskEntity>>) :
    Flow<List<Task>> {
    override suspend fun collect(collector: FlowCollector<List<Task>>) {
        // Each collect subscribes to upstream again, with a new collector wrapping this caller's.
        upstream.collect(LimitedTasksCollector(collector))
    }
}
