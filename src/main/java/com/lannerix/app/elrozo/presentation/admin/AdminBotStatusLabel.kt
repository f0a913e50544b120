/*
 * Renders a bot's status as a small bold uppercase tag, green for an active bot and orange
 * otherwise.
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
import com.lannerix.app.ui.theme.orange

@Composable
internal fun AdminBotStatusLabel(bot: AdminBotItem) {
    val label = bot.status.uppercase()
    // The match is exact and case-sensitive, so "Active" and "stopped" both get orange; "stopped"
    // shows as STOPPED.
    val color = if (bot.status == "active") green else orange
    Text(
        text = label,
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
        color = color,
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold
    )
}
