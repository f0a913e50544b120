package com.lannerix.app.elrozo

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.lannerix.app.elrozo.data.api.TgBotBackendService
import com.lannerix.app.elrozo.presentation.auth.AuthScreen
import com.lannerix.app.elrozo.presentation.auth.GoogleSignInResult
import com.lannerix.app.elrozo.presentation.main.MainViewModel
import com.lannerix.app.preferences.domain.model.stringPreferencesKey
import com.lannerix.app.preferences.domain.use_case.GetPreferenceUseCase
import com.lannerix.app.presentation.SettingsScreen
import com.lannerix.app.ui.navigation.Screen
import com.lannerix.stubs.google.GoogleSignInStub
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

fun newEmail() = "u${System.nanoTime()}@mail.example"

fun newAccount(email: String, password: String, name: String): String = runBlocking {
    server.pointAppAtMe()
    TgBotBackendService.register(email, password, name).getOrThrow().access_token
}

/** Connects a new Telegram bot named "Shop" to the account on the stand-in backend. */
fun addBot(token: String) = runBlocking {
    TgBotBackendService.addBot(token, server.createTelegramBot("Shop", "shop${System.nanoTime()}_bot", "+15550000")).getOrThrow()
}

fun <T> pref(key: Preferences.Key<T>, default: T): T =
    runBlocking { GlobalContext.get().get<GetPreferenceUseCase>()(key, default).first() }

fun pref(name: String) = pref(stringPreferencesKey(name), "")

/**
 * The app's sign-in and settings screens on a graph whose other routes show only their names, with
 * [onStart] run as the app runs its start routing.
 */
fun ComponentActivity.showScreens(
    start: Screen,
    onStart: suspend (MainViewModel, NavHostController, MutableState<Screen>) -> Unit = { _, _, _ -> },
) {
    val fresh = Any()
    setContent {
        key(fresh) {
            val viewModel: MainViewModel = koinViewModel()
            val navController = rememberNavController()
            val startDestination = remember { mutableStateOf(start) }
            LaunchedEffect(Unit) { onStart(viewModel, navController, startDestination) }
            NavHost(navController, startDestination.value) {
                composable<Screen.AuthScreen> { AuthScreen({ navigateAfterLogin(viewModel, navController) }, navController) }
                composable<Screen.SettingsScreen> { SettingsScreen(navController) }
                composable<Screen.Main> { Text("route Main") }
                composable<Screen.AddBotScreen> { Text("route AddBotScreen") }
                composable<Screen.DashboardScreen> { Text("route DashboardScreen") }
                composable<Screen.ImportExportScreen> { Text("route ImportExportScreen") }
                composable<Screen.IntegrationsScreen> { Text("route IntegrationsScreen") }
            }
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun type(label: String, text: String) = rule.onNodeWithText(label).performTextReplacement(text)
    private fun tap(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()
    private fun showSignIn() = rule.runOnUiThread { rule.activity.showScreens(Screen.AuthScreen) }

    @Test
    fun registerShowsTakenEmailThenRegistersBlankNameAsCreatorAndOpensAddBot() {
        val taken = newEmail()
        newAccount(taken, "pass-1234", "First")
        showSignIn()
        tap("Create an account")
        type("Email", taken)
        type("Password", "pass-1234")
        tap("Register")
        rule.waitForText("Email already registered")
        val email = newEmail()
        type("Email", email)
        tap("Register")
        rule.waitForText("route AddBotScreen")
        assertEquals("Creator", pref("user_name"))
        assertEquals(email, pref("user_email"))
    }

    @Test
    fun wrongPasswordShowsErrorThenSignInSyncsBotsAndOpensMain() {
        val email = newEmail()
        addBot(newAccount(email, "right-pass", "Ann"))
        rule.waitForText("Email")
        type("Email", email)
        type("Password", "wrong-pass")
        tap("Sign in")
        rule.waitForText("Invalid email or password")
        type("Password", "right-pass")
        tap("Sign in")
        rule.waitForText("Hello, Ann")
        assertTrue(pref("tg_bots_json").contains("\"name\":\"Shop\""))
        assertTrue(pref("auth_token").isNotEmpty())
    }

    @Test
    fun googleSignInNeedsAnAccount() {
        server.pointAppAtMe()
        showSignIn()
        GoogleSignInStub.account = null
        tap("Continue with Google")
        rule.waitForText("No Google account")
        val email = newEmail()
        GoogleSignInStub.account = GoogleSignInResult(email, "Gina", "google-id-token")
        tap("Continue with Google")
        rule.waitForText("route AddBotScreen")
        assertEquals("Gina", pref("user_name"))
        assertEquals(email, pref("user_email"))
    }

    @Test
    fun telegramWrongCodeShowsErrorThenCodeWithTwoStepPasswordSignsIn() {
        val phone = "+1555${System.nanoTime() % 10_000_000}"
        server.setTwoStepPassword(phone, "cloud-pass")
        showSignIn()
        type("Telegram phone", phone)
        tap("Send Telegram code")
        rule.waitForText("Verify code")
        val code = server.lastCodeSentTo(phone)!!
        type("Telegram code", code + "0")
        tap("Verify code")
        rule.waitForText("Invalid code")
        type("Telegram code", code)
        type("Two-step password (if set)", "cloud-pass")
        tap("Verify code")
        rule.waitForText("route AddBotScreen")
        assertEquals(phone, pref("user_email"))
    }

    @Test
    fun telegramWebSignIn() {
        runCatching { newAccount("web_user@service.example", "PASSWORD_PLACEHOLDER", "Web") }
        showSignIn()
        tap("Telegram Web sign-in")
        rule.waitForText("route ")
        assertEquals("Telegram Web User", pref("user_name"))
    }
}
