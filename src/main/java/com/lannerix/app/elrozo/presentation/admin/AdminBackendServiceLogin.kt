/*
 * Sends the admin email and password as a JSON POST to the login endpoint on the IO dispatcher and
 * turns the reply into a token and a display name. Any thrown exception, including a parse error
 * or a missing field, is wrapped in a failed Result instead of propagating.
 */
package com.lannerix.app.elrozo.presentation.admin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Authenticate administration credentials with the backend.
 * Returns a Pair containing (AccessToken, AdminName).
 */
suspend fun AdminBackendService.login(email: String, password: String): Result<Pair<String, String>> {
    return withContext(Dispatchers.IO) {
        try {
            // Values are encoded as JSON string literals so quotes and backslashes are escaped
            val payload = """{"email": ${JsonPrimitive(email)}, "password": ${JsonPrimitive(password)}}"""
            val res = makeHttpRequest(
                method = "POST",
                path = "/admin/auth/login",
                body = payload
            )
            
            val json = jsonHelper.parseToJsonElement(res).jsonObject
            // A reply with no data object fails, and so does a data object without a token. A
            // missing admin_name does not fail and falls back to a fixed label.
            val data = json["data"]?.jsonObject ?: throw Exception("Invalid response structure")
            val token = data["token"]?.jsonPrimitive?.content ?: throw Exception("Missing token")
            val adminName = data["admin_name"]?.jsonPrimitive?.content ?: "Platform Administrator"
            
            Result.success(Pair(token, adminName))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
