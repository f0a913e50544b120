/*
 * Lets a collector of domain tasks collect a flow of task rows: each emitted list is converted
 * with toTask and passed downstream in the same order.
 */
package com.lannerix.app.data

import com.lannerix.app.database.entity.TaskEntity
import com.lannerix.app.database.entity.toTask
import com.lannerix.app.domain.model.Task

import kotlinx.coroutines.flow.FlowCollector

class LimitedTasksCollector(private val downstream: FlowCollector<List<Task>>) :
    FlowCollector<List<TaskEntity>> {
    override suspend fun emit(value: List<TaskEntity>) {
        downstream.emit(value.map { it.toTask() })
    }
}
