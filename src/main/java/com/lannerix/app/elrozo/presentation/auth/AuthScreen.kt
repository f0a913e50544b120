package com.lannerix.app.elrozo.presentation.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.lannerix.app.elrozo.presentation.main.MainViewModel
import com.lannerix.app.ui.navigation.Screen
import com.lannerix.stubs.google.GoogleSignInStub
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

/**
 * Email, Google, Telegram phone and Telegram Web sign-in. A sign-in keeps the session, then
 * [onAuthenticated] runs.
 */
@Composable
fun AuthScreen(
    onAuthenticated: suspend () -> Unit,
    navController: NavHostController,
    viewModel: MainViewModel = koinViewModel(),
) {
    val scope = rememberCoroutineScope()
    val registerMode = remember { mutableStateOf(false) }
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val name = remember { mutableStateOf("") }
    val phone = remember { mutableStateOf("") }
    val code = remember { mutableStateOf("") }
    val twoStepPassword = remember { mutableStateOf("") }
    val codeHash = remember { mutableStateOf<String?>(null) }
    val codeSent = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf("") }
    val onAuthSuccess: (String, String, String) -> Unit = { userName, userEmail, token ->
        scope.launch {
            viewModel.saveSession(userName, userEmail, token)
            onAuthenticated()
        }
    }
    val run: (suspend () -> Unit) -> Unit = { action ->
        setError(error, "")
        setLoading(loading, true)
        scope.launch { action() }
    }
    val enabled = !loading.value

    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text("ElroZo", style = MaterialTheme.typography.headlineMedium)
        AuthField(email, "Email")
        AuthField(password, "Password", secret = true)
        if (registerMode.value) AuthField(name, "Name")
        Button(onClick = { run { authenticate(registerMode, email, password, name, loading, onAuthSuccess, error) } }, enabled = enabled) {
            Text(if (registerMode.value) "Register" else "Sign in")
        }
        TextButton(onClick = { registerMode.value = !registerMode.value }) {
            Text(if (registerMode.value) "I have an account" else "Create an account")
        }
        OutlinedButton(onClick = {
            val account = GoogleSignInStub.signIn()
            if (account == null) setError(error, "No Google account on this device")
            else run { googleSignIn(account, loading, onAuthSuccess, error) }
        }, enabled = enabled) { Text("Continue with Google") }
        AuthField(phone, "Telegram phone")
        if (codeSent.value) {
            AuthField(code, "Telegram code")
            AuthField(twoStepPassword, "Two-step password (if set)", secret = true)
            OutlinedButton(onClick = {
                run { verifyTelegramCode(phone, code, codeHash, twoStepPassword, loading, onAuthSuccess, error) }
            }, enabled = enabled) { Text("Verify code") }
        } else {
            OutlinedButton(onClick = { run { sendTelegramCode(phone, loading, codeHash, codeSent, error) } }, enabled = enabled) {
                Text("Send Telegram code")
            }
        }
        OutlinedButton(onClick = { run { loginTelegramWebUser(loading, onAuthSuccess, error) } }, enabled = enabled) {
            Text("Telegram Web sign-in")
        }
        TextButton(onClick = { navController.navigate(Screen.AdminScreen) }) { Text("Admin panel") }
        if (loading.value) CircularProgressIndicator()
        if (error.value.isNotEmpty()) Text(error.value, color = MaterialTheme.colorScheme.error)
    }
}

@Composable
internal fun AuthField(state: MutableState<String>, label: String, secret: Boolean = false) {
    OutlinedTextField(
        value = state.value,
        onValueChange = { state.value = it },
        label = { Text(label) },
        singleLine = true,
        visualTransformation = if (secret) PasswordVisualTransformation() else VisualTransformation.None,
        modifier = Modifier.fillMaxWidth()
    )
}
