/*
 * Applies a chosen plan to one user on the backend, then clears the plan selection and reloads the
 * user list through the shared Compose states. A null token is sent as an empty string.
 */
package com.lannerix.app.elrozo.presentation.admin

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class AdminUsersPlanUpdate(
    private val token: String?,
    private val user: AdminUserItem,
    private val plan: String,
    private val selectedUserForPlan: MutableState<AdminUserItem?>,
    private val scope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val users: MutableState<MutableList<AdminUserItem>>,
) {
    suspend operator fun invoke() {
                AdminBackendService.updateUserPlan(token.orEmpty(), user.id, plan)
                    setSelectedUserForPlan(selectedUserForPlan, null)
                    refreshAdminUsers(scope, isLoading, token, users)
                }
}
