/*
 * Previews the backup format card with JSON selected. The empty callback keeps JSON shown after
 * any tap.
 */
package com.lannerix.app.presentation.backup.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.lannerix.app.domain.model.BackupFormat

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun BackupFormatCardPreview() {
    BackupFormatCard(BackupFormat.JSON, onFormatChange = { })
}
