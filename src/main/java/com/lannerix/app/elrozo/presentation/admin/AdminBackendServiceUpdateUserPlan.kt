/*
 * Posts a new plan value for one user on the IO dispatcher, with the user id placed in the request
 * path and the admin token attached.
 */
package com.lannerix.app.elrozo.presentation.admin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Update the subscription plan of a user profile.
 */
suspend fun AdminBackendService.updateUserPlan(plan: String, userId: String, token: String): Result<Unit> {
    return withContext(Dispatchers.IO) {
        try {
            val payload = """{"plan": "$plan"}"""
            makeHttpRequest(
                method = "POST",
                path = "/admin/users/$userId/plan",
                body = payload,
                authToken = token
            )
            // The reply is never read, so any exception from makeHttpRequest is the only way to
            // get a failed Result.
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
