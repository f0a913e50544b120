/*
 * A zero-argument callback that, when run, stores its user in the selectedUserForPlan state.
 */
package com.lannerix.app.elrozo.presentation.admin

import androidx.compose.runtime.MutableState

class SelectUserForPlanAction(
    private val user: AdminUserItem,
    private val selectedUserForPlan: MutableState<AdminUserItem?>,
) : () -> Unit {
    override fun invoke() {
                setSelectedUserForPlan(selectedUserForPlan, user)
            }
}
