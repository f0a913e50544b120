/*
 * Wraps a note-list flow so that each collect call hands the upstream flow a fresh
 * FolderlessNotesCollector built from the caller's collector and the sort order.
 */
package com.lannerix.app.data.impl

import com.lannerix.app.domain.model.Note
import com.lannerix.app.preferences.domain.model.SortOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FolderlessNotesFlow(
    private val flow: Flow<List<Note>>,
    private val sortOrder: SortOrder,
) : Flow<List<Note>> {
    /**
     * Nothing upstream runs until this is called, and each call gets its own wrapper.
     */
    override suspend fun collect(collector: FlowCollector<List<Note>>) {
        flow.collect(
            FolderlessNotesCollector(
                collector = collector,
                sortOrder = sortOrder,
            ),
        )
    }
}
