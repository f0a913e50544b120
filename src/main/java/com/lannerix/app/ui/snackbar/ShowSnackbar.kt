/*
 * Adds a showSnackbar overload that first resolves a string resource, then suspends in the usual
 * showSnackbar call.
 */
package com.lannerix.app.ui.snackbar

import androidx.compose.material3.SnackbarHostState
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString

suspend fun SnackbarHostState.showSnackbar(message: StringResource) {
    showSnackbar(getString(message))
}
