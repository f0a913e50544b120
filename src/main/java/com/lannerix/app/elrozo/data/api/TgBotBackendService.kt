/*
 * Wraps a JSON HTTP backend for an Android client: `syncDynamicConfig` may replace the shared
 * `BASE_URL` with a value fetched from a remote config endpoint, and every other call builds its
 * URL on that base through `makeHttpRequest`. Each public suspend function switches to the IO
 * dispatcher, builds a JSON body with kotlinx.serialization where it sends one, and adds a bearer
 * token when given. It then decodes the reply into a model type and wraps the outcome in a
 * `Result`, turning any thrown exception into a failure. Because `BASE_URL` is read at request
 * time, requests started after a successful sync go to the fetched URL. The auth calls return
 * token data, and that token is what the account and bot calls take as their `token` argument.
 */
package com.lannerix.app.elrozo.data.api

import java.net.HttpURLConnection
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object TgBotBackendService {
    /**
     * Read on every request and overwritten only by `syncDynamicConfig` when the fetched value
     * passes its checks. Paths are appended by plain concatenation, so a base ending in "/api/v1"
     * plus "/bots" gives ".../api/v1/bots".
     */
    var BASE_URL = "https://api.service.example/api/v1"

    /**
     * `ignoreUnknownKeys` lets decoding succeed when the server sends fields the model classes
     * don't declare.
     */
    internal val jsonHelper = Json { ignoreUnknownKeys = true }

    // Fetches the backend base URL from remote config on the IO dispatcher, keeping the current one otherwise
    suspend fun syncDynamicConfig(): Result<String> = withContext(Dispatchers.IO) {
        // Every branch returns success with the current base, so a caller can only tell whether it
        // changed by comparing the returned string with the previous value.
        try {
            val endpoint = "https://config.example/raw/base-url"
            val url = URI(endpoint).toURL()
            val conn = url.openConnection() as HttpURLConnection
            // The short timeouts make a slow or unreachable config endpoint throw quickly into the
            // catch, leaving the base unchanged.
            conn.connectTimeout = 3500
            conn.readTimeout = 3500
            if (conn.responseCode in 200..299) {
                val response = conn.inputStream.bufferedReader().use { it.readText().trim() }
                // `runCatching` turns a malformed string into null, so `candidate?.scheme` is null
                // and the https check below evaluates to false.
                val candidate = runCatching { URI(response) }.getOrNull()
                if (response.isNotBlank() &&
                    candidate?.scheme.equals("https", ignoreCase = true) &&
                    !candidate?.host.isNullOrBlank()
                ) {
                    BASE_URL = response
                    Result.success(BASE_URL)
                } else {
                    Result.success(BASE_URL)
                }
            } else {
                Result.success(BASE_URL)
            }
        } catch (e: Exception) {
            // Keep default fallback on errors safely
            Result.success(BASE_URL)
        }
    }

    /**
     * Blocking call that the suspend functions run on `Dispatchers.IO`; it returns the raw body on
     * a 2xx status and otherwise throws an `Exception` carrying the status code and error body,
     * which the callers turn into `Result.failure`.
     */
    internal fun makeHttpRequest(
        method: String,
        path: String,
        body: String? = null,
        authToken: String? = null
    ): String {
        // A base plus path that doesn't form a valid URI throws here, before any connection is
        // opened.
        val url = URI("$BASE_URL$path").toURL()
        val conn = url.openConnection() as HttpURLConnection
        conn.requestMethod = method
        conn.connectTimeout = 12000
        conn.readTimeout = 12000
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("Accept", "application/json")
        
        // A null or blank token sends no `Authorization` header; the register and login calls rely
        // on this.
        if (!authToken.isNullOrBlank()) {
            conn.setRequestProperty("Authorization", "Bearer $authToken")
        }
        
        // A body is written only for POST, PUT and PATCH, so a body passed with GET or DELETE is
        // not sent. `doOutput` must be set before the output stream is requested.
        if (body != null && (method == "POST" || method == "PUT" || method == "PATCH")) {
            conn.doOutput = true
            conn.outputStream.use { os ->
                os.write(body.toByteArray(Charsets.UTF_8))
            }
        }
        
        // Reading `responseCode` sends the request, after the body when one was written.
        val code = conn.responseCode
        // `errorStream` can be null, for example when the error has no body, so the response text
        // falls back to an empty string.
        val stream = if (code in 200..299) conn.inputStream else conn.errorStream
        val response = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: ""
        
        // For example, a 401 reply with body {"error":"x"} throws "HTTP 401: {"error":"x"}".
        if (code !in 200..299) {
            throw Exception("HTTP $code: $response")
        }
        
        return response
    }

    // Register user
    suspend fun register(email: String, pass: String, name: String): Result<BackendTokenData> = withContext(Dispatchers.IO) {
        try {
            // The `pass` parameter is sent under the key "password", and `name` under "fullName".
            val payload = buildJsonObject {
                put("email", email)
                put("password", pass)
                put("fullName", name)
            }.toString()

            // No token is passed, so this request goes out without an `Authorization` header.
            val response = makeHttpRequest("POST", "/auth/register", payload)
            val data = jsonHelper.decodeFromString<BackendTokenData>(response)
            Result.success(data)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Email-Password log-in
    suspend fun login(email: String, pass: String): Result<BackendTokenData> = withContext(Dispatchers.IO) {
        try {
            val payload = buildJsonObject {
                put("email", email)
                put("password", pass)
            }.toString()

            val response = makeHttpRequest("POST", "/auth/login", payload)
            val data = jsonHelper.decodeFromString<BackendTokenData>(response)
            Result.success(data)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Google Auth-based log-in
    suspend fun loginWithGoogle(email: String, fullName: String, idToken: String? = null): Result<BackendTokenData> = withContext(Dispatchers.IO) {
        try {
            val payload = buildJsonObject {
                // When `idToken` is null the key is left out, and the backend receives only email
                // and fullName.
                if (idToken != null) put("idToken", idToken)
                put("email", email)
                put("fullName", fullName)
            }.toString()

            val response = makeHttpRequest("POST", "/auth/google", payload)
            val data = jsonHelper.decodeFromString<BackendTokenData>(response)
            Result.success(data)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Telegram session login: send code
    suspend fun sendTelegramSessionCode(phone: String): Result<TelegramSessionSendCodeResponse> = withContext(Dispatchers.IO) {
        try {
            val payload = buildJsonObject { put("phone", phone) }.toString()
            // Sent without a token, since no session exists yet at this step.
            val response = makeHttpRequest("POST", "/auth/telegram-session/send-code", payload)
            val data = jsonHelper.decodeFromString<TelegramSessionSendCodeResponse>(response)
            Result.success(data)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Telegram Login Verify Code
    suspend fun verifyTelegramSessionCode(
        phone: String,
        code: String,
        codeHash: String,
        password: String? = null
    ): Result<BackendTokenData> = withContext(Dispatchers.IO) {
        try {
            val payload = buildJsonObject {
                put("phone", phone)
                put("code", code)
                put("codeHash", codeHash)
                // A null or blank password leaves the key out entirely, instead of sending an
                // empty string.
                if (!password.isNullOrBlank()) {
                    put("password", password)
                }
            }.toString()

            val response = makeHttpRequest("POST", "/auth/telegram-session/verify-code", payload)
            val data = jsonHelper.decodeFromString<BackendTokenData>(response)
            Result.success(data)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Discover bots accessible in the Telegram session
    suspend fun discoverSessionBots(token: String): Result<List<DiscoveredBotItem>> = withContext(Dispatchers.IO) {
        try {
            // The token goes in the `Authorization` header, and a GET carries no body.
            val response = makeHttpRequest("GET", "/bots/session/discover", null, token)
            val data = jsonHelper.decodeFromString<List<DiscoveredBotItem>>(response)
            Result.success(data)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Fetch the account profile
    suspend fun getProfile(token: String): Result<BackendUserData> = withContext(Dispatchers.IO) {
        try {
            val response = makeHttpRequest("GET", "/auth/me", null, token)
            val data = jsonHelper.decodeFromString<BackendUserData>(response)
            Result.success(data)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Delete the account
    suspend fun deleteAccount(token: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // The response body is ignored, so any 2xx status counts as success.
            makeHttpRequest("DELETE", "/auth/me", null, token)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // List the user's bots
    suspend fun listBots(token: String): Result<List<BackendBotData>> = withContext(Dispatchers.IO) {
        try {
            val response = makeHttpRequest("GET", "/bots", null, token)
            val data = jsonHelper.decodeFromString<List<BackendBotData>>(response)
            Result.success(data)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Add a bot by its token
    suspend fun addBot(token: String, botToken: String, displayName: String? = null): Result<BackendBotData> = withContext(Dispatchers.IO) {
        try {
            val payload = buildJsonObject {
                put("botToken", botToken)
                // A null or blank display name is left out of the body.
                if (!displayName.isNullOrBlank()) {
                    put("displayName", displayName)
                }
            }.toString()

            val response = makeHttpRequest("POST", "/bots", payload, token)
            val data = jsonHelper.decodeFromString<BackendBotData>(response)
            Result.success(data)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Remove a bot
    suspend fun deleteBot(token: String, botId: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // The bot id is placed in the path as given, and any 2xx reply counts as success.
            makeHttpRequest("DELETE", "/bots/$botId", null, token)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Enable or disable a bot module
    suspend fun toggleModule(token: String, botId: String, moduleId: String, enabled: Boolean): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            val payload = buildJsonObject {
                // The body carries only the flag, because the bot and module are identified by the
                // path.
                put("enabled", enabled)
            }.toString()

            // PUT is one of the methods whose body `makeHttpRequest` writes, so the flag reaches
            // the server; the reply body is discarded.
            makeHttpRequest("PUT", "/bots/$botId/modules/$moduleId", payload, token)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
