/*
 * Holds a fixed catalog for Telegram bots: four ready-to-use templates and three subscription
 * plans. Both are read-only lists, built once when the object is first accessed and never changed
 * here. Every price, limit and feature is display text rather than a number. A value such as "INR
 * 1,499" or "Unlimited Users" must be parsed or mapped before any comparison, sorting or limit
 * check. The plan and template ids are the only key-like values.
 */
package com.lannerix.app.elrozo.presentation.tgbot

object BotCatalogData {
    /**
     * All four templates set isPremium to true and carry the same price text, so nothing in this
     * list separates one template tier from another. Their ids are distinct, so a search by id
     * returns at most one entry.
     */
    val readyToUseTemplates = listOf(
        ReadyToUseBotTemplate(
            id = "store_bot",
            name = "Store and E-Commerce Bot",
            category = "Commercial",
            description = "Complete shopping cart, catalog, order management and instant checkout via Telegram.",
            priceString = "INR 499 / mo",
            isPremium = true,
            features = listOf("Product Catalog and Categories", "Shopping Cart and Checkout", "UPI and Card Payment Gateway", "Order Status Notifications")
        ),
        ReadyToUseBotTemplate(
            id = "vip_channel_bot",
            name = "VIP Channel and Paid Access Bot",
            category = "Monetization",
            description = "Automate paid member subscriptions with single-use invite links and auto-removal on expiry.",
            priceString = "INR 499 / mo",
            isPremium = true,
            features = listOf("Automatic Single-Use Invite Links", "Subscription Expiry Tracking", "Automated User Kicking", "Monthly and Annual Billing")
        ),
        ReadyToUseBotTemplate(
            id = "ai_assistant_bot",
            name = "AI Smart Assistant Bot",
            category = "Artificial Intelligence",
            description = "Conversational AI assistant powered by Google Gemini and ChatGPT for 24/7 intelligent customer interactions.",
            priceString = "INR 499 / mo",
            isPremium = true,
            features = listOf("Context-Aware AI Replies", "Custom Knowledge Base Training", "Multi-Language Support", "Real-Time Query Resolution")
        ),
        ReadyToUseBotTemplate(
            id = "support_ticket_bot",
            name = "Customer Support and Ticket Bot",
            category = "Customer Service",
            description = "Route incoming inquiries into structured support tickets with multi-agent replies.",
            priceString = "INR 499 / mo",
            isPremium = true,
            features = listOf("Ticket Queue Management", "Agent Reply Forwarding", "Automated FAQ Answers", "Customer Feedback Rating")
        )
    )

    /**
     * Plans are ordered free, pro, business, which is ascending price. Exactly one plan, free, has
     * isCurrent set, and exactly one, pro, has isPopular set. Because these flags are fixed here,
     * they describe the catalog itself and not any particular user's subscription.
     */
    val subscriptionPlans = listOf(
        SubscriptionPlan(
            id = "free",
            name = "Free Tier",
            price = "INR 0",
            priceSuffix = "Free Forever",
            maxBots = "1 Active Bot",
            maxUsers = "Up to 500 Bot Users",
            features = listOf("1 Telegram Bot connection", "Max 500 bot users", "Welcome greeting message", "Single-channel force join", "Standard broadcasts", "Event activity logs"),
            isCurrent = true,
            isPopular = false
        ),
        SubscriptionPlan(
            id = "pro",
            name = "Pro Creator",
            price = "INR 499",
            priceSuffix = "per month",
            maxBots = "5 Active Bots",
            maxUsers = "Up to 10,000 Bot Users",
            features = listOf("Up to 5 Telegram Bots", "Up to 10,000 bot users", "All Pro Modules unlocked", "AI Smart Auto-Responder", "Multi-channel force join (5 channels)", "UPI and payment gateway", "Vouchers and redeem codes", "High-speed server delivery"),
            isCurrent = false,
            isPopular = true
        ),
        SubscriptionPlan(
            id = "business",
            name = "Business Agency",
            price = "INR 1,499",
            priceSuffix = "per month",
            maxBots = "Unlimited Bots",
            maxUsers = "Unlimited Users",
            features = listOf("Unlimited Telegram Bots", "Unlimited bot subscribers", "All Ready-to-Use Bot Templates", "Priority 24/7 dedicated instance", "Custom domain integration", "Full analytics and CSV export", "Direct developer support"),
            isCurrent = false,
            isPopular = false
        )
    )
}
