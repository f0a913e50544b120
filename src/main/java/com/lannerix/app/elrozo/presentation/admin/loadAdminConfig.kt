/*
 * Fetches the admin config into config, and isLoading gets false either way. A failure leaves
 * config unchanged.
 */
package com.lannerix.app.elrozo.presentation.admin

import androidx.compose.runtime.MutableState

internal suspend fun loadAdminConfig(token: String, isLoading: MutableState<Boolean>, config: MutableState<AdminAppConfig>) {
    val res = AdminBackendService.getConfig(token)
    setLoading(isLoading, false)
    res.onSuccess { setConfig(config, it) }
}
