/*
 * Wraps a discovered bot as a no-argument action that passes its token and name to the connect
 * callback when invoked.
 */
package com.lannerix.app.elrozo.presentation.tgbot

import com.lannerix.app.elrozo.data.api.DiscoveredBotItem

class ConnectBotAction(
    private val onConnectBot: (botToken: String, botName: String) -> Unit,
    private val bot: DiscoveredBotItem
) : () -> Unit {
    override fun invoke() {
        onConnectBot(bot.token, bot.name)
    }
}
