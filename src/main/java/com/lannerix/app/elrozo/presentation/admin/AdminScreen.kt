/*
 * Keeps a nullable admin token in saveable state. While it is null the sign-in form is shown; once
 * set, four tabs each receive it, and Sign out sets it back to null. Both sign-in paths go through
 * one local signIn helper. That helper sets loading, clears the error and keeps only the first
 * element of a successful pair as the token.
 */
package com.lannerix.app.elrozo.presentation.admin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannerix.app.elrozo.presentation.auth.AuthField
import com.lannerix.app.ui.components.common.ElroZoAppBar
import com.lannerix.app.ui.theme.red
import com.lannerix.stubs.google.GoogleSignInStub
import kotlinx.coroutines.launch

/**
 * The admin panel: its sign-in until a token is held, then the tabs that use that token.
 */
@Composable
fun AdminScreen() {
    // rememberSaveable keeps the token across configuration changes through saved state, and
    // nothing here writes it to storage.
    val token = rememberSaveable { mutableStateOf<String?>(null) }
    Column(Modifier.fillMaxSize()) {
        ElroZoAppBar("Admin panel") {
            // Sign out only clears the token, which brings the sign-in form back.
            if (token.value != null) TextButton(onClick = { token.value = null }) { Text("Sign out") }
        }
        val current = token.value
        // A successful sign-in sets this state and recomposes into the tabs; there is no
        // navigation.
        if (current == null) AdminSignIn { token.value = it } else AdminTabs(current)
    }
}

@Composable
private fun AdminSignIn(onSignedIn: (String) -> Unit) {
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val isLoading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    // A local function lets both buttons share one flow; the second element of the successful pair
    // is not used here.
    fun signIn(login: suspend () -> Result<Pair<String, String>>) {
        isLoading.value = true
        error.value = ""
        scope.launch {
            // Runs in the composition's scope, so leaving the screen cancels the login coroutine.
            val result = login()
            isLoading.value = false
            // A failure with no message falls back to a fixed text.
            result.onSuccess { onSignedIn(it.first) }.onFailure { error.value = it.message ?: "Admin sign-in failed" }
        }
    }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Admin sign-in", style = MaterialTheme.typography.titleLarge)
        AuthField(email, "Email")
        AuthField(password, "Password", secret = true)
        Button(
            onClick = { signIn { AdminBackendService.login(email.value.trim(), password.value) } },
            enabled = !isLoading.value && email.value.isNotBlank() && password.value.isNotEmpty(),
            modifier = Modifier.fillMaxWidth()
        ) { Text("Sign in") }
        OutlinedButton(
            onClick = {
                signIn {
                    // With no signed-in Google account, the helper gets a failed Result and the
                    // backend is not called.
                    val account = GoogleSignInStub.signIn()
                        ?: return@signIn Result.failure(Exception("No Google account is signed in"))
                    AdminBackendService.loginWithGoogle(account.email, account.displayName, account.idToken)
                }
            },
            enabled = !isLoading.value,
            modifier = Modifier.fillMaxWidth()
        ) { Text("Continue with Google") }
        if (isLoading.value) LinearProgressIndicator(Modifier.fillMaxWidth())
        if (error.value.isNotEmpty()) Text(error.value, color = red)
    }
}

@Composable
private fun AdminTabs(token: String) {
    // Tab order must match the when below: index 0 is Overview, 1 Users, 2 Bots and 3 Settings.
    val tabs = listOf("Overview", "Users", "Bots", "Settings")
    // Saveable, so the chosen tab survives recreation; it starts at Overview.
    val selected = rememberSaveable { mutableIntStateOf(0) }
    PrimaryTabRow(selectedTabIndex = selected.intValue) {
        tabs.forEachIndexed { index, title ->
            Tab(selected = selected.intValue == index, onClick = { selected.intValue = index }) {
                Text(title, Modifier.padding(vertical = 14.dp), maxLines = 1)
            }
        }
    }
    // Any index other than 0 to 2 shows Settings, so index 3 and any out-of-range value both end
    // up there.
    when (selected.intValue) {
        0 -> AdminOverviewTab(token)
        1 -> AdminUsersTab(token)
        2 -> AdminBotsTab(token)
        else -> AdminSettingsTab(token)
    }
}
