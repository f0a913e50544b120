/*
 * Exposes NoteFolder paging data by collecting the entity paging flow and sending each PagingData
 * through PagedNoteFoldersMapCollector before it reaches the caller's collector.
 */
package com.lannerix.app.data.impl

import androidx.paging.PagingData
import com.lannerix.app.database.entity.NoteFolderEntity
import com.lannerix.app.domain.model.NoteFolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The capitalized factory name needs the function-naming warning suppressed.
 */
@Suppress("FunctionName")
internal fun PagedNoteFoldersFlow(flow: Flow<PagingData<NoteFolderEntity>>) =
    (object : Flow<PagingData<NoteFolder>> {
        override suspend fun collect(collector: FlowCollector<PagingData<NoteFolder>>) {
            flow.collect(PagedNoteFoldersMapCollector(collector))
        }
    })
