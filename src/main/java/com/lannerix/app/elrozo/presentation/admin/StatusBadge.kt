/*
 * Draws a small bold upper-case label of an AdminUserItem's status for a user row, coloured from
 * the theme's green and red.
 */
package com.lannerix.app.elrozo.presentation.admin

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lannerix.app.ui.theme.green
import com.lannerix.app.ui.theme.red

/**
 * Badge showing the user's status in upper case.
 */
class StatusBadge(private val user: AdminUserItem) {
    @Composable
    operator fun invoke() {
        // Only the exact string "active" is green; every other value, such as the "suspended" that
        // ToggleUserStatus sets, shows red.
        Text(
            text = user.status.uppercase(),
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
            color = if (user.status == "active") green else red,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
