package com.lannerix.app.elrozo.presentation.auth

/**
 * The Google account the sign-in answered with.
 */
data class GoogleSignInResult(
    val email: String,
    val displayName: String,
    val idToken: String?
)
