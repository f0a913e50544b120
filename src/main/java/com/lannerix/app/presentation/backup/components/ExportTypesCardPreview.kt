/*
 * Previews the export types card with five positional flags, the third and fifth true, and four
 * no-op callbacks.
 */
package com.lannerix.app.presentation.backup.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun ExportTypesCardPreview() {
    ExportTypesCard(
        false,
        false,
        true,
        false,
        true,
        { },
        { },
        { },
        { }
    )
}
