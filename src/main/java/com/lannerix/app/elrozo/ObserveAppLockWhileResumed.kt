/*
 * Runs observeAppLock each time the owner reaches RESUMED and cancels it when the owner drops
 * below that state, so every return to the foreground checks lockApp again.
 */
package com.lannerix.app.elrozo

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.lannerix.app.elrozo.presentation.app_lock.AppLockManager
import com.lannerix.app.elrozo.presentation.main.MainViewModel

internal suspend fun LifecycleOwner.observeAppLockWhileResumed(
    viewModel: MainViewModel,
    appLockManager: AppLockManager,
    appUnlocked: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState
) {
    // repeatOnLifecycle suspends until the lifecycle is destroyed, so this call blocks its
    // coroutine for the owner's lifetime.
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        observeAppLock(viewModel, appLockManager, appUnlocked, snackbarHostState)
    }
}
