/*
 * Stores a task summary and diary chart points into uiState in one copy, keeping other fields.
 */
package com.lannerix.app.elrozo.presentation.main

import com.lannerix.app.domain.model.DiaryChartPoint
import com.lannerix.app.domain.model.TaskSummary

internal fun MainViewModel.applyDashboardData(
    summary: TaskSummary,
    entries: List<DiaryChartPoint>,
) {
    uiState = uiState.copy(taskSummary = summary, diaryChartPoints = entries)
}
