/*
 * Checks a bot token with the Telegram Bot API getMe call and turns the reply into a TgBot. The
 * trimmed token goes into the path after telegramApiUrl, and the JSON body is decoded with
 * jsonHelper. Every outcome, including network and parse exceptions, comes back as a Result
 * instead of being thrown.
 */
package com.lannerix.app.elrozo.presentation.main

import com.lannerix.app.elrozo.presentation.tgbot.TelegramGetMeResponse
import com.lannerix.app.elrozo.presentation.tgbot.TgBot

import java.net.HttpURLConnection
import java.net.URI

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString

/**
 * The Telegram Bot API address; runs point it at a stand-in.
 */
internal var telegramApiUrl = "https://api.telegram.org"

internal suspend fun MainViewModel.fetchBotFromTelegram(token: String): Result<TgBot> {
    // Blocking URL I/O runs on Dispatchers.IO so the calling dispatcher is not blocked.
    return withContext(Dispatchers.IO) {
        try {
            val cleanToken = token.trim()
            val url = URI("$telegramApiUrl/bot$cleanToken/getMe").toURL()
            val conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            // Connect and read each wait at most 10000 ms; a timeout throws and becomes a failure
            // below.
            conn.connectTimeout = 10000
            conn.readTimeout = 10000

            val responseCode = conn.responseCode
            // Non-2xx replies are read from errorStream so Telegram's JSON error body can still be
            // parsed.
            val responseStream = if (responseCode in 200..299) conn.inputStream else conn.errorStream
            val responseText = responseStream!!.bufferedReader().use { it.readText() }

            val parsed = jsonHelper.decodeFromString<TelegramGetMeResponse>(responseText)
            if (parsed.ok && parsed.result != null) {
                val res = parsed.result
                Result.success(
                    TgBot(
                        id = res.id,
                        name = res.first_name,
                        username = res.username ?: "",
                        token = cleanToken,
                        canJoinGroups = res.can_join_groups ?: false,
                        canReadAllGroupMessages = res.can_read_all_group_messages ?: false,
                        supportsInlineQueries = res.supports_inline_queries ?: false,
                        0,
                        500,
                        isOnline = true,
                        createdAt = System.currentTimeMillis()
                    )
                )
            } else {
                // Without a description, a 401 reply gives "Invalid bot token or Telegram error
                // (401)".
                Result.failure(Exception(parsed.description ?: "Invalid bot token or Telegram error ($responseCode)"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
