/*
 * Wraps a note-list flow so that each collection routes the upstream emissions through an
 * AllNotesCollector, which hands them sorted by the stored order to the caller's collector.
 */
package com.lannerix.app.data.impl

import com.lannerix.app.domain.model.Note
import com.lannerix.app.preferences.domain.model.SortOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AllNotesFlow(
    private val flow: Flow<List<Note>>,
    private val sortOrder: SortOrder,
) : Flow<List<Note>> {
    override suspend fun collect(collector: FlowCollector<List<Note>>) {
        flow.collect(
            AllNotesCollector(
                collector = collector,
                sortOrder = sortOrder,
            ),
        )
    }
}
