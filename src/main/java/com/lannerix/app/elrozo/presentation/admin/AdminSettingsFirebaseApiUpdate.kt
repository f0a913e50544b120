/*
 * Sends the current dynamicApiUrl value to the backend as the Firebase API URL and reports the
 * outcome through the Compose states it holds.
 */
package com.lannerix.app.elrozo.presentation.admin

import androidx.compose.runtime.MutableState

class AdminSettingsFirebaseApiUpdate(
    private val token: String?,
    private val dynamicApiUrl: MutableState<String?>,
    private val isUpdatingApi: MutableState<Boolean>,
    private val apiUpdateMsg: MutableState<String?>,
) {
    suspend operator fun invoke() {

            val res = AdminBackendService.updateFirebaseApiUrl(token.orEmpty(), readDynamicApiUrl(dynamicApiUrl))
                // This call comes before the success and failure branches, so the updating flag
                // gets false in either case.
                setUpdatingApi(isUpdatingApi, false)
            res.onSuccess {
                setApiUpdateMsg(apiUpdateMsg, "API URL updated in Firebase successfully")
            }.onFailure { setApiUpdateMsg(apiUpdateMsg, "Failed to update Firebase: ${it.message}") }
        }
}
