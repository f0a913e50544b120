/*
 * Counts of all tasks and of the completed ones, both zero by default.
 */
package com.lannerix.app.domain.model

data class TaskSummary(val total: Int = 0, val completed: Int = 0)
