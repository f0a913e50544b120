/*
 * Fetches the signed-in user's profile from /auth/me, returning failure when the envelope reports
 * no success or carries no data.
 */
package com.lannerix.app.elrozo.data.api

suspend fun TgBotBackendService.getProfile(token: String): Result<BackendUserData> {
    return try {
        val res = makeHttpRequest("GET", "/auth/me", authToken = token)
        val parsed = jsonHelper.decodeFromString(BackendApiResponse.serializer(BackendUserData.serializer()), res)
        if (parsed.success && parsed.data != null) {
            Result.success(parsed.data)
        } else {
            // A blank server message falls back to a fixed text.
            Result.failure(Exception(parsed.message.ifBlank { "Could not fetch profile" }))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
