/*
 * Exchanges email and password for token data via POST /auth/login, sent without an auth token
 * since none exists yet.
 */
package com.lannerix.app.elrozo.data.api

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

suspend fun TgBotBackendService.login(email: String, pass: String): Result<BackendTokenData> {
    return try {
        val body = buildJsonObject {
            put("email", email.trim())
            put("password", pass.trim())
        }.toString()
        val res = makeHttpRequest("POST", "/auth/login", body)
        val parsed = jsonHelper.decodeFromString(BackendApiResponse.serializer(BackendTokenData.serializer()), res)
        // Requires both success and non-null data; otherwise the server message, or a fixed
        // fallback when it is blank, becomes the failure.
        if (parsed.success && parsed.data != null) {
            Result.success(parsed.data)
        } else {
            Result.failure(Exception(parsed.message.ifBlank { "Invalid email or password" }))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
