/*
 * Deletes one bot by id, ignoring the reply body, so only a thrown exception yields failure.
 */
package com.lannerix.app.elrozo.data.api

suspend fun TgBotBackendService.deleteBot(botId: String, token: String): Result<Unit> {
    return try {
        makeHttpRequest("DELETE", "/bots/$botId", authToken = token)
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
