/*
 * Builds a cold Flow of Note lists over a flow of entity lists. Each collection subscribes to the
 * upstream flow again and converts every emission through NotesByFolderMapCollector.
 */
package com.lannerix.app.data.impl

import com.lannerix.app.database.entity.NoteEntity
import com.lannerix.app.domain.model.Note
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal fun NotesByFolderFlow(flow: Flow<List<NoteEntity>>) =
    (object : Flow<List<Note>> {
        override suspend fun collect(collector: FlowCollector<List<Note>>) {
            flow.collect(NotesByFolderMapCollector(collector))
        }
    })
