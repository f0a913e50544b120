/*
 * Groups the Telegram bot's module settings into one serializable value; every field has a
 * default, so decoding input that leaves out any module still gives a complete configuration.
 */
package com.lannerix.app.elrozo.presentation.tgbot

import kotlinx.serialization.Serializable

/**
 * The four premium entries share one config type and differ only in the fixed id and name given
 * here; each starts with isActive false until decoded input or a copy changes it.
 */
@Serializable
data class TgModulesConfig(
    val welcome: WelcomeModuleConfig = WelcomeModuleConfig(),
    val broadcast: BroadcastModuleConfig = BroadcastModuleConfig(),
    val forceJoin: ForceJoinModuleConfig = ForceJoinModuleConfig(),
    val logs: LogsModuleConfig = LogsModuleConfig(),
    // Premium Modules
    val aiResponder: ProModuleConfig = ProModuleConfig(
        id = "ai_responder", name = "AI Smart Auto-Responder", isActive = false
    ),
    val paymentGateway: ProModuleConfig = ProModuleConfig(
        id = "payment_gateway", name = "UPI and Payment Gateway", isActive = false
    ),
    val redeemCodes: ProModuleConfig = ProModuleConfig(
        id = "redeem_codes", name = "Vouchers and Redeem Codes", isActive = false
    ),
    val multiForceJoin: ProModuleConfig = ProModuleConfig(
        id = "multi_force_join", name = "Multi-Channel Force Join (5 Channels)", isActive = false
    )
)
