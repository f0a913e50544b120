/*
 * Draws a bar chart of diary moods taken from the main view model's UI state, one bar per entry,
 * after asking that view model once to load all dashboard data. Each bar's height scales its mood
 * against a maximum of 5. A text line under the chart lists the raw mood values. With no points,
 * only a placeholder message is shown.
 */
package com.lannerix.app.presentation

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import com.lannerix.app.elrozo.presentation.main.DashboardEvent
import com.lannerix.app.elrozo.presentation.main.MainViewModel
import com.lannerix.app.ui.components.common.ElroZoAppBar
import com.lannerix.app.ui.theme.primaryColor
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun DiaryChartScreen() {
    val viewModel = koinViewModel<MainViewModel>()
    // Keyed on Unit, so the load request fires on the first composition only, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.onDashboardEvent(DashboardEvent.InitAll) }
    val points = viewModel.uiState.diaryChartPoints
    Scaffold(topBar = { ElroZoAppBar("Diary chart") }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            if (points.isEmpty()) {
                Text("No diary entries yet")
                // Leaving the Column lambda early skips the chart when there are no points, which
                // also keeps the slot width below from dividing by zero.
                return@Column
            }
            Text("Mood of the last ${points.size} entries (1 terrible - 5 awesome)")
            val moods = points.joinToString { it.mood.toString() }
            Canvas(Modifier.fillMaxWidth().height(200.dp).padding(vertical = 16.dp)) {
                // Each entry gets an equal slot, and its bar fills the middle 70% with a 15% gap
                // on each side. Example: a 300 px width with 3 points gives 100 px slots and 70 px
                // bars starting at x = 15, 115 and 215.
                val slot = size.width / points.size
                points.forEachIndexed { i, point ->
                    val barHeight = size.height * point.mood / 5f
                    // Bars grow up from the bottom edge. Mood 5 fills the full drawing height and
                    // mood 3 fills 60% of it. The drawing height is the 200 dp box less its 16 dp
                    // top and bottom padding.
                    drawRect(primaryColor, Offset(i * slot + slot * 0.15f, size.height - barHeight), Size(slot * 0.7f, barHeight))
                }
            }
            Text("Moods, oldest first: $moods")
        }
    }
}
