/*
 * Shared helpers for the tests in this package: a server started once, accounts and saved
 * sessions, a signed-in app launch, answers to document pickers, and waits that run the main
 * looper. The first use of server allows PATCH and then starts the server, so HTTP calls work from
 * then on. startSignedIn depends on signedInAs saving the session preferences and on the bots
 * being synced before MainActivity launches, because the activity reads them at start.
 */
package com.lannerix.app.elrozo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import com.lannerix.app.elrozo.data.api.TgBotBackendService
import com.lannerix.app.elrozo.presentation.main.MainViewModel
import com.lannerix.app.preferences.domain.model.stringPreferencesKey
import com.lannerix.app.preferences.domain.use_case.SavePreferenceUseCase
import com.lannerix.stubs.server.StubServer
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection

/**
 * The stand-in servers, started once for all tests, with the app's addresses pointed at them.
 */
val server: StubServer by lazy {
    // Must run before the first request, since the JVM checks the method against this list when a
    // request sets it.
    allowPatch()
    StubServer().start().also { it.pointAppAtMe() }
}

/**
 * Android's HttpURLConnection sends PATCH, which the admin calls use; the JVM's, which runs under
 * Robolectric, refuses it unless PATCH is in its list of methods.
 */
fun allowPatch() {
    val field = HttpURLConnection::class.java.getDeclaredField("methods").apply { isAccessible = true }
    @Suppress("UNCHECKED_CAST")
    val methods = field.get(null) as Array<String>
    // Writes PATCH into TRACE's slot of the shared static array, so the array keeps its length and
    // TRACE is no longer accepted. The check keeps repeated calls from changing anything further.
    if ("PATCH" !in methods) methods[methods.indexOf("TRACE")] = "PATCH"
}

/** Registers an account with the stand-in backend and answers its token. */
fun newAccount(email: String, password: String, name: String): String = runBlocking {
    // Points the backend client at the server before registering, so the call reaches it.
    server.pointAppAtMe()
    TgBotBackendService.register(email, password, name).getOrThrow().access_token
}

/**
 * Registers an account with the stand-in backend and keeps its session, as a sign-in does.
 */
fun signedInAs(email: String, password: String = "secret-pass", name: String = "Tester"): String = runBlocking {
    val token = newAccount(email, password, name)
    val save = GlobalContext.get().get<SavePreferenceUseCase>()
    // These are the same keys that pref() reads, so the app starts with this session.
    save(stringPreferencesKey("user_name"), name)
    save(stringPreferencesKey("user_email"), email)
    save(stringPreferencesKey("auth_token"), token)
    token
}

/** Signs in as a new account with one bot, kept as a sign-in keeps it, and starts the app. */
fun startSignedIn(): ActivityScenario<MainActivity> {
    addBot(signedInAs(newEmail()))
    // Syncing the new bot into preferences before launch makes the app open Main instead of the
    // bot-token check screen.
    runBlocking { GlobalContext.get().get<MainViewModel>().syncBotsFromBackend() }
    return ActivityScenario.launch(MainActivity::class.java)
}

/** Answers the picker that the app launched last, as the system's picker does, with [uri]. */
fun ActivityScenario<MainActivity>.pick(uri: Uri) = onActivity {
    val activity = shadowOf(it)
    // Sends RESULT_OK with the URI as the data back for the activity that was started for a
    // result, as if the user had picked it.
    activity.receiveResult(activity.peekNextStartedActivityForResult().intent, Activity.RESULT_OK, Intent().setData(uri))
}

/**
 * Waits for the condition, running the main looper's pending work on each check: Compose's wait
 * alone does not run what the app's coroutines post back to the main thread.
 */
fun ComposeTestRule.waitFor(timeoutMillis: Long = 10_000, condition: () -> Boolean) =
    waitUntil(timeoutMillis) { shadowOf(Looper.getMainLooper()).idle(); condition() }

/**
 * Matches a substring, so "Hello," also finds "Hello, Ann".
 */
fun ComposeTestRule.waitForText(text: String, timeoutMillis: Long = 10_000) =
    waitFor(timeoutMillis) { onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
