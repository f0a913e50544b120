/*
 * Forwards each upstream list to the wrapped collector sorted by the sort order fixed at
 * construction, the same step AllNotesCollector performs.
 */
package com.lannerix.app.data.impl

import com.lannerix.app.domain.model.Note
import com.lannerix.app.preferences.domain.model.SortOrder
import kotlinx.coroutines.flow.FlowCollector

internal class NotesByFolderCollector<T>(
    private val collector: FlowCollector<List<Note>>,
    private val sortOrder: SortOrder,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val notes = value as List<Note>
        collector.emit(notes.sorted(sortOrder))
    }
}
