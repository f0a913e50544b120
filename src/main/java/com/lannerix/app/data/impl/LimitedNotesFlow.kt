/*
 * Two wrappers share one name: the class cuts each upstream list to limit notes through
 * LimitedNotesCollector, while the function collects entity lists through a
 * LimitedNotesMapCollector around the caller's collector.
 */
package com.lannerix.app.data.impl

import com.lannerix.app.database.entity.NoteEntity
import com.lannerix.app.domain.model.Note
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LimitedNotesFlow(
    private val flow: Flow<List<Note>>,
    private val limit: Int,
) : Flow<List<Note>> {
    override suspend fun collect(collector: FlowCollector<List<Note>>) {
        flow.collect(
            LimitedNotesCollector(
                collector = collector,
                limit = limit,
            ),
        )
    }
}

/**
 * A call with just an entity flow resolves here, since the constructor needs a note flow and a
 * limit.
 */
@Suppress("FunctionName")
internal fun LimitedNotesFlow(flow: Flow<List<NoteEntity>>) =
    (object : Flow<List<Note>> {
        override suspend fun collect(collector: FlowCollector<List<Note>>) {
            flow.collect(LimitedNotesMapCollector(collector))
        }
    })
