/*
 * Draws a small bold label of an AdminUserItem's plan_id for a user row, reading only that field,
 * with padding and size slightly larger than the status badge.
 */
package com.lannerix.app.elrozo.presentation.admin

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lannerix.app.ui.theme.primaryColor
import com.lannerix.app.ui.theme.secondaryColor

/**
 * Badge showing the user's plan id in upper case, coloured by plan.
 */
class PlanBadge(private val user: AdminUserItem) {
    @Composable
    operator fun invoke() {
            // The colour match is exact and case-sensitive: "business" gets secondaryColor, "pro"
            // gets primaryColor, and any other id falls back to gray, so "Pro" would still read
            // PRO but show gray.
            Text(
                text = user.plan_id.uppercase(),
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                color = if (user.plan_id == "business") secondaryColor else if (user.plan_id == "pro") primaryColor else Color.Gray,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold
            )
        }
}
