/*
 * Keeps access to the chosen folder, then stores the folder text under the external_notes_folder
 * preference key.
 */
package com.lannerix.app.domain.use_case

import com.lannerix.app.preferences.domain.model.stringPreferencesKey
import com.lannerix.app.preferences.domain.use_case.SavePreferenceUseCase
import com.lannerix.app.storage.FileUtilsRepository

/**
 * Sets the folder that saved notes are also written to as Markdown; "" clears it.
 */
class UpdateExternalNotesFolderUseCase(
    private val savePreference: SavePreferenceUseCase,
    private val fileUtils: FileUtilsRepository,
) {
    suspend operator fun invoke(folder: String) {
        // Access is requested before the preference is saved, so any folder that gets stored has
        // already been passed to keepFolderAccess, including the empty text that clears the
        // folder.
        fileUtils.keepFolderAccess(folder)
        savePreference(stringPreferencesKey("external_notes_folder"), folder)
    }
}
