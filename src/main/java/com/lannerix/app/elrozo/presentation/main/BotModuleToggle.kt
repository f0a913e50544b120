package com.lannerix.app.elrozo.presentation.main

import com.lannerix.app.elrozo.data.api.TgBotBackendService
import com.lannerix.app.elrozo.presentation.tgbot.ProModuleConfig
import com.lannerix.app.elrozo.presentation.tgbot.TgBot
import com.lannerix.app.elrozo.presentation.tgbot.TgModulesConfig
import kotlinx.coroutines.flow.first

internal val TgModulesConfig.proModules: List<ProModuleConfig>
    get() = listOf(aiResponder, paymentGateway, redeemCodes, multiForceJoin)

internal fun TgModulesConfig.withProModule(module: ProModuleConfig): TgModulesConfig = when (module.id) {
    aiResponder.id -> copy(aiResponder = module)
    paymentGateway.id -> copy(paymentGateway = module)
    redeemCodes.id -> copy(redeemCodes = module)
    else -> copy(multiForceJoin = module)
}

/**
 * Switches a pro module with the backend and keeps the bot with the module's new state; a refusal
 * (a pro module on the free plan) comes back as the failure.
 */
internal suspend fun MainViewModel.toggleProModule(bot: TgBot, module: ProModuleConfig, enabled: Boolean): Result<Unit> =
    TgBotBackendService.toggleModule(authToken.first(), bot.id.toString(), module.id, enabled).fold(
        { updateBot(bot.copy(modulesConfig = bot.modulesConfig.withProModule(module.copy(isActive = enabled)))) },
        { Result.failure(it) }
    )
