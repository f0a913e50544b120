/*
 * Exposes the external notes folder preference as a flow and stores a new folder through
 * UpdateExternalNotesFolderUseCase. The write runs in viewModelScope, so a write still running is
 * cancelled when the view model is cleared.
 */
package com.lannerix.app.presentation.integrations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannerix.app.domain.use_case.UpdateExternalNotesFolderUseCase
import com.lannerix.app.preferences.domain.model.stringPreferencesKey
import com.lannerix.app.preferences.domain.use_case.GetPreferenceUseCase
import com.mohamedrejeb.calf.io.KmpFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class IntegrationsViewModel(
    getPreference: GetPreferenceUseCase,
    private val updateExternalNotesFolder: UpdateExternalNotesFolderUseCase,
) : ViewModel() {
    val notesFolder: Flow<String> = getPreference(stringPreferencesKey("external_notes_folder"), "")

    fun onFolderPicked(files: List<KmpFile>) {
        // An empty list writes nothing. Otherwise only the first file's uri, as a string, is
        // stored.
        files.firstOrNull()?.let { setFolder(it.uri.toString()) }
    }

    fun setFolder(folder: String) {
        viewModelScope.launch { updateExternalNotesFolder(folder) }
    }
}
