/*
 * Cuts each upstream note list to its first limit entries before passing it downstream.
 */
package com.lannerix.app.data.impl

import com.lannerix.app.domain.model.Note
import kotlinx.coroutines.flow.FlowCollector

internal class LimitedNotesCollector<T>(
    private val collector: FlowCollector<List<Note>>,
    private val limit: Int,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val notes = value as List<Note>
        // Limit 3 sends three of five notes, or both of two; a negative limit throws
        // IllegalArgumentException.
        collector.emit(notes.take(n = limit))
    }
}
