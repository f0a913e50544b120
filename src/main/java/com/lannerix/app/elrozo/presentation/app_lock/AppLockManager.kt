package com.lannerix.app.elrozo.presentation.app_lock

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Shows the biometric prompt over the activity and emits each outcome as an AuthResult.
 */
class AppLockManager(private val activity: FragmentActivity) {
    private val results = MutableSharedFlow<AuthResult>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val resultFlow: SharedFlow<AuthResult> = results

    fun showAuthPrompt() {
        when (BiometricManager.from(activity).canAuthenticate(BIOMETRIC_WEAK)) {
            BiometricManager.BIOMETRIC_SUCCESS -> prompt()
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> results.tryEmit(AuthResult.NoHardware)
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> results.tryEmit(AuthResult.HardwareUnavailable)
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> results.tryEmit(AuthResult.NoneEnrolled)
            else -> results.tryEmit(AuthResult.Error("Biometric authentication is not available"))
        }
    }

    private fun prompt() {
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                results.tryEmit(AuthResult.Success)
            }

            override fun onAuthenticationFailed() {
                results.tryEmit(AuthResult.Failed)
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                results.tryEmit(AuthResult.Error(errString.toString()))
            }
        }
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Unlock ElroZo")
            .setAllowedAuthenticators(BIOMETRIC_WEAK)
            .setNegativeButtonText("Cancel")
            .build()
        BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback).authenticate(info)
    }
}
