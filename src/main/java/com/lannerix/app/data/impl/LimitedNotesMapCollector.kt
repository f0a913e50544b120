/*
 * Wraps a collector of Note lists in one that accepts NoteEntity lists, converts each element with
 * toNote, and forwards the result.
 */
package com.lannerix.app.data.impl

import com.lannerix.app.database.entity.NoteEntity
import com.lannerix.app.database.entity.toNote
import com.lannerix.app.domain.model.Note
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal fun LimitedNotesMapCollector(collector: FlowCollector<List<Note>>) =
    (FlowCollector<List<NoteEntity>> { notes ->
        collector.emit(notes.map { it.toNote() })
    })
