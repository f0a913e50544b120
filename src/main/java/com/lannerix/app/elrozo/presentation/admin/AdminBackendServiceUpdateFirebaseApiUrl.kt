package com.lannerix.app.elrozo.presentation.admin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Save a new Firebase API URL override. Updates both the server
 * and the local BASE_URL in memory.
 */
suspend fun AdminBackendService.updateFirebaseApiUrl(newUrl: String, token: String): Result<String> {
    return withContext(Dispatchers.IO) {
        try {
            // Surrounding spaces and one trailing slash are dropped, so " base/ " becomes "base".
            val cleanUrl = newUrl.trim().removeSuffix("/")
            val payload = """{"api_url": "$cleanUrl"}"""
            
            // BASE_URL changes only after this call returns. If it throws, the local value stays
            // as it was.
            makeHttpRequest(
                method = "POST",
                path = "/admin/firebase/api-url",
                body = payload,
                authToken = token
            )
            
            // Immediately apply it to our local connection
            BASE_URL = cleanUrl
            
            Result.success(cleanUrl)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
