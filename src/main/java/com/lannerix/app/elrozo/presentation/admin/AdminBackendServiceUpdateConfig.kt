/*
 * Serializes the whole AdminAppConfig with the shared jsonHelper and POSTs it with the admin token
 * on the IO dispatcher. The response body is ignored, so success only means that makeHttpRequest
 * returned without throwing.
 */
package com.lannerix.app.elrozo.presentation.admin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Persist admin dashboard configuration modifications to the backend.
 */
suspend fun AdminBackendService.updateConfig(config: AdminAppConfig, token: String): Result<Unit> {
    return withContext(Dispatchers.IO) {
        try {
            val payload = jsonHelper.encodeToString(AdminAppConfig.serializer(), config)
            makeHttpRequest(
                method = "POST",
                path = "/admin/config",
                body = payload,
                authToken = token
            )
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
