/*
 * Converts each PagingData of NoteFolderEntity into PagingData of NoteFolder and forwards it to
 * the wrapped collector.
 */
package com.lannerix.app.data.impl

import androidx.paging.PagingData
import androidx.paging.map
import com.lannerix.app.database.entity.NoteFolderEntity
import com.lannerix.app.database.entity.toNoteFolder
import com.lannerix.app.domain.model.NoteFolder
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal fun PagedNoteFoldersMapCollector(collector: FlowCollector<PagingData<NoteFolder>>) =
    (FlowCollector<PagingData<NoteFolderEntity>> {
        // PagingData.map does not convert items here; it applies toNoteFolder to each item as its
        // page is loaded.
        collector.emit(it.map { folder -> folder.toNoteFolder() })
    })
