/*
 * Tests the start-up screen routing and the biometric app lock. Preferences are written through
 * SavePreferenceUseCase before MainActivity launches, because the launch reads them.
 * ActivityScenario launches the activities, and the empty rule attaches to them. Robolectric's
 * ShadowBiometricPrompt and ShadowBiometricManager drive the system biometric dialog and report
 * the hardware state.
 */
package com.lannerix.app.elrozo

import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.Preferences
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lannerix.app.elrozo.data.api.TgBotBackendService
import com.lannerix.app.preferences.domain.model.booleanPreferencesKey
import com.lannerix.app.preferences.domain.model.intPreferencesKey
import com.lannerix.app.preferences.domain.model.stringPreferencesKey
import com.lannerix.app.preferences.domain.use_case.SavePreferenceUseCase
import com.lannerix.app.ui.StartUpScreenSettings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class StartLockSettingsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Preference keys are built by name and must match the names the app reads.
     */
    private val lockApp = booleanPreferencesKey("lock_app")
    private val startUpScreen = intPreferencesKey("start_up_screen")

    /**
     * Blocks until the value is stored, so a launch that follows sees it.
     */
    private fun <T> save(key: Preferences.Key<T>, value: T) =
        runBlocking { GlobalContext.get().get<SavePreferenceUseCase>()(key, value) }

    /**
     * The prompt appears asynchronously after the unlock screen; the shadow reports it once it is
     * shown.
     */
    private fun awaitPrompt() = rule.waitUntil(10_000) { ShadowBiometricPrompt.getCurrentPrompt() != null }

    @Test
    fun startRoutesBySpacesDashboardAndMissingBots() {
        // With no start-up setting saved, the app opens on Spaces, which shows the greeting.
        val spaces = startSignedIn()
        rule.waitForText("Hello, Tester")
        // Closing the first activity before saving makes the next launch read the new start-up
        // screen.
        spaces.close()
        save(startUpScreen, StartUpScreenSettings.DASHBOARD.value)
        val dashboard = ActivityScenario.launch(MainActivity::class.java)
        // With DASHBOARD saved, the launch opens on the screen showing "TGBOT Builder".
        rule.waitForText("TGBOT Builder")
        rule.onNodeWithText("Spaces").performClick()
        rule.onNodeWithText("Settings").performClick()
        rule.waitForText("App lock")
        // This second "Spaces" click, made on the Settings page, chooses Spaces as the start-up
        // screen. The wait reads the preference with -1 as its default, so an unset value never
        // matches.
        rule.onNodeWithText("Spaces").performClick()
        rule.waitFor { pref(startUpScreen, -1) == StartUpScreenSettings.SPACES.value }
        dashboard.close()
        // Clearing the saved bots sends the next launch to the bot-token check screen.
        save(stringPreferencesKey("tg_bots_json"), "")
        ActivityScenario.launch(MainActivity::class.java)
        rule.waitForText("Check token")
        // The backend base URL must point at the server's /api/v1 path.
        assertEquals("${server.baseUrl}/api/v1", TgBotBackendService.BASE_URL)
    }

    @Test
    fun appLockHidesContentUntilBiometricSuccess() {
        // The lock flag is saved before launch, so the unlock screen must hide Main's content
        // until authentication succeeds.
        save(lockApp, true)
        startSignedIn()
        rule.waitForText("Unlock")
        rule.onNodeWithText("Hello, Tester").assertDoesNotExist()
        rule.onNodeWithText("Dashboard").assertDoesNotExist()
        awaitPrompt()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        rule.waitForText("Hello, Tester")
    }

    @Test
    fun appLockShowsEachFailureAndTurnsOffWithoutEnrolledBiometrics() {
        save(lockApp, true)
        startSignedIn()
        rule.waitForText("Unlock")
        awaitPrompt()
        // One failed attempt shows its message, and a lockout error then shows its own text.
        ShadowBiometricPrompt.failCurrentSessionOnce()
        rule.waitForText("Authentication failed")
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts")
        rule.waitForText("Too many attempts")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val biometrics = Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java))
        // Reporting biometrics as unavailable makes the next Unlock tap show the hardware message.
        biometrics.setCanAuthenticate(false)
        rule.onNodeWithText("Unlock").performClick()
        rule.waitForText("Biometric hardware is not available")
        biometrics.setCanAuthenticate(true)
        // The shadow answers canAuthenticate with a non-zero authenticator type as it is.
        biometrics.setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED)
        // With nothing enrolled, the app unlocks anyway. The wait uses true as the default, so it
        // passes only once false is actually stored.
        rule.onNodeWithText("Unlock").performClick()
        rule.waitForText("Hello, Tester")
        rule.waitUntil { !pref(lockApp, true) }
    }

    @Test
    fun settingsSwitchLockAndDeleteAccount() {
        startSignedIn()
        // The token is read before the account is deleted, so the test can later check that the
        // backend refuses it.
        val token = pref("auth_token")
        rule.waitForText("Hello, Tester")
        rule.onNodeWithText("Settings").performClick()
        rule.waitForText("App lock")
        // Waiting for idle lets the settings switch finish composing before it is clicked.
        rule.waitForIdle()
        rule.onNodeWithText("App lock").performClick()
        rule.waitUntilExactlyOneExists(hasText("App lock") and isOn())
        assertTrue(pref(lockApp, false))
        rule.onNodeWithText("Delete account").performClick()
        // Confirms the delete dialog. The app then returns to sign-in with the token and bots
        // cleared, and getProfile with the old token fails.
        rule.onNodeWithText("Delete").performClick()
        rule.waitForText("Continue with Google")
        assertEquals("", pref("auth_token"))
        assertEquals("", pref("tg_bots_json"))
        assertTrue(runBlocking { TgBotBackendService.getProfile(token) }.isFailure)
    }
}
