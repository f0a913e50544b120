package com.lannerix.app.storage

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.io.IOException
import java.io.OutputStream

class FileUtilsRepository(private val context: Context) {
    /**
     * A content:// folder the user picked stays writable after a restart only once its permission
     * is persisted; plain paths and file:// uris need nothing.
     */
    fun keepFolderAccess(folder: String) {
        // Plain paths and file uris return here without touching the content resolver.
        if (!folder.startsWith("content://")) return
        context.contentResolver.takePersistableUriPermission(
            Uri.parse(folder),
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
        )
    }

    /**
     * Opens the file of that name in folder (a path, a file:// uri or a content:// tree uri) for
     * writing, replacing it when it exists.
     */
    fun openOutput(folder: String, name: String, mimeType: String): OutputStream {
        if (!folder.startsWith("content://")) {
            val path = if (folder.startsWith("file:")) Uri.parse(folder).path else folder
            return File(path ?: throw IOException("No path in $folder"), name).outputStream()
        }
        val tree = DocumentFile.fromTreeUri(context, Uri.parse(folder)) ?: throw IOException("Cannot open $folder")
        // An existing document of that name is reused, and otherwise one is created with mimeType.
        // An IOException is thrown only when both lookups give null.
        val file = tree.findFile(name) ?: tree.createFile(mimeType, name) ?: throw IOException("Cannot create $name")
        // Mode wt truncates the document before writing, so a shorter new text leaves no tail of
        // the old content behind.
        return context.contentResolver.openOutputStream(file.uri, "wt") ?: throw IOException("Cannot open $name")
    }
}
