/*
 * Exposes a JSON-over-HTTP admin backend as suspend functions that each return a Result, so
 * network errors, non-2xx statuses and parse errors all come back as failures instead of thrown
 * exceptions. The two login calls trade credentials for a token and a role, and every admin call
 * then passes that token along. Each public call moves to Dispatchers.Default, builds an optional
 * JSON body, gets the raw response text from makeHttpRequest and, where it needs data, decodes
 * that text with the shared lenient Json instance. BASE_URL is mutable shared state read on every
 * request, so changing it redirects all later calls.
 */
package com.lannerix.app.elrozo.presentation.admin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.net.HttpURLConnection
import java.net.URI

object AdminBackendService {
    /**
     * Paths are appended directly and each begins with "/", so this value should not end with a
     * slash.
     */
    var BASE_URL = "https://api.admin-backend.example/api/v1"

    /**
     * ignoreUnknownKeys lets the response classes decode even when the server sends fields they do
     * not declare.
     */
    internal val jsonHelper = Json { ignoreUnknownKeys = true }

    /**
     * Yields token to role; a missing token fails the Result, but a missing role becomes an empty
     * string, so {"token":"t"} gives ("t", "").
     */
    suspend fun login(email: String, password: String): Result<Pair<String, String>> = withContext(Dispatchers.Default) {
        runCatching {
            val body = buildJsonObject {
                put("email", email)
                put("password", password)
            }.toString()
            val response = jsonHelper.parseToJsonElement(makeHttpRequest("POST", "/auth/login", body)).jsonObject
            // jsonPrimitive throws if the token field is an object or array, and runCatching turns
            // that into a failure as well.
            val token = response["token"]?.jsonPrimitive?.content ?: throw Exception("Missing token")
            val role = response["role"]?.jsonPrimitive?.content ?: ""
            token to role
        }
    }

    /**
     * Follows the same token and role rules as login, but posts to the Google auth path.
     */
    suspend fun loginWithGoogle(email: String, fullName: String, idToken: String? = null): Result<Pair<String, String>> = withContext(Dispatchers.Default) {
        runCatching {
            val body = buildJsonObject {
                put("email", email)
                put("fullName", fullName)
                // A null idToken is still sent, as a JSON null rather than an omitted key.
                put("idToken", idToken)
            }.toString()
            val response = jsonHelper.parseToJsonElement(makeHttpRequest("POST", "/auth/google", body)).jsonObject
            val token = response["token"]?.jsonPrimitive?.content ?: throw Exception("Missing token")
            val role = response["role"]?.jsonPrimitive?.content ?: ""
            token to role
        }
    }

    suspend fun getOverview(token: String): Result<AdminOverviewData> = withContext(Dispatchers.Default) {
        runCatching {
            // No body is sent, so the named authToken argument skips the body parameter.
            val response = makeHttpRequest("GET", "/admin/overview", authToken = token)
            jsonHelper.decodeFromString<AdminOverviewData>(response)
        }
    }

    /**
     * The limit value goes into the query string as given.
     */
    suspend fun getUsers(token: String, limit: Int = 100): Result<List<AdminUserItem>> = withContext(Dispatchers.Default) {
        runCatching {
            val response = makeHttpRequest("GET", "/admin/users?limit=$limit", authToken = token)
            jsonHelper.decodeFromString<List<AdminUserItem>>(response)
        }
    }

    /**
     * The response body is discarded; success only means the server answered with a 2xx status.
     */
    suspend fun updateUserPlan(token: String, userId: String, plan: String): Result<Unit> = withContext(Dispatchers.Default) {
        runCatching {
            val body = buildJsonObject { put("plan", plan) }.toString()
            makeHttpRequest("PATCH", "/admin/users/$userId/plan", body, token)
            Unit
        }
    }

    suspend fun updateUserStatus(token: String, userId: String, status: String): Result<Unit> = withContext(Dispatchers.Default) {
        runCatching {
            val body = buildJsonObject { put("status", status) }.toString()
            makeHttpRequest("PATCH", "/admin/users/$userId/status", body, token)
            Unit
        }
    }

    suspend fun deleteUser(token: String, userId: String): Result<Unit> = withContext(Dispatchers.Default) {
        runCatching {
            makeHttpRequest("DELETE", "/admin/users/$userId", authToken = token)
            Unit
        }
    }

    suspend fun getBots(token: String, limit: Int = 100): Result<List<AdminBotItem>> = withContext(Dispatchers.Default) {
        runCatching {
            val response = makeHttpRequest("GET", "/admin/bots?limit=$limit", authToken = token)
            jsonHelper.decodeFromString<List<AdminBotItem>>(response)
        }
    }

    /**
     * Like the user updates, this returns Unit and ignores whatever body the server sends back.
     */
    suspend fun executeBotAction(token: String, botId: String, action: String): Result<Unit> = withContext(Dispatchers.Default) {
        runCatching {
            val body = buildJsonObject { put("action", action) }.toString()
            makeHttpRequest("POST", "/admin/bots/$botId/action", body, token)
            Unit
        }
    }

    suspend fun broadcastAnnouncement(token: String, title: String, message: String): Result<Unit> = withContext(Dispatchers.Default) {
        runCatching {
            val body = buildJsonObject {
                put("title", title)
                put("message", message)
            }.toString()
            makeHttpRequest("POST", "/admin/announcements", body, token)
            Unit
        }
    }

    suspend fun getConfig(token: String): Result<AdminAppConfig> = withContext(Dispatchers.Default) {
        runCatching {
            val response = makeHttpRequest("GET", "/admin/config", authToken = token)
            jsonHelper.decodeFromString<AdminAppConfig>(response)
        }
    }

    /**
     * The whole config object is serialized and sent with PUT, replacing the server's copy rather
     * than patching fields.
     */
    suspend fun updateConfig(token: String, config: AdminAppConfig): Result<Unit> = withContext(Dispatchers.Default) {
        runCatching {
            makeHttpRequest("PUT", "/admin/config", jsonHelper.encodeToString(config), token)
            Unit
        }
    }

    /**
     * Returns the raw response text without parsing it, so callers get the server's reply exactly
     * as sent.
     */
    suspend fun executeServerAction(token: String, action: String): Result<String> = withContext(Dispatchers.Default) {
        runCatching {
            val body = buildJsonObject { put("action", action) }.toString()
            makeHttpRequest("POST", "/admin/server/action", body, token)
        }
    }

    suspend fun updateFirebaseApiUrl(token: String, newUrl: String): Result<String> = withContext(Dispatchers.Default) {
        runCatching {
            val body = buildJsonObject { put("url", newUrl) }.toString()
            makeHttpRequest("POST", "/admin/server/firebase-url", body, token)
        }
    }

    /**
     * Blocks the calling thread, which is why every caller wraps it in withContext. It returns the
     * body of a 2xx response and throws for any other status.
     */
    internal fun makeHttpRequest(method: String, path: String, body: String? = null, authToken: String? = null): String {
        val url = URI("$BASE_URL$path").toURL()
        val conn = (url.openConnection() as HttpURLConnection).apply {
            requestMethod = method
            // Connecting and reading each get their own 12-second limit, and a timeout is raised
            // as an exception.
            connectTimeout = 12000
            readTimeout = 12000
            setRequestProperty("Content-Type", "application/json")
            setRequestProperty("Accept", "application/json")
            // A null or blank token leaves out the header, and the two login calls depend on that.
            if (!authToken.isNullOrBlank()) {
                setRequestProperty("Authorization", "Bearer $authToken")
            }
        }

        // A body is written only for POST, PUT and PATCH, so a body passed with GET or DELETE is
        // dropped. doOutput has to be set before the output stream is opened.
        if (body != null && (method == "POST" || method == "PUT" || method == "PATCH")) {
            conn.doOutput = true
            conn.outputStream.use { os ->
                os.write(body.toByteArray(Charsets.UTF_8))
            }
        }

        // Reading responseCode sends the request and waits for the status, throwing if the
        // connection fails.
        val responseCode = conn.responseCode
        // Non-2xx responses carry their body on the error stream
        val responseStream = if (responseCode in 200..299) conn.inputStream else conn.errorStream
        // errorStream can be null, in which case the text is empty and a 500 status gives the
        // message "HTTP 500: ".
        val responseText = responseStream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: ""
        if (responseCode !in 200..299) {
            throw Exception("HTTP $responseCode: $responseText")
        }
        return responseText
    }
}
