package com.lannerix.app.elrozo.presentation.auth

import androidx.compose.runtime.MutableState

/**
 * Read and write the sign-in screen's states for the sign-in functions.
 */
internal fun isRegisterMode(state: MutableState<Boolean>): Boolean = state.value

internal fun email(state: MutableState<String>): String = state.value

internal fun password(state: MutableState<String>): String = state.value

internal fun name(state: MutableState<String>): String = state.value

internal fun setLoading(state: MutableState<Boolean>, loading: Boolean) {
    state.value = loading
}

internal fun setError(state: MutableState<String>, message: String) {
    state.value = message
}
