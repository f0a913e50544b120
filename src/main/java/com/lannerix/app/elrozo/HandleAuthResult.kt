/*
 * Turns one app-lock authentication result into a UI effect. Errors, failures and missing or
 * unavailable hardware show a snackbar and leave appUnlocked as it was, so the app stays locked.
 * Success sets appUnlocked to true.
 */
package com.lannerix.app.elrozo

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.lannerix.app.elrozo.presentation.app_lock.AuthResult
import com.lannerix.app.elrozo.presentation.main.MainViewModel
import com.lannerix.app.ui.Res
import com.lannerix.app.ui.auth_failed
import com.lannerix.app.ui.auth_no_hardware
import com.lannerix.app.ui.snackbar.showSnackbar

internal suspend fun handleAuthResult(
    authResult: AuthResult,
    snackbarHostState: SnackbarHostState,
    viewModel: MainViewModel,
    appUnlocked: MutableState<Boolean>
) {
    when (authResult) {
        is AuthResult.Error ->
            snackbarHostState.showSnackbar(authResult.message)

        AuthResult.Failed ->
            snackbarHostState.showSnackbar(Res.string.auth_failed)

        AuthResult.NoHardware,
        AuthResult.HardwareUnavailable ->
            snackbarHostState.showSnackbar(Res.string.auth_no_hardware)

        AuthResult.Success ->
            appUnlocked.value = true

        // With nothing enrolled, the lock setting itself is turned off before unlocking, so it is
        // cleared for later starts and not only for this session.
        AuthResult.NoneEnrolled -> {
            viewModel.disableAppLock()
            appUnlocked.value = true
        }
    }
}
