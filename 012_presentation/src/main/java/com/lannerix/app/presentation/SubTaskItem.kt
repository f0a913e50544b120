package com.lannerix.app.presentation

import androidx.compose.runtime.Composable
import com.lannerix.app.domain.model.SubTask

@Composable
fun SubTaskItem(subTask: SubTask, onChange: (SubTask) -> Unit, onDelete: () -> Unit) {
    throw NotImplementedError("screens")
}
