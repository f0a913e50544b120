/*
 * Runs the bot flows end to end under Robolectric against a test server. It covers adding a bot by
 * token or through a Telegram session, the free plan's limit and paywall, the dashboard, and the
 * module editors. The helpers seed state directly through the shared MainViewModel and the backend
 * services, and the UI is then driven by its visible text.
 */
package com.lannerix.app.elrozo

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import com.lannerix.app.elrozo.data.api.TgBotBackendService
import com.lannerix.app.elrozo.presentation.admin.AdminBackendService
import com.lannerix.app.elrozo.presentation.main.MainViewModel
import com.lannerix.app.elrozo.presentation.main.fetchBotFromTelegram
import com.lannerix.app.elrozo.presentation.tgbot.TgBot
import com.lannerix.app.preferences.domain.model.stringPreferencesKey
import com.lannerix.app.preferences.domain.use_case.SavePreferenceUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BotsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * The view model is lazy, so it is fetched from the global Koin context on first use rather
     * than when the test class is built.
     */
    private val vm by lazy { GlobalContext.get().get<MainViewModel>() }

    /**
     * first takes the current list from the flow, blocking the test thread until the flow emits.
     */
    private fun bots() = runBlocking { vm.botsList.first() }

    /**
     * single fails the test unless exactly one bot exists.
     */
    private fun bot() = bots().single()

    /** Starts the app signed in (with no bots it opens Add bot) and opens [button] from Main. */
    private fun start(button: String? = null) {
        ActivityScenario.launch(MainActivity::class.java)
        if (button != null) {
            // Main greets the user with Hello,, so waiting for that text makes sure the main
            // screen is shown before the button is clicked.
            see("Hello,")
            click(button)
        }
    }

    private fun keepBot(name: String, username: String): TgBot = runBlocking {
        // The bot is fetched and saved through the view model rather than through the UI, so a
        // test can start with bots already kept. getOrThrow turns any failed result into a test
        // failure.
        val bot = vm.fetchBotFromTelegram(server.createTelegramBot(name, username, "+15550000000")).getOrThrow()
        vm.addBot(bot).getOrThrow()
        bot
    }

    private fun upgradeToPro(email: String) = runBlocking {
        server.makeAdmin(email)
        // The account is made an admin on the server first. Its login gives the credential that is
        // used to find the user's id by email and then set the plan to pro.
        val admin = AdminBackendService.login(email, "secret-pass").getOrThrow().first
        val id = AdminBackendService.getUsers(admin, 10_000).getOrThrow().first { it.email == email }.id
        AdminBackendService.updateUserPlan(admin, id, "pro").getOrThrow()
    }

    private fun click(text: String) = rule.onNodeWithText(text).performClick()

    /**
     * Scrolls the one node that has a scroll-to-index action until a node with that text is
     * composed. onNode fails if more than one such node exists.
     */
    private fun scrollTo(text: String) = rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text))

    private fun see(text: String) = rule.waitForText(text)

    @Test
    fun addsABotByItsTokenAfterTelegramRefusedAnUnknownOne() {
        val session = signedInAs("bots-add@example.com")
        val token = server.createTelegramBot("Add Bot", "bots_add_bot", "+15550000001")
        start()
        // A made-up token goes in first, so the test sees Unauthorized before it tries the valid
        // token in the same field.
        rule.onNodeWithText("Bot token").performTextReplacement("12345:unknown")
        click("Check token")
        see("Unauthorized")
        rule.onNodeWithText("Bot token").performTextReplacement(token)
        click("Check token")
        see("@bots_add_bot")
        see("https://t.me/bots_add_bot")
        // The token is shown masked as its first six characters, three dots and its last four, so
        // 123456789:ABCDEFGH appears as 123456...EFGH.
        rule.onNodeWithText(token.take(6) + "..." + token.takeLast(4)).assertExists()
        click("Add this bot")
        see("Hello,")
        assertEquals("bots_add_bot", bot().username)
        // The bot must be saved both locally and on the backend, under exactly this username.
        assertEquals(listOf("bots_add_bot"), runBlocking { TgBotBackendService.listBots(session).getOrThrow().map { it.username } })
    }

    @Test
    fun connectsABotOfTheTelegramSession() {
        val phone = "+15550000011"
        runBlocking {
            // Here the app starts signed in through a Telegram session: a phone code login yields
            // the access token, which is saved straight into the auth_token preference.
            server.pointAppAtMe()
            server.createTelegramBot("Session Bot", "bots_session_bot", phone)
            val hash = TgBotBackendService.sendTelegramSessionCode(phone).getOrThrow().phone_code_hash
            // lastCodeSentTo reads the code the server recorded for that phone, and the hash from
            // the send step must go with it.
            val session = TgBotBackendService.verifyTelegramSessionCode(phone, server.lastCodeSentTo(phone)!!, hash).getOrThrow()
            GlobalContext.get().get<SavePreferenceUseCase>()(stringPreferencesKey("auth_token"), session.access_token)
        }
        start()
        see("@bots_session_bot")
        click("Connect")
        see("Hello,")
        assertEquals("bots_session_bot", bot().username)
    }

    @Test
    fun planLimitAndTemplatesOpenThePaywallWithThePlans() {
        signedInAs("bots-plan@example.com")
        keepBot("Plan One", "bots_plan_one")
        val second = server.createTelegramBot("Plan Two", "bots_plan_two", "+15550000002")
        start("Add bot")
        rule.onNodeWithText("Bot token").performTextReplacement(second)
        click("Check token")
        see("@bots_plan_two")
        click("Add this bot")
        // The free plan allows one bot, so adding the second one opens the paywall and the local
        // list keeps a single bot.
        see("Free Plan Limit Reached")
        see("Plan limit reached: the free plan allows 1 bot(s)")
        rule.onNodeWithText("Pro Creator").assertExists()
        rule.onNodeWithText("INR 499 per month").assertExists()
        rule.onNodeWithText("5 Active Bots").assertExists()
        assertEquals(1, bots().size)
        click("Close")
        // After the dialog is closed, opening a template shows the paywall's plans again.
        scrollTo("VIP Channel and Paid Access Bot")
        click("VIP Channel and Paid Access Bot")
        see("Unlimited Bots")
        rule.onNodeWithText("on expiry. (INR 499 / mo)", substring = true).assertExists()
    }

    @Test
    fun dashboardSwitchesRefreshesAndDeletesBots() {
        val session = signedInAs("bots-dash@example.com")
        // Pro is needed here, because the free plan stops at one bot, as the previous test shows.
        upgradeToPro("bots-dash@example.com")
        keepBot("Dash A", "bots_dash_a")
        keepBot("Dash B", "bots_dash_b")
        start("Dashboard")
        see("@bots_dash_b")
        // The bot picker's label is the name followed by ▾, and Dash B, the last bot kept, is the
        // one shown first.
        click("Dash B ▾")
        click("Dash A")
        see("@bots_dash_a")
        scrollTo("Bots: 2")
        scrollTo("Refresh health")
        click("Refresh health")
        // waitFor polls until refreshed health stats with a ping time above zero reach the local
        // list.
        rule.waitFor { bots().first { it.username == "bots_dash_a" }.healthStats.lastPingTimestamp > 0 }
        see("Last ping: ")
        rule.onNodeWithText("Last ping: never").assertDoesNotExist()
        scrollTo("Users: 0 / 500")
        scrollTo("JOIN: User @alex joined the bot")
        click("Dash A ▾")
        click("Delete Dash A")
        click("Confirm delete")
        // Deletion is checked twice, in the local list and on the backend, and each check is
        // polled until it holds.
        rule.waitFor { bots().map { it.username } == listOf("bots_dash_b") }
        rule.waitFor { runBlocking { TgBotBackendService.listBots(session).getOrThrow().size } == 1 }
    }

    @Test
    fun modulesAreEditedSentSwitchedAndChecked() {
        signedInAs("bots-modules@example.com")
        upgradeToPro("bots-modules@example.com")
        keepBot("Modules Bot", "bots_modules_bot")
        start("Bot modules")
        see("Modules of Modules Bot")
        click("Edit welcome message")
        // The editor is found as the text field that holds the default welcome text.
        rule.onNode(hasSetTextAction() and hasText("Welcome to our Bot!", substring = true)).performTextReplacement("Hello there")
        click("Save")
        rule.waitFor { bot().modulesConfig.welcome.messageText == "Hello there" }
        scrollTo("Edit force join")
        click("Edit force join")
        rule.onNodeWithText("Channel Username").performTextReplacement("@bots_news")
        click("Save")
        see("Official Updates Channel (@bots_news)")
        assertEquals(true, bot().modulesConfig.forceJoin.isEnabled)
        scrollTo("Compose broadcast")
        click("Compose broadcast")
        rule.onNode(hasSetTextAction()).performTextReplacement("Big news")
        // Sending stamps lastBroadcastTimestamp and closes the Broadcast Message dialog, and the
        // lines below wait for both.
        click("Send to 0 Users")
        see("Broadcasts sent: 13")
        assertTrue(bot().modulesConfig.broadcast.lastBroadcastTimestamp > 0)
        rule.waitFor { rule.onAllNodesWithText("Broadcast Message").fetchSemanticsNodes().isEmpty() }
        scrollTo("Run health check")
        click("Run health check")
        // The check counts as done once the never placeholder is gone.
        rule.waitFor { rule.onAllNodesWithText("Last check: never").fetchSemanticsNodes().isEmpty() }
        scrollTo("AI Smart Auto-Responder (Pro)")
        click("AI Smart Auto-Responder (Pro)")
        // On a pro account, tapping a pro module's row switches it on without a paywall.
        rule.waitFor { bot().modulesConfig.aiResponder.isActive }
        scrollTo("INFO: /start command triggered")
    }

    @Test
    fun freePlanRefusesAProModuleAndABlankBroadcastCannotBeSent() {
        signedInAs("bots-refused@example.com")
        keepBot("Refused Bot", "bots_refused_bot")
        start("Bot modules")
        see("Modules of Refused Bot")
        scrollTo("UPI and Payment Gateway (Pro)")
        click("UPI and Payment Gateway (Pro)")
        // On the free plan the server refuses the pro module: its error text is shown and the
        // module stays off locally.
        see("payment_gateway is a pro module: upgrade from the free plan to enable it")
        assertEquals(false, bot().modulesConfig.paymentGateway.isActive)
        scrollTo("Compose broadcast")
        click("Compose broadcast")
        // The broadcast text is left blank, so the send button stays disabled.
        rule.onNodeWithText("Send to 0 Users").assertIsNotEnabled()
    }
}
