/*
 * Sits between an upstream note stream and a downstream collector, passing on each emitted list
 * after sorting it by the given sort order.
 */
package com.lannerix.app.data.impl

import com.lannerix.app.domain.model.Note
import com.lannerix.app.preferences.domain.model.SortOrder
import kotlinx.coroutines.flow.FlowCollector

internal class AllNotesCollector<T>(
    private val collector: FlowCollector<List<Note>>,
    private val sortOrder: SortOrder,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val notes = value as List<Note>
        collector.emit(notes.sorted(sortOrder))
    }
}
