/*
 * Lists the user's registered bots from GET /bots as a Result.
 */
package com.lannerix.app.elrozo.data.api

import kotlinx.serialization.builtins.ListSerializer

suspend fun TgBotBackendService.listBots(token: String): Result<List<BackendBotData>> {
    return try {
        val res = makeHttpRequest("GET", "/bots", authToken = token)
        val parsed = jsonHelper.decodeFromString(BackendApiResponse.serializer(ListSerializer(BackendBotData.serializer())), res)
        // A null data field yields an empty list, and the envelope's success flag is not
        // consulted.
        Result.success(parsed.data ?: emptyList())
    } catch (e: Exception) {
        Result.failure(e)
    }
}
