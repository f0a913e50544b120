/*
 * Picks registration or login from the mode flag and reads the input from the Compose states. It
 * sends the chosen request to the backend. A success passes a display name, the email and an
 * access token to the callback; a failure writes a message into the error state.
 */
package com.lannerix.app.elrozo.presentation.auth

import androidx.compose.runtime.MutableState
import com.lannerix.app.elrozo.data.api.TgBotBackendService
import kotlin.text.substringBefore

/**
 * The callback arguments are, in order, display name, email and access token.
 */
internal suspend fun authenticate(
    registerModeState: MutableState<Boolean>,
    emailState: MutableState<String>,
    passwordState: MutableState<String>,
    nameState: MutableState<String>,
    loadingState: MutableState<Boolean>,
    onAuthSuccess: (String, String, String) -> Unit,
    errorState: MutableState<String>
) {
    if (isRegisterMode(registerModeState)) {
            val email = email(emailState)
            val password = password(passwordState)
            val name = name(nameState)
            // A blank name is registered as "Creator".
            val displayName = name.ifBlank { "Creator" }
            val registerResult = TgBotBackendService.register(email, password, displayName)
            // Loading is cleared before the result is checked, so it ends on both success and
            // failure.
            setLoading(loadingState, false)
            if (registerResult.isSuccess) {
                // getOrThrow cannot throw here because isSuccess was checked first.
                val tokenData = registerResult.getOrThrow()
                onAuthSuccess(name(nameState).ifBlank { "Creator" }, email(emailState), tokenData.access_token)
            } else {
                // This text is used when the failure carries no message.
                setError(errorState, registerResult.exceptionOrNull()?.message ?: "Registration failed.")
            }
        } else {
            val email = email(emailState)
            val password = password(passwordState)
            val loginResult = TgBotBackendService.login(email, password)
            setLoading(loadingState, false)
            if (loginResult.isSuccess) {
                val tokenData = loginResult.getOrThrow()
                
                // Fetch actual user profile name from backend
                val profileResult = TgBotBackendService.getProfile(tokenData.access_token)
                // A failed profile request gives null, so the login still succeeds and falls back
                // to the email.
                val profile = profileResult.getOrNull()
                // For example, "sam@host" becomes "sam"; an email without "@" is used whole.
                val displayName = profile?.full_name ?: email(emailState).substringBefore("@")
                
                onAuthSuccess(displayName, email(emailState), tokenData.access_token)
            } else {
                setError(errorState, loginResult.exceptionOrNull()?.message ?: "Invalid email or password.")
            }
        }
}
