/*
 * Launches MainActivity under Robolectric, then checks the signed-out start screen and the Koin
 * graph that start-up leaves behind. The second test resolves every registered definition once, so
 * any definition with a dependency that cannot be resolved fails the test. Workers are built
 * through TestListenableWorkerBuilder with KoinWorkerFactory instead, because that builder
 * supplies the context and parameters a worker needs.
 */
package com.lannerix.app.elrozo

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun signedOutStartShowsSignIn() {
        // Start-up can take several frames, so the test waits up to 10 seconds for exactly one
        // Sign in node before asserting.
        rule.waitUntilExactlyOneExists(hasText("Sign in"), 10_000)
        rule.onNodeWithText("Sign in").assertIsDisplayed()
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionOfTheStartedGraphCanBeCreated() {
        val koin = GlobalContext.get()
        // toSet drops repeats, because one factory can be registered under more than one key, such
        // as its secondary types.
        for (factory in koin.instanceRegistry.instances.values.toSet()) {
            val definition = factory.beanDefinition
            if (ListenableWorker::class.java.isAssignableFrom(definition.primaryType.java)) {
                @Suppress("UNCHECKED_CAST")
                val worker = definition.primaryType.java as Class<ListenableWorker>
                assertNotNull(TestListenableWorkerBuilder.from(rule.activity, worker)
                    .setWorkerFactory(KoinWorkerFactory()).build())
                continue
            }
            assertNotNull(definition.toString(), koin.get<Any>(definition.primaryType, definition.qualifier))
        }
    }
}
