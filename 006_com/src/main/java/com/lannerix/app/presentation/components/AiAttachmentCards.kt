package com.lannerix.app.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.lannerix.app.domain.model.Note
import com.lannerix.app.domain.model.Task

@Composable
fun NoteAttachmentCard(note: Note, removable: Boolean) {
    throw NotImplementedError("screens")
}

@Composable
fun TaskAttachmentCard(task: Task, removable: Boolean) {
    throw NotImplementedError("screens")
}

@Composable
fun CalendarEventsAttachmentCard(removable: Boolean) {
    throw NotImplementedError("screens")
}

@Composable
fun GlowingBorder(modifier: Modifier = Modifier) {
    throw NotImplementedError("screens")
}

@Composable
fun GlowingBordersPreviewContent() {
    throw NotImplementedError("screens")
}

@Composable
fun GradientIconButton(text: String, icon: Painter, onClick: () -> Unit) {
    throw NotImplementedError("screens")
}

@Composable
fun GradientIconButtonPreviewContent() {
    throw NotImplementedError("screens")
}
