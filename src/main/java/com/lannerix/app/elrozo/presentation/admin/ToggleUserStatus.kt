/*
 * Flips one user's status on the backend, then reloads the user list into the shared Compose
 * states.
 */
package com.lannerix.app.elrozo.presentation.admin

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ToggleUserStatus(
    private val user: AdminUserItem,
    private val token: String?,
    private val scope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val users: MutableState<MutableList<AdminUserItem>>,
) {
    suspend operator fun invoke() {
                            // Only "active" becomes "suspended"; any other value, such as
                            // "suspended" or an unknown string, becomes "active".
                            val newStatus = if (user.status == "active") "suspended" else "active"
                                AdminBackendService.updateUserStatus(token.orEmpty(), user.id, newStatus)
                                refreshAdminUsers(scope, isLoading, token, users)
                        }
}
