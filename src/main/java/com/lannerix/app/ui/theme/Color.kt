/*
 * Holds the app's fixed colours as fully opaque ARGB constants, which are the same in light and
 * dark mode.
 */
package com.lannerix.app.ui.theme

import androidx.compose.ui.graphics.Color

val primaryColor = Color(0xFF2AABEE)
val secondaryColor = Color(0xFF7E57C2)
val green = Color(0xFF2E7D32)
val red = Color(0xFFC62828)
val orange = Color(0xFFEF6C00)
val Blue = Color(0xFF1565C0)
