/*
 * Sends the Google sign-in result to the backend, then passes the returned access token to
 * onAuthSuccess or writes an error message into errorState.
 */
package com.lannerix.app.elrozo.presentation.auth

import androidx.compose.runtime.MutableState
import com.lannerix.app.elrozo.data.api.TgBotBackendService

internal suspend fun googleSignIn(
    signInResult: GoogleSignInResult,
    loadingState: MutableState<Boolean>,
    onAuthSuccess: (String, String, String) -> Unit,
    errorState: MutableState<String>
) {
    val serverResult = TgBotBackendService.loginWithGoogle(
        signInResult.email,
        signInResult.displayName,
        signInResult.idToken
    )
    // Runs before the branch, so loading is cleared on both success and failure.
    setLoading(loadingState, false)
    if (serverResult.isSuccess) {
        val tokenData = serverResult.getOrThrow()
        onAuthSuccess(signInResult.displayName, signInResult.email, tokenData.access_token)
    } else {
        // Uses the fixed message when the failure has no message of its own.
        setError(errorState, serverResult.exceptionOrNull()?.message ?: "Google Sign-In failed on server.")
    }
}
