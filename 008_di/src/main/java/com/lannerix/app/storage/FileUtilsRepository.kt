package com.lannerix.app.storage

import android.content.Context
import android.content.Intent
import android.net.Uri

class FileUtilsRepository(private val context: Context) {
    /**
     * A content:// folder the user picked stays writable after a restart only once its permission
     * is persisted; plain paths and file:// uris need nothing.
     */
    fun keepFolderAccess(folder: String) {
        if (!folder.startsWith("content://")) return
        context.contentResolver.takePersistableUriPermission(
            Uri.parse(folder),
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
        )
    }
}
