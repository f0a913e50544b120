/*
 * Collects a flow of note lists on behalf of a wrapped collector, re-sorting each emitted list by
 * the given sortOrder before passing it on; the incoming order is discarded because sorted returns
 * a new list.
 */
package com.lannerix.app.data.impl

import com.lannerix.app.domain.model.Note
import com.lannerix.app.preferences.domain.model.SortOrder
import kotlinx.coroutines.flow.FlowCollector

internal class FolderlessNotesCollector<T>(
    private val collector: FlowCollector<List<Note>>,
    private val sortOrder: SortOrder,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The upstream is the folderless notes query, so only the order is applied here.
        @Suppress("UNCHECKED_CAST")
        val notes = value as List<Note>
        collector.emit(notes.sorted(sortOrder))
    }
}
