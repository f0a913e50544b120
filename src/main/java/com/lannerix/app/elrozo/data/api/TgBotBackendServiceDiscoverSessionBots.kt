/*
 * Fetches the bots tied to the user's Telegram session as a list.
 */
package com.lannerix.app.elrozo.data.api

import kotlinx.serialization.builtins.ListSerializer

suspend fun TgBotBackendService.discoverSessionBots(token: String): Result<List<DiscoveredBotItem>> {
    return try {
        val res = makeHttpRequest("GET", "/auth/telegram-session/my-bots", authToken = token)
        val parsed = jsonHelper.decodeFromString(BackendApiResponse.serializer(ListSerializer(DiscoveredBotItem.serializer())), res)
        // Unlike getProfile, the success flag is not checked, and a missing data field becomes an
        // empty list.
        Result.success(parsed.data ?: emptyList())
    } catch (e: Exception) {
        Result.failure(e)
    }
}
