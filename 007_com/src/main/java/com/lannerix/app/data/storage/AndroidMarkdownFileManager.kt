package com.lannerix.app.data.storage

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import com.lannerix.app.domain.model.Note
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

class AndroidMarkdownFileManager(private val context: Context) : MarkdownFileManager {
    override suspend fun writeNote(folder: String, note: Note): Boolean = withContext(Dispatchers.IO) {
        val name = note.title.ifBlank { note.id }.replace(Regex("[\\\\/:*?\"<>|]"), "_") + ".md"
        val text = "# ${note.title}\n\n${note.content}\n"
        try {
            if (folder.startsWith("content://")) {
                writeToTree(Uri.parse(folder), name, text)
            } else {
                val path = if (folder.startsWith("file:")) Uri.parse(folder).path else folder
                File(path ?: throw IOException("No path in $folder"), name).writeText(text)
            }
            true
        } catch (e: IOException) {
            false
        } catch (e: SecurityException) {
            false
        } catch (e: IllegalArgumentException) {
            // A content:// uri that is no document tree
            false
        }
    }

    // A folder picked by the user is a document tree: the file is found by its name among the
    // folder's children, or created.
    private fun writeToTree(tree: Uri, name: String, text: String) {
        val resolver = context.contentResolver
        val folderId = DocumentsContract.getTreeDocumentId(tree)
        val children = DocumentsContract.buildChildDocumentsUriUsingTree(tree, folderId)
        val columns = arrayOf(Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME)
        val existingId = resolver.query(children, columns, null, null, null)?.use { cursor ->
            var id: String? = null
            while (id == null && cursor.moveToNext()) if (cursor.getString(1) == name) id = cursor.getString(0)
            id
        }
        val document = existingId?.let { DocumentsContract.buildDocumentUriUsingTree(tree, it) }
            ?: DocumentsContract.createDocument(
                resolver,
                DocumentsContract.buildDocumentUriUsingTree(tree, folderId),
                "text/markdown",
                name,
            )
            ?: throw IOException("Cannot create $name")
        resolver.openOutputStream(document, "wt")?.use { it.write(text.toByteArray()) }
            ?: throw IOException("Cannot open $name")
    }
}
