package com.lannerix.app.presentation

import androidx.compose.runtime.Composable

@Composable
fun DiaryChartScreen() {
    throw NotImplementedError("screens")
}
