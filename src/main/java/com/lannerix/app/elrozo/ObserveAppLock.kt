/*
 * Locks the app and shows the auth prompt when the lock setting is on, then passes every result
 * from the manager to handleAuthResult.
 */
package com.lannerix.app.elrozo

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.lannerix.app.elrozo.presentation.app_lock.AppLockManager
import com.lannerix.app.elrozo.presentation.main.MainViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

internal suspend fun observeAppLock(
    viewModel: MainViewModel,
    appLockManager: AppLockManager,
    appUnlocked: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState
) {
    if (viewModel.lockApp.first()) {
        appUnlocked.value = false
        appLockManager.showAuthPrompt()
    }
    // collectLatest cancels an unfinished handler, such as a snackbar still showing, when a newer
    // result arrives.
    appLockManager.resultFlow.collectLatest { authResult ->
        handleAuthResult(authResult, snackbarHostState, viewModel, appUnlocked)
    }
}
