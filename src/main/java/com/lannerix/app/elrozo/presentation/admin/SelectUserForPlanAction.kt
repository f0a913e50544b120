package com.lannerix.app.elrozo.presentation.admin

import androidx.compose.runtime.MutableState

/**
 * As a () -> Unit it can be passed directly as a click callback.
 */
class SelectUserForPlanAction(
    private val u: com.lannerix.app.elrozo.presentation.admin.AdminUserItem,
    private val selectedUserForPlan: MutableState<com.lannerix.app.elrozo.presentation.admin.AdminUserItem?>,
) : () -> Unit {
    override fun invoke() {
                setSelectedUserForPlan(selectedUserForPlan, u)
            }
}
