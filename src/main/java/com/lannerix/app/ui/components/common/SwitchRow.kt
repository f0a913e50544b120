/*
 * Provides a full-width row in which the label takes all the free width and the switch sits at the
 * end. The checked state is held by the caller.
 */
package com.lannerix.app.ui.components.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * A labelled switch; the whole row, its padding included, toggles it.
 */
@Composable
fun SwitchRow(label: String, checked: Boolean, padding: PaddingValues = PaddingValues(0.dp), onChange: (Boolean) -> Unit) {
    Row(
        Modifier.fillMaxWidth().toggleable(value = checked, role = Role.Switch, onValueChange = onChange).padding(padding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, Modifier.weight(1f))
        // onCheckedChange is null, so the switch takes no input of its own. Taps anywhere in the
        // row go to the row's toggleable, which passes the negated value to onChange, and
        // accessibility services see the row as a single Switch.
        Switch(checked = checked, onCheckedChange = null)
    }
}
