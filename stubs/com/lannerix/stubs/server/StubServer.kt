// Stand-in for three servers the app cannot reach here: the bot-builder backend of
// TgBotBackendService, the admin backend of AdminBackendService and Telegram's Bot API (getMe, as
// TelegramBotFetch calls it). It is a stand-in, not those services: it runs on loopback
// (127.0.0.1, an ephemeral port) for the tests and the start, keeps its data in memory, and answers
// in the format of the service objects' members.
package com.lannerix.stubs.server

import com.lannerix.app.elrozo.data.api.TgBotBackendService
import com.lannerix.app.elrozo.presentation.admin.AdminAppConfig
import com.lannerix.app.elrozo.presentation.admin.AdminBackendService
import com.lannerix.app.elrozo.presentation.main.telegramApiUrl
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.lang.management.ManagementFactory
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

class StubServer {
    private class Account(val id: String, val email: String, val fullName: String, val password: String?, val phone: String?) {
        val createdAt = Instant.now().toString()
        var status = "active"
        var plan = "free"
        var admin = false
    }

    /** A bot as Telegram knows it (made by createTelegramBot, as BotFather makes one). */
    private class TelegramBot(val id: Long, val name: String, val username: String, val token: String, val ownerPhone: String)

    /** A bot connected to an account; its backend id is its Telegram id as text. */
    private class Bot(val telegram: TelegramBot, val ownerId: String, val name: String) {
        val createdAt = Instant.now().toString()
        var status = "active"
        val modules = mutableMapOf<String, Boolean>()
        // No Telegram user talks to a bot of the stand-in, so it has no subscribers.
        val subscribers = 0
    }

    private class SentCode(val code: String, val hash: String, val sentAt: Long) {
        var used = false
        fun stale() = used || System.currentTimeMillis() - sentAt > CODE_SECONDS * 1000L
    }

    private class Plan(val maxBots: Int, val monthlyPrice: Int)

    private class Failure(val code: Int, message: String) : Exception(message)

    private class Answer(val code: Int, val body: String, val type: String = "application/json")

    private class Call(
        val method: String, val path: List<String>, val query: Map<String, String>, val body: JsonObject, val bearer: String?,
    ) {
        /** True for [method] on a path matching [pattern], where "*" stands for one segment. */
        fun at(method: String, pattern: String): Boolean {
            val parts = pattern.split('/')
            return this.method == method && parts.size == path.size && parts.zip(path).all { (p, s) -> p == "*" || p == s }
        }

        fun below(prefix: List<String>) = Call(method, path.drop(prefix.size), query, body, bearer)
    }

    private val lock = Any()
    private val accounts = LinkedHashMap<String, Account>()
    private val tokens = HashMap<String, String>()
    private val telegramBots = LinkedHashMap<String, TelegramBot>()
    private val bots = LinkedHashMap<String, Bot>()
    private val sentCodes = HashMap<String, SentCode>()
    private val twoStepPasswords = HashMap<String, String>()
    private val announcements = mutableListOf<JsonObject>()
    private var config = AdminAppConfig()
    private var firebaseApiUrl: String? = null
    private var nextAccountId = 1
    private var nextTelegramId = 7_000_000_001L
    private val random = SecureRandom()
    private val json = Json { encodeDefaults = true }
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { handle(it) }
    }

    init {
        // The backend's shared Telegram Web account, which loginTelegramWebUser signs in to.
        newAccount("web_user@service.example", "Telegram Web User", "PASSWORD_PLACEHOLDER", null)
    }

    val baseUrl: String = "http://127.0.0.1:${server.address.port}"

    fun start(): StubServer = apply { server.start() }

    fun stop() = server.stop(0)

    fun pointAppAtMe() {
        TgBotBackendService.BASE_URL = "$baseUrl/api/v1"
        AdminBackendService.BASE_URL = "$baseUrl/admin/api/v1"
        telegramApiUrl = "$baseUrl/telegram"
    }

    /** Makes a bot on the Telegram side, as BotFather does, and answers its token "<id>:<secret>". */
    fun createTelegramBot(name: String, username: String, ownerPhone: String): String = synchronized(lock) {
        val handle = username.removePrefix("@")
        // Only a handle that clashes with another, ignoring case, is refused; any other handle is
        // accepted, unlike BotFather, which also requires a bot username to end in "bot".
        require(telegramBots.values.none { it.username.equals(handle, ignoreCase = true) }) { "Username @$handle is taken" }
        val id = nextTelegramId++
        val token = "$id:" + (1..35).map { TOKEN_CHARS[random.nextInt(TOKEN_CHARS.length)] }.joinToString("")
        telegramBots[token] = TelegramBot(id, name, handle, token, phoneKey(ownerPhone))
        token
    }

    fun setTwoStepPassword(phone: String, password: String) {
        synchronized(lock) { twoStepPasswords[phoneKey(phone)] = password }
    }

    /** The code last sent to [phone], as its owner reads it in Telegram. */
    fun lastCodeSentTo(phone: String): String? = synchronized(lock) { sentCodes[phoneKey(phone)]?.code }

    fun makeAdmin(email: String) {
        synchronized(lock) { (accountByEmail(email) ?: throw IllegalArgumentException("No account $email")).admin = true }
    }

    private fun handle(exchange: HttpExchange) {
        val answer = try {
            val uri = exchange.requestURI
            val text = exchange.requestBody.use { it.readBytes().decodeToString() }
            val body = if (text.isBlank()) JsonObject(emptyMap()) else {
                runCatching { Json.parseToJsonElement(text) as JsonObject }.getOrElse { fail(400, "A JSON object is expected") }
            }
            val query = uri.rawQuery.orEmpty().split('&').filter { '=' in it }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), Charsets.UTF_8) }
            val bearer = exchange.requestHeaders.getFirst("Authorization")
                ?.takeIf { it.startsWith("Bearer ") }?.substring(7)?.trim()
            val call = Call(exchange.requestMethod, uri.path.split('/').filter { it.isNotEmpty() }, query, body, bearer)
            synchronized(lock) { route(call) }
        } catch (e: Failure) {
            Answer(e.code, obj("detail" to e.message).toString())
        } catch (e: Exception) {
            Answer(500, obj("detail" to e.toString()).toString())
        }
        val bytes = answer.body.toByteArray()
        exchange.responseHeaders.set("Content-Type", answer.type)
        exchange.sendResponseHeaders(answer.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun route(call: Call): Answer {
        val p = call.path
        return when {
            p.take(2) == BACKEND -> backend(call.below(BACKEND))
            p.take(3) == ADMIN -> admin(call.below(ADMIN))
            // Any other path under telegram, such as another Bot API method, falls to the 404
            // below with a detail body, unlike Telegram, which answers ok false with error_code
            // 404.
            p.size == 3 && p[0] == "telegram" && p[1].startsWith("bot") && p[2] == "getMe" -> getMe(p[1].removePrefix("bot"))
            else -> fail(404, "Not found")
        }
    }

    // ---- Bot-builder backend (TgBotBackendService) ----

    private fun backend(c: Call): Answer = when {
        c.at("POST", "auth/register") -> {
            val email = c.body.text("email")?.trim().orEmpty()
            val password = c.body.text("password").orEmpty()
            if ('@' !in email || password.isEmpty()) fail(400, "A valid email and a password are required")
            if (accountByEmail(email) != null) fail(409, "Email already registered")
            tokenFor(newAccount(email, c.body.text("fullName"), password, null))
        }
        c.at("POST", "auth/login") -> tokenFor(active(checkPassword(c.body)))
        c.at("POST", "auth/google") -> {
            val email = c.body.text("email")?.trim().orEmpty()
            if ('@' !in email) fail(400, "A Google account email is required")
            tokenFor(active(accountByEmail(email) ?: newAccount(email, c.body.text("fullName"), null, null)))
        }
        c.at("POST", "auth/telegram-session/send-code") -> {
            val phone = phoneKey(c.body.text("phone").orEmpty())
            if (phone.length !in 7..15) fail(400, "Invalid phone number")
            val sent = SentCode("%05d".format(random.nextInt(100_000)), secret().take(18), System.currentTimeMillis())
            sentCodes[phone] = sent
            ok(obj("phone_number" to "+$phone", "phone_code_hash" to sent.hash, "expires_in" to CODE_SECONDS))
        }
        c.at("POST", "auth/telegram-session/verify-code") -> verifyCode(c.body)
        c.at("GET", "bots/session/discover") -> {
            // Only an account made by a Telegram sign-in has a phone, and so Telegram bots.
            val phone = auth(c).phone
            ok(JsonArray(telegramBots.values.filter { phone != null && it.ownerPhone == phone }
                .map { obj("name" to it.name, "username" to it.username, "token" to it.token) }))
        }
        c.at("GET", "auth/me") -> ok(userJson(auth(c)))
        c.at("DELETE", "auth/me") -> {
            removeAccount(auth(c).id)
            Answer(204, "")
        }
        c.at("GET", "bots") -> {
            val account = auth(c)
            ok(JsonArray(bots.values.filter { it.ownerId == account.id }.map(::botJson)))
        }
        c.at("POST", "bots") -> addBot(auth(c), c.body)
        c.at("DELETE", "bots/*") -> {
            bots.remove(ownBot(auth(c), c.path[1]).telegram.id.toString())
            Answer(204, "")
        }
        c.at("PUT", "bots/*/modules/*") -> {
            val account = auth(c)
            val bot = ownBot(account, c.path[1])
            val module = c.path[3]
            val enabled = (c.body["enabled"] as? JsonPrimitive)?.booleanOrNull ?: fail(400, "enabled must be true or false")
            if (enabled && module in PRO_MODULES && account.plan == "free") {
                fail(403, "$module is a pro module: upgrade from the free plan to enable it")
            }
            bot.modules[module] = enabled
            ok(obj("bot_id" to c.path[1], "module" to module, "enabled" to enabled))
        }
        else -> fail(404, "Not found")
    }

    private fun verifyCode(body: JsonObject): Answer {
        val phone = phoneKey(body.text("phone").orEmpty())
        val sent = sentCodes[phone]
        if (sent == null || sent.hash != body.text("codeHash") || sent.code != body.text("code")?.trim()) {
            fail(400, "Invalid code")
        }
        if (sent.stale()) fail(400, "The code has expired")
        twoStepPasswords[phone]?.let { expected ->
            val given = body.text("password") ?: fail(401, "Two-step verification is on: the password is required")
            if (given != expected) fail(401, "Invalid two-step verification password")
        }
        // The phone's account is made on its first sign-in.
        val account = accounts.values.find { it.phone == phone } ?: newAccount("$phone@telegram.local", "+$phone", null, phone)
        active(account)
        sent.used = true
        return tokenFor(account)
    }

    private fun addBot(account: Account, body: JsonObject): Answer {
        // The token is checked as getMe does: Telegram must know it.
        val telegram = telegramBots[body.text("botToken")?.trim()]
            ?: fail(400, "Invalid bot token: Telegram answered Unauthorized")
        val id = telegram.id.toString()
        if (id in bots) fail(409, "Bot @${telegram.username} is already connected")
        val plan = PLANS.getValue(account.plan)
        if (bots.values.count { it.ownerId == account.id } >= plan.maxBots) {
            fail(403, "Plan limit reached: the ${account.plan} plan allows ${plan.maxBots} bot(s)")
        }
        val bot = Bot(telegram, account.id, body.text("displayName")?.trim()?.ifBlank { null } ?: telegram.name)
        bots[id] = bot
        return ok(botJson(bot), 201)
    }

    // ---- Admin backend (AdminBackendService) ----

    private fun admin(c: Call): Answer {
        when {
            c.at("POST", "auth/login") -> return adminToken(checkPassword(c.body))
            c.at("POST", "auth/google") -> return adminToken(
                accountByEmail(c.body.text("email")?.trim().orEmpty()) ?: fail(403, "No admin account for this Google account")
            )
        }
        adminAuth(c)
        return when {
            c.at("GET", "admin/overview") -> ok(obj("system" to systemStats(), "metrics" to metrics()))
            c.at("GET", "admin/users") -> ok(JsonArray(accounts.values.take(limit(c)).map { account ->
                val owned = bots.values.filter { it.ownerId == account.id }
                JsonObject(userJson(account) + obj(
                    "is_superuser" to account.admin, "plan_id" to account.plan, "bots_count" to owned.size,
                    "subscribers_count" to owned.sumOf { it.subscribers }, "created_at" to account.createdAt,
                ))
            }))
            c.at("PATCH", "admin/users/*/plan") -> {
                val account = userById(c.path[2])
                account.plan = c.body.text("plan")?.takeIf { it in PLANS } ?: fail(400, "Unknown plan: ${c.body["plan"]}")
                ok(userJson(account))
            }
            c.at("PATCH", "admin/users/*/status") -> {
                val account = userById(c.path[2])
                account.status = c.body.text("status")?.takeIf { it == "active" || it == "suspended" }
                    ?: fail(400, "Unknown status: ${c.body["status"]}")
                ok(userJson(account))
            }
            c.at("DELETE", "admin/users/*") -> {
                removeAccount(userById(c.path[2]).id)
                Answer(204, "")
            }
            c.at("GET", "admin/bots") -> ok(JsonArray(bots.values.take(limit(c)).map { bot ->
                obj(
                    "id" to bot.telegram.id.toString(), "name" to bot.name, "username" to bot.telegram.username,
                    "status" to bot.status, "subscribers_count" to bot.subscribers,
                    "tenant_name" to accounts[bot.ownerId]?.fullName.orEmpty(), "created_at" to bot.createdAt,
                )
            }))
            c.at("POST", "admin/bots/*/action") -> {
                val bot = bots[c.path[2]] ?: fail(404, "Bot not found")
                when (val action = c.body.text("action")) {
                    "stop" -> bot.status = "stopped"
                    "restart" -> bot.status = "active"
                    "delete" -> bots.remove(c.path[2]).also { bot.status = "deleted" }
                    else -> fail(400, "Unknown bot action: $action")
                }
                ok(obj("id" to c.path[2], "status" to bot.status))
            }
            c.at("POST", "admin/announcements") -> {
                val title = c.body.text("title")?.trim().orEmpty()
                val message = c.body.text("message")?.trim().orEmpty()
                if (title.isEmpty() || message.isEmpty()) fail(400, "An announcement needs a title and a message")
                val announcement = obj(
                    "id" to announcements.size + 1, "title" to title, "message" to message,
                    "recipients" to accounts.values.count { it.status == "active" }, "created_at" to Instant.now().toString(),
                )
                announcements += announcement
                ok(announcement, 201)
            }
            c.at("GET", "admin/config") -> ok(json.encodeToJsonElement(AdminAppConfig.serializer(), config))
            c.at("PUT", "admin/config") -> {
                // Keys left out take their defaults, as the app leaves out the values that are defaults.
                config = runCatching { json.decodeFromJsonElement(AdminAppConfig.serializer(), c.body) }
                    .getOrElse { fail(400, "Invalid config: ${it.message}") }
                ok(json.encodeToJsonElement(AdminAppConfig.serializer(), config))
            }
            c.at("POST", "admin/server/action") -> text(serverAction(c.body.text("action")))
            c.at("POST", "admin/server/firebase-url") -> {
                val url = c.body.text("url")?.trim().orEmpty()
                val uri = runCatching { URI(url) }.getOrNull()
                if (uri?.scheme !in listOf("http", "https") || uri?.host.isNullOrBlank()) fail(400, "Invalid URL: $url")
                firebaseApiUrl = url
                text("API URL set to $firebaseApiUrl")
            }
            else -> fail(404, "Not found")
        }
    }

    private fun serverAction(action: String?): String = when (action) {
        "clear_cache" -> {
            val stale = sentCodes.filterValues { it.stale() }.keys
            sentCodes.keys.removeAll(stale)
            "Cache cleared: ${stale.size} stale login code(s) removed"
        }
        "restart_workers" -> "Workers restarted for ${bots.values.count { it.status == "active" }} active bot(s)"
        "sync_firebase" -> "Synced ${accounts.size} user(s) and ${bots.size} bot(s) to Firebase"
        else -> fail(400, "Unknown action: $action")
    }

    private fun adminToken(account: Account): Answer {
        if (!account.admin) fail(403, "This account is not an admin")
        val token = secret()
        tokens[token] = active(account).id
        return ok(obj("token" to token, "role" to "admin"))
    }

    private fun systemStats(): JsonObject {
        val os = ManagementFactory.getOperatingSystemMXBean() as com.sun.management.OperatingSystemMXBean
        val runtime = Runtime.getRuntime()
        val ramTotal = os.totalMemorySize.toDouble()
        val ramUsed = ramTotal - os.freeMemorySize
        val disk = File("/")
        val diskTotal = disk.totalSpace.toDouble()
        val diskUsed = diskTotal - disk.freeSpace
        val self = obj(
            "name" to "stub-server", "status" to "online",
            "memory_mb" to round((runtime.totalMemory() - runtime.freeMemory()) / (1024.0 * 1024)),
            "cpu_pct" to round(os.processCpuLoad.coerceAtLeast(0.0) * 100),
        )
        return obj(
            "cpu_percent" to round(os.cpuLoad.coerceAtLeast(0.0) * 100),
            "ram_percent" to percent(ramUsed, ramTotal),
            "ram_used_gb" to round(ramUsed / GB),
            "ram_total_gb" to round(ramTotal / GB),
            "disk_percent" to percent(diskUsed, diskTotal),
            "disk_used_gb" to round(diskUsed / GB),
            "disk_total_gb" to round(diskTotal / GB),
            "pm2_services" to JsonArray(listOf(self)),
        )
    }

    private fun metrics(): JsonObject = obj(
        "total_users" to accounts.size,
        "total_bots" to bots.size,
        "active_bots" to bots.values.count { it.status == "active" },
        "total_subscribers" to bots.values.sumOf { it.subscribers },
        "plans" to JsonObject(PLANS.keys.associateWith { plan -> JsonPrimitive(accounts.values.count { it.plan == plan }) }),
        "estimated_mrr" to accounts.values.sumOf { PLANS.getValue(it.plan).monthlyPrice },
    )

    // ---- Telegram Bot API ----

    private fun getMe(token: String): Answer {
        val bot = telegramBots[token]
            ?: return Answer(401, obj("ok" to false, "error_code" to 401, "description" to "Unauthorized").toString())
        // The three capability flags are fixed here, unlike Telegram, where they follow the bot's
        // BotFather settings for groups, privacy mode and inline mode.
        return ok(obj("ok" to true, "result" to obj(
            "id" to bot.id, "is_bot" to true, "first_name" to bot.name, "username" to bot.username,
            "can_join_groups" to true, "can_read_all_group_messages" to false, "supports_inline_queries" to false,
        )))
    }

    // ---- Shared helpers ----

    private fun auth(c: Call): Account =
        active(c.bearer?.let { tokens[it] }?.let { accounts[it] } ?: fail(401, "Not authenticated"))

    private fun adminAuth(c: Call): Account = auth(c).also { if (!it.admin) fail(403, "Admin access required") }

    private fun active(account: Account): Account = account.also { if (it.status != "active") fail(403, "Account suspended") }

    private fun checkPassword(body: JsonObject): Account {
        val account = accountByEmail(body.text("email")?.trim().orEmpty())
        if (account?.password == null || account.password != body.text("password")) fail(401, "Invalid email or password")
        return account
    }

    private fun accountByEmail(email: String): Account? = accounts.values.find { it.email.equals(email, ignoreCase = true) }

    private fun userById(id: String): Account = accounts[id] ?: fail(404, "User not found")

    private fun ownBot(account: Account, id: String): Bot =
        bots[id]?.takeIf { it.ownerId == account.id } ?: fail(404, "Bot not found")

    private fun newAccount(email: String, fullName: String?, password: String?, phone: String?): Account {
        val name = fullName?.trim()?.ifBlank { null } ?: email.substringBefore('@')
        return Account((nextAccountId++).toString(), email, name, password, phone).also { accounts[it.id] = it }
    }

    private fun removeAccount(id: String) {
        accounts.remove(id)
        tokens.values.removeAll { it == id }
        bots.values.removeAll { it.ownerId == id }
    }

    private fun tokenFor(account: Account): Answer {
        val token = secret()
        tokens[token] = account.id
        return ok(obj("access_token" to token, "refresh_token" to secret(), "token_type" to "bearer", "expires_in" to 900))
    }

    private fun userJson(account: Account) =
        obj("id" to account.id, "email" to account.email, "full_name" to account.fullName, "status" to account.status)

    private fun botJson(bot: Bot) = obj(
        "id" to bot.telegram.id.toString(), "name" to bot.name, "username" to bot.telegram.username,
        "status" to bot.status, "total_users" to bot.subscribers, "created_at" to bot.createdAt,
    )

    private fun limit(c: Call): Int = c.query["limit"]?.toIntOrNull()?.coerceAtLeast(0) ?: 100

    private fun secret(): String = ByteArray(24).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    private fun phoneKey(phone: String): String = phone.filter(Char::isDigit)

    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content

    private fun obj(vararg fields: Pair<String, Any?>) = JsonObject(fields.associate { (key, value) ->
        key to when (value) {
            is JsonElement -> value
            is Number -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            null -> JsonNull
            else -> JsonPrimitive(value.toString())
        }
    })

    private fun ok(body: JsonElement, code: Int = 200) = Answer(code, body.toString())

    private fun text(body: String) = Answer(200, body, "text/plain; charset=utf-8")

    private fun fail(code: Int, detail: String): Nothing = throw Failure(code, detail)

    private fun percent(part: Double, whole: Double): Double = if (whole > 0) round(part / whole * 100) else 0.0

    private fun round(value: Double): Double = Math.round(value * 10) / 10.0

    private companion object {
        const val CODE_SECONDS = 300
        const val GB = 1024.0 * 1024 * 1024
        const val TOKEN_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_-"
        val BACKEND = listOf("api", "v1")
        val ADMIN = listOf("admin", "api", "v1")

        // Bot limits and monthly prices (INR) of the plans, as BotCatalogData states them.
        val PLANS = mapOf("free" to Plan(1, 0), "pro" to Plan(5, 499), "business" to Plan(Int.MAX_VALUE, 1499))

        // The pro modules of TgModulesConfig (its ProModuleConfig ids).
        val PRO_MODULES = setOf("ai_responder", "payment_gateway", "redeem_codes", "multi_force_join")
    }
}
