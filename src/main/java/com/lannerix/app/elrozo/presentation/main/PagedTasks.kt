/*
 * Streams paged tasks from getAllTasks into a flow collector, using a sort order and a
 * show-completed flag.
 */
package com.lannerix.app.elrozo.presentation.main

import androidx.paging.PagingData

import com.lannerix.app.domain.model.Task
import com.lannerix.app.preferences.domain.model.SortOrder

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun MainViewModel.emitPagedTasks(
    collector: FlowCollector<PagingData<Task>>,
    selection: Pair<SortOrder, Boolean>,
) {
    val (sortOrder, showCompleted) = selection
    // emitAll suspends until the paged flow ends, forwarding every PagingData it produces.
    collector.emitAll(getAllTasks.paged(sortOrder, showCompleted))
}
