/*
 * Exposes the app-lock and start-screen preferences as flows with defaults and saves changes in
 * the view model scope. It also deletes the account through the backend using the stored auth
 * token, then blanks the session keys.
 */
package com.lannerix.app.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannerix.app.elrozo.data.api.TgBotBackendService
import com.lannerix.app.preferences.domain.model.booleanPreferencesKey
import com.lannerix.app.preferences.domain.model.intPreferencesKey
import com.lannerix.app.preferences.domain.model.stringPreferencesKey
import com.lannerix.app.preferences.domain.use_case.GetPreferenceUseCase
import com.lannerix.app.preferences.domain.use_case.SavePreferenceUseCase
import com.lannerix.app.ui.StartUpScreenSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val getPreference: GetPreferenceUseCase,
    private val savePreference: SavePreferenceUseCase,
) : ViewModel() {
    /**
     * Keys are rebuilt from their names in each method, so a read and its write must use the same
     * name, here "lock_app" and "start_up_screen".
     */
    val lockApp: Flow<Boolean> = getPreference(booleanPreferencesKey("lock_app"), false)
    val startUpScreen: Flow<Int> =
        getPreference(intPreferencesKey("start_up_screen"), StartUpScreenSettings.SPACES.value)

    fun setLockApp(on: Boolean) {
        // Launched in viewModelScope, so UI callers do not suspend. A write still pending when the
        // view model is cleared is cancelled with that scope.
        viewModelScope.launch { savePreference(booleanPreferencesKey("lock_app"), on) }
    }

    fun setStartUpScreen(screen: StartUpScreenSettings) {
        viewModelScope.launch { savePreference(intPreferencesKey("start_up_screen"), screen.value) }
    }

    /**
     * Deletes the account on the backend, then forgets the session and the kept bots.
     */
    suspend fun deleteAccount(): Result<Unit> =
        TgBotBackendService.deleteAccount(getPreference(stringPreferencesKey("auth_token"), "").first()).onSuccess {
            // Runs only after the backend call succeeds, so a failure leaves all five keys as they
            // were. Each key is set to an empty string rather than removed. The token sent above
            // also falls back to an empty string when it was never stored.
            for (key in listOf("auth_token", "user_name", "user_email", "tg_bots_json", "active_bot_id")) {
                savePreference(stringPreferencesKey(key), "")
            }
        }
}
