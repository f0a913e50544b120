/*
 * Drives the admin panel, opened from the sign-in screen, with accounts registered on the server
 * and promoted through makeAdmin. Helpers open the panel, sign in with the shared password, switch
 * tabs, and find a row's button by a sibling's text after scrolling the list to it. Tests cover
 * refusing non-admins, the overview metrics, user and bot actions, saving settings with server
 * actions, and the errors shown once the admin's account is gone.
 */
package com.lannerix.app.elrozo.presentation.admin

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.lannerix.app.elrozo.MainActivity
import com.lannerix.app.elrozo.newAccount
import com.lannerix.app.elrozo.newEmail
import com.lannerix.app.elrozo.data.api.TgBotBackendService
import com.lannerix.app.elrozo.presentation.auth.GoogleSignInResult
import com.lannerix.stubs.google.GoogleSignInStub
import com.lannerix.app.elrozo.server
import com.lannerix.app.elrozo.waitFor
import com.lannerix.app.elrozo.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class AdminScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * One password for every account, so signIn needs only the email.
     */
    private val password = "admin-pass"

    /** Registers an account (an admin unless [admin] is false) and answers its user token. */
    private fun account(email: String, admin: Boolean = true): String =
        newAccount(email, password, "Tester").also { if (admin) server.makeAdmin(email) }

    /** The way a user opens it: the sign-in screen's "Admin panel". */
    private fun openAdminPanel() {
        // The panel's own "Continue with Google" marks its sign-in screen, and the idle wait lets
        // it settle before typing.
        rule.waitForText("Admin panel")
        rule.onNodeWithText("Admin panel").performScrollTo().performClick()
        rule.waitForText("Continue with Google")
        rule.waitForIdle()
    }

    private fun signIn(email: String) {
        // performTextInput appends to the field, which relies on the fields being empty when the
        // panel opens.
        rule.onNodeWithText("Email").performTextInput(email)
        rule.onNodeWithText("Password").performTextInput(password)
        rule.onNodeWithText("Sign in").performClick()
    }

    private fun openTab(email: String, tab: String) {
        openAdminPanel()
        signIn(email)
        // "Overview" appears once the admin is signed in, and the tab is then picked by its label.
        rule.waitForText("Overview")
        rule.onNodeWithText(tab).performClick()
    }

    /**
     * Matches the node labelled [label] that has a sibling with [text], which is the button in
     * that user's or bot's row.
     */
    private fun inRowOf(text: String, label: String): SemanticsMatcher = hasText(label) and hasAnySibling(hasText(text))

    private fun clickInRow(text: String, label: String) {
        // The row may not be composed yet, so the scrollable list is scrolled to it first;
        // otherwise onNode could find nothing.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(inRowOf(text, label))
        rule.onNode(inRowOf(text, label)).performClick()
    }

    private fun waitForConfig() {
        rule.waitForText("Feature switches")
        // The settings are loaded once their heading shows and no indeterminate progress indicator
        // remains.
        rule.waitUntilDoesNotExist(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate), 10_000)
    }

    private fun click(label: String) = rule.onNodeWithText(label).performScrollTo().performClick()

    @Test
    fun adminsSignInWithPasswordOrGoogle_othersAreRefused() {
        val user = newEmail()
        account(user, admin = false)
        val admin = newEmail()
        account(admin)
        openAdminPanel()
        signIn(user)
        // A registered user who is not an admin is refused, and Google without an account shows a
        // message.
        rule.waitForText("This account is not an admin")
        rule.onNodeWithText("Continue with Google").performClick()
        rule.waitForText("No Google account is signed in")

        GoogleSignInStub.account = GoogleSignInResult(admin, "Admin", "id-token")
        // The finally block clears the shared Google account so later tests find none.
        try {
            rule.onNodeWithText("Continue with Google").performClick()
            rule.waitForText("Total users:")
        } finally {
            GoogleSignInStub.account = null
        }
    }

    @Test
    fun overviewShowsSystemServicesAndMetrics() {
        val admin = newEmail()
        account(admin)
        openAdminPanel()
        signIn(admin)
        rule.waitForText("stub-server")
        listOf("CPU:", "RAM:", "Disk:", "Total users:", "Total bots:", "Estimated MRR:", "Plans: free").forEach { rule.waitForText(it) }
    }

    @Test
    fun usersAreSuspendedMovedToAPlanAndDeleted() {
        val admin = newEmail()
        account(admin)
        val user = newEmail()
        account(user, admin = false)
        openTab(admin, "Users")
        // The count leaving zero shows the user list has loaded.
        rule.waitUntilDoesNotExist(hasText("Users: 0"), 10_000)

        clickInRow(user, "Suspend")
        // The new status appears in the same row as the user.
        rule.waitUntilAtLeastOneExists(inRowOf(user, "SUSPENDED"), 10_000)
        clickInRow(user, "Activate")
        rule.waitUntilAtLeastOneExists(inRowOf(user, "ACTIVE"), 10_000)

        clickInRow(user, "Change plan")
        // "Pro" is picked from the plan choice that "Change plan" opens.
        rule.onNodeWithText("Pro").performClick()
        rule.waitUntilAtLeastOneExists(inRowOf(user, "PRO"), 10_000)

        clickInRow(user, "Delete")
        // Deleting needs the confirmation, after which the user's email must disappear.
        rule.onNodeWithText("Delete user").performClick()
        rule.waitUntilDoesNotExist(hasText(user), 10_000)
    }

    @Test
    fun botsAreStoppedRestartedAndDeleted() {
        val admin = newEmail()
        account(admin)
        // The bot belongs to a non-admin owner, whose token adds it.
        val owner = account(newEmail(), admin = false)
        val handle = "admin_test_${System.nanoTime()}_bot"
        val botToken = server.createTelegramBot("Admin Test Bot", handle, "+15550001")
        runBlocking { TgBotBackendService.addBot(owner, botToken).getOrThrow() }
        openTab(admin, "Bots")
        rule.waitUntilDoesNotExist(hasText("Bots: 0"), 10_000)
        // The row text combines the bot's handle, the owner's name, and a subscriber count of 0.
        val row = "@$handle · Tester · 0 subscribers"

        clickInRow(row, "Stop")
        rule.waitUntilAtLeastOneExists(inRowOf(row, "STOPPED"), 10_000)
        clickInRow(row, "Restart")
        rule.waitUntilAtLeastOneExists(inRowOf(row, "ACTIVE"), 10_000)
        clickInRow(row, "Delete")
        rule.waitUntilDoesNotExist(hasText(row), 10_000)
    }

    @Test
    fun settingsAreLoadedSavedAndServerActionsRun() {
        val admin = newEmail()
        account(admin)
        openTab(admin, "Settings")
        waitForConfig()

        click("Bot marketplace")
        // The marketplace switch must read off right after the click.
        rule.onNodeWithText("Bot marketplace").assertIsOff()
        click("Sync feature switches")
        rule.waitForText("All feature switches updated and synced")
        rule.onNodeWithText("Minimum app version").performScrollTo().performTextReplacement("2.5.0")
        click("Save policies")
        rule.waitForText("Platform policies saved successfully")

        click("Clear cache")
        rule.waitForText("Cache cleared successfully")
        click("Restart workers")
        rule.waitForText("Workers restart initiated")
        click("Sync Firebase")
        rule.waitForText("Firestore synced")

        rule.onNodeWithText("API URL").performScrollTo().performTextReplacement("https://api.example.test/api/v1")
        click("Update API URL")
        rule.waitForText("API URL updated in Firebase successfully")

        rule.onNodeWithText("Title").performScrollTo().performTextInput("Maintenance")
        rule.onNodeWithText("Message").performScrollTo().performTextInput("Tonight at ten")
        click("Send announcement")
        rule.waitForText("Announcement sent")

        // Reads the config straight from the backend with a fresh admin login, using the first
        // element of the login result as the token, to show the saved values persisted.
        val config = runBlocking {
            AdminBackendService.getConfig(AdminBackendService.login(admin, password).getOrThrow().first).getOrThrow()
        }
        assertFalse(config.bot_marketplace)
        assertEquals("2.5.0", config.min_version)
    }

    @Test
    fun failedServerActionAndFailedUpdateShowTheirErrors() {
        val admin = newEmail()
        val userToken = account(admin)
        openTab(admin, "Settings")
        waitForConfig()
        // Deleting the admin's own account through its user token makes the following admin calls
        // fail with HTTP 401.
        runBlocking { TgBotBackendService.deleteAccount(userToken).getOrThrow() }

        click("Clear cache")
        rule.waitForText("Failed: HTTP 401")
        click("Sync feature switches")
        rule.waitForText("Update failed: HTTP 401")
        click("Save policies")
        // The sync and the save both fail with the same text, so the wait is for two such nodes.
        rule.waitFor { rule.onAllNodes(hasText("Update failed: HTTP 401", substring = true)).fetchSemanticsNodes().size == 2 }
    }
}
