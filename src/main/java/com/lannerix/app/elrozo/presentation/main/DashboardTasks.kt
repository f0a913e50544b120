/*
 * Turns a stored integer sort setting and the completed flag into a SortOrder and Boolean pair.
 */
package com.lannerix.app.elrozo.presentation.main

import com.lannerix.app.preferences.domain.model.SortOrder
import com.lannerix.app.preferences.domain.model.toSortOrder

internal fun dashboardSortAndCompleted(order: Int, completed: Boolean): Pair<SortOrder, Boolean> =
    order.toSortOrder() to completed
