package com.lannerix.app.elrozo.presentation.admin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Authenticate an admin via a Google account.
 * The ID token is only sent when it is present and not blank.
 *
 * @param idToken The Google ID token, if available.
 * @param email The email address from Google.
 * @param fullName The display name from the Google profile.
 * @return Result<Pair<AdminToken, AdminName>> or failure with the server's "detail" message.
 */
suspend fun AdminBackendService.loginWithGoogle(
    idToken: String?,
    email: String,
    fullName: String
): Result<Pair<String, String>> {
    return withContext(Dispatchers.IO) {
        try {
            // Values are encoded as JSON string literals so quotes and backslashes are escaped
            val idTokenPart = if (!idToken.isNullOrBlank()) ", \"id_token\": ${JsonPrimitive(idToken.trim())}" else ""
            // Email and name are trimmed, so "  a@b  " is sent as "a@b".
            val payload = """{"email": ${JsonPrimitive(email.trim())}, "full_name": ${JsonPrimitive(fullName.trim())}$idTokenPart}"""
            val res = makeHttpRequest("POST", "/admin/auth/google", payload)
            val json = jsonHelper.parseToJsonElement(res).jsonObject
            // Without "data", the server's "detail" text becomes the failure message so callers
            // can show why. "Access denied" covers replies that have neither.
            val data = json["data"]?.jsonObject
                ?: throw Exception(json["detail"]?.jsonPrimitive?.content ?: "Access denied")
            val token = data["token"]?.jsonPrimitive?.content
                ?: throw Exception("Missing token")
            val adminName = data["admin_name"]?.jsonPrimitive?.content ?: "Platform Administrator"
            Result.success(Pair(token, adminName))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
