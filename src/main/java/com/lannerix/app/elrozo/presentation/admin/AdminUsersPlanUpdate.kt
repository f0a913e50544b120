package com.lannerix.app.elrozo.presentation.admin

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class AdminUsersPlanUpdate(
    private val token: String?,
    private val u: com.lannerix.app.elrozo.presentation.admin.AdminUserItem,
    private val p: String,
    private val selectedUserForPlan: MutableState<com.lannerix.app.elrozo.presentation.admin.AdminUserItem?>,
    private val scope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val users: MutableState<MutableList<com.lannerix.app.elrozo.presentation.admin.AdminUserItem>>,
) {
    /**
     * Clears the plan selection after the update call returns, then refetches the user list so
     * rows show current plans.
     */
    suspend operator fun invoke() {
                AdminBackendService.updateUserPlan(token.orEmpty(), u.id, p)
                    setSelectedUserForPlan(selectedUserForPlan, null)
                    refreshAdminUsers(scope, isLoading, token, users)
                }
}
