/*
 * Runs one user deletion as a suspend call, sending the user's id and the token (an empty string
 * when it is null) to the backend before resetting the shared pending-delete state.
 */
package com.lannerix.app.elrozo.presentation.admin

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Clears the pending-delete user after the delete call returns, then refetches the user list.
 */
class AdminUsersDelete(
    private val token: String?,
    private val user: AdminUserItem,
    private val userToDelete: MutableState<AdminUserItem?>,
    private val scope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val users: MutableState<MutableList<AdminUserItem>>,
) {
    suspend operator fun invoke() {
              AdminBackendService.deleteUser(token.orEmpty(), user.id)
                  setUserToDelete(userToDelete, null)
                  // The refresh gets the same token, scope, loading flag and users state, so the
                  // reloaded list lands in the state the screen already reads.
                  refreshAdminUsers(scope, isLoading, token, users)

          }
}
