/*
 * Wraps deleting one bot as a no-argument callback that launches a coroutine to send the delete
 * action and then reload the bot list.
 */
package com.lannerix.app.elrozo.presentation.admin

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

internal class DeleteBotAction(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val token: String,
    private val bot: AdminBotItem,
    private val isLoading: MutableState<Boolean>,
    private val bots: MutableState<List<AdminBotItem>>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            AdminBackendService.executeBotAction(token, bot.id, "delete")
            // Runs only after executeBotAction returns; if that call throws, no reload happens.
            refreshBots(scope, isLoading, token, bots)
        }
    }
}
