/*
 * Orders notes in memory for the repository's note flows, choosing the key and the direction from
 * SortOrder.
 */
package com.lannerix.app.data.impl

import com.lannerix.app.domain.model.Note
import com.lannerix.app.preferences.domain.model.SortOrder

/**
 * Dates are the last update; titles compare without case.
 */
internal fun List<Note>.sorted(sortOrder: SortOrder): List<Note> = when (sortOrder) {
    SortOrder.DATE_DESC -> sortedByDescending { it.updatedDate }
    SortOrder.DATE_ASC -> sortedBy { it.updatedDate }
    // Example: "beta" and "Alpha" come out as "Alpha", "beta"; ties keep their incoming order
    // because sortedBy is stable.
    SortOrder.TITLE_ASC -> sortedBy { it.title.lowercase() }
    SortOrder.TITLE_DESC -> sortedByDescending { it.title.lowercase() }
}
