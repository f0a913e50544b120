/*
 * Writes a note as a Markdown file on the IO dispatcher through FileUtilsRepository, deriving a
 * file-safe name from the title, and reports IO, permission and argument errors as false instead
 * of throwing them.
 */
package com.lannerix.app.data.storage

import com.lannerix.app.domain.model.Note
import com.lannerix.app.storage.FileUtilsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class AndroidMarkdownFileManager(private val fileUtils: FileUtilsRepository) : MarkdownFileManager {
    override suspend fun writeNote(folder: String, note: Note): Boolean = withContext(Dispatchers.IO) {
        // Example: the title "a/b: c" gives "a_b_ c.md", and a blank title falls back to the id.
        val name = note.title.ifBlank { note.id }.replace(Regex("[\\\\/:*?\"<>|]"), "_") + ".md"
        val text = "# ${note.title}\n\n${note.content}\n"
        try {
            fileUtils.openOutput(folder, name, "text/markdown").use { it.write(text.toByteArray()) }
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
}
