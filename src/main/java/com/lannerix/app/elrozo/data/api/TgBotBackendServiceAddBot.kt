/*
 * Registers a bot with the backend by POSTing its trimmed token to /bots, then maps the enveloped
 * reply, or any thrown exception, to a Result.
 */
package com.lannerix.app.elrozo.data.api

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

suspend fun TgBotBackendService.addBot(
    displayName: String?,
    botToken: String,
    token: String
): Result<BackendBotData> {
    return try {
        val body = buildJsonObject {
            put("token", botToken.trim())
            put("default_locale", "en")
            // The name key is left out entirely when displayName is null, rather than being sent
            // as JSON null.
            if (displayName != null) put("name", displayName)
        }.toString()
        val res = makeHttpRequest("POST", "/bots", body, token)
        val parsed = jsonHelper.decodeFromString(BackendApiResponse.serializer(BackendBotData.serializer()), res)
        if (parsed.success && parsed.data != null) {
            Result.success(parsed.data)
        } else {
            Result.failure(Exception(parsed.message.ifBlank { "Failed to register bot" }))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
