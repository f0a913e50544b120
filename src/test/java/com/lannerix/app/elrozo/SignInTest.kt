/*
 * Tests the sign-in screen's flows against the StubServer: email registration, password sign-in,
 * Google, a Telegram code, and Telegram Web. The top-level helpers make unique emails, attach a
 * bot to an account, and read saved preferences; other test files use them too. Each test types
 * into fields found by their label, waits for the text of the next screen, then checks what the
 * sign-in saved in preferences.
 */
package com.lannerix.app.elrozo

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.Preferences
import com.lannerix.app.elrozo.data.api.TgBotBackendService
import com.lannerix.app.elrozo.presentation.auth.GoogleSignInResult
import com.lannerix.app.preferences.domain.model.stringPreferencesKey
import com.lannerix.app.preferences.domain.use_case.GetPreferenceUseCase
import com.lannerix.stubs.google.GoogleSignInStub
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * nanoTime keeps each email unique, because all tests share one server for the whole run.
 */
fun newEmail() = "u${System.nanoTime()}@mail.example"

/** Connects a new Telegram bot named "Shop" to the account on the stand-in backend. */
fun addBot(token: String) = runBlocking {
    // The bot handle gets a nanoTime suffix so repeated calls never collide, and getOrThrow fails
    // the test if the backend refuses the bot.
    TgBotBackendService.addBot(token, server.createTelegramBot("Shop", "shop${System.nanoTime()}_bot", "+15550000")).getOrThrow()
}

/**
 * Blocks for the first emission of the preference Flow, which is the default while the key is
 * unset.
 */
fun <T> pref(key: Preferences.Key<T>, default: T): T =
    runBlocking { GlobalContext.get().get<GetPreferenceUseCase>()(key, default).first() }

/**
 * Reads a string preference with "" as the default, so a missing key reads as empty.
 */
fun pref(name: String) = pref(stringPreferencesKey(name), "")

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    // Launches MainActivity before each test; with no session saved, the sign-in screen appears.
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun type(label: String, text: String) = rule.onNodeWithText(label).performTextReplacement(text)
    private fun tap(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()
    // The "Email" label marks the sign-in screen as shown.
    private fun showSignIn() = rule.waitForText("Email")

    @Test
    fun registerShowsTakenEmailThenRegistersBlankNameAsCreatorAndOpensAddBot() {
        val taken = newEmail()
        // Creating the account directly first makes the later registration hit an email that is
        // already taken.
        newAccount(taken, "pass-1234", "First")
        showSignIn()
        tap("Create an account")
        type("Email", taken)
        type("Password", "pass-1234")
        tap("Register")
        rule.waitForText("Email already registered")
        val email = newEmail()
        // Only the email is replaced; the password typed earlier stays, and no name is ever
        // entered.
        type("Email", email)
        tap("Register")
        // A new account has no bots, so registering leads to the bot-token check screen.
        rule.waitForText("Check token")
        // A blank name is saved as "Creator".
        assertEquals("Creator", pref("user_name"))
        assertEquals(email, pref("user_email"))
    }

    @Test
    fun wrongPasswordShowsErrorThenSignInSyncsBotsAndOpensMain() {
        val email = newEmail()
        // newAccount returns the account's token, and addBot gives that account a bot named Shop
        // for the sign-in to sync into preferences.
        addBot(newAccount(email, "right-pass", "Ann"))
        showSignIn()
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
        // Reading server starts it on first use and points the app at it, since this test makes no
        // account beforehand.
        server.pointAppAtMe()
        showSignIn()
        // With no Google account the sign-in must fail with a message; the second attempt supplies
        // one.
        GoogleSignInStub.account = null
        tap("Continue with Google")
        rule.waitForText("No Google account")
        val email = newEmail()
        GoogleSignInStub.account = GoogleSignInResult(email, "Gina", "google-id-token")
        tap("Continue with Google")
        rule.waitForText("Check token")
        assertEquals("Gina", pref("user_name"))
        assertEquals(email, pref("user_email"))
    }

    @Test
    fun telegramWrongCodeShowsErrorThenCodeWithTwoStepPasswordSignsIn() {
        // Appends up to seven digits from nanoTime so each run uses a fresh phone.
        val phone = "+1555${System.nanoTime() % 10_000_000}"
        server.setTwoStepPassword(phone, "cloud-pass")
        showSignIn()
        type("Telegram phone", phone)
        tap("Send Telegram code")
        rule.waitForText("Verify code")
        val code = server.lastCodeSentTo(phone)!!
        // Appending "0" makes the code wrong, which must give the invalid-code error.
        type("Telegram code", code + "0")
        tap("Verify code")
        rule.waitForText("Invalid code")
        type("Telegram code", code)
        type("Two-step password (if set)", "cloud-pass")
        tap("Verify code")
        rule.waitForText("Check token")
        // For a Telegram sign-in, the phone is saved under user_email.
        assertEquals(phone, pref("user_email"))
    }

    @Test
    fun telegramWebSignIn() {
        server.pointAppAtMe()
        showSignIn()
        tap("Telegram Web sign-in")
        rule.waitForText("Check token")
        assertEquals("Telegram Web User", pref("user_name"))
    }
}
