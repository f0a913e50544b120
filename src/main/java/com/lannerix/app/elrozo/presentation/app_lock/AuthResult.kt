package com.lannerix.app.elrozo.presentation.app_lock

/**
 * The outcome of one biometric unlock attempt.
 */
sealed class AuthResult {
    data class Error(val message: String) : AuthResult()
    data object Failed : AuthResult()
    data object NoHardware : AuthResult()
    data object HardwareUnavailable : AuthResult()
    data object Success : AuthResult()
    data object NoneEnrolled : AuthResult()
}
