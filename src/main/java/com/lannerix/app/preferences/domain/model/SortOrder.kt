package com.lannerix.app.preferences.domain.model

/**
 * Stored in preferences as its ordinal; the task queries compare against these ordinals too.
 */
enum class SortOrder { DATE_DESC, DATE_ASC, TITLE_ASC, TITLE_DESC }

fun Int.toSortOrder(): SortOrder = SortOrder.entries.getOrElse(this) { SortOrder.DATE_DESC }
