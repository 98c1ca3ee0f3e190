// Stand-in for the app's backend, written from the app's calls: every REST call of data/remote (the *API.kt
// interfaces of src/main/java/ch/tus/ain/data/remote) with the bodies the use cases send and the shapes the DTOs
// and domain models parse. The app's three base URLs (alarm hub .../hub/, users backend .../users/, service
// .../app/) are served on one port, told apart by their path prefix. It keeps its state in memory, seeded from
// backend-data.json, and tells the app about changes through the PubNub stand-in, like the real backend does
// through PubNub.
// Outside events (a panel raising an alarm, an operator starting a revision, ...) come in through the control call
// POST /stub/event; what the backend "sends" by e-mail, SMS or pager (codes, tokens), and the Twilio pushes of
// conference calls, can be read with GET /stub/outbox.
package ch.tus.ain.stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.random.Random

/**
 * Serves an in-memory HTTP imitation of the app's backend. Its init copies the seed, turns
 * relative times into local timestamps, and derives signal states, history entries and badges.
 * handle picks the first Route whose regex matches the path and whose method fits, with each {}
 * standing for one path segment; otherwise it answers 404 or 405. It runs the handler inside
 * synchronized(this), so handlers change the shared maps one call at a time, and a session idle
 * for sessionSeconds or longer counts as absent. A handler's JsonElement, or Pair of body and
 * headers, becomes the answer; Fail gives its own status and other exceptions give 500.
 */
class BackendStandIn(private val pubnub: PubNubStandIn, seed: JsonObject = defaultSeed(), port: Int = 0) {

    private class Fail(val code: Int, override val message: String) : Exception(message)

    private class Session(val id: String, val userId: Int, val uuid: String, val deviceToken: String, val deviceId: Int) {
        var lastUsed: Instant = Instant.now()
        var otp: String? = null
        var otpVerified = false
    }

    private class Call(val method: String, val groups: List<String>, val query: Map<String, String>, val body: JsonObject,
                       val session: Session?) {
        fun id(i: Int) = groups[i].toInt()
        val me get() = session!!.userId
    }

    private class Route(val method: String, pattern: String, val auth: Boolean, val handle: (Call) -> Any?) {
        val regex = Regex("^" + pattern.replace("{}", "([^/]+)") + "$")
    }

    private val gson = Gson()
    private val zone = ZoneId.of("Europe/Zurich")
    private val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private val relative = Regex("^-?P(-?\\d+D)?(T(-?\\d+H)?(-?\\d+M)?(-?\\d+S)?)?$")
    private val started = Instant.now()
    private val sessionSeconds = seed.i("sessionSeconds") ?: 1800
    private val conferenceSeconds = seed.i("conferenceSeconds") ?: 600
    private val tenant = seed.o("tenant")!!
    private val keys = seed.o("pubnub")!!
    private var mfd = seed.o("mfd") ?: JsonObject()
    private val users = LinkedHashMap<Int, JsonObject>()
    private val objects = LinkedHashMap<Int, JsonObject>()
    private val signals = LinkedHashMap<Int, JsonObject>()
    private val alarms = LinkedHashMap<Int, JsonObject>()
    private val mutes = LinkedHashMap<Int, JsonObject>()
    private val revisions = LinkedHashMap<Int, JsonObject>()
    /** History entries (protocol/list): type 1 mute, 2 revision, 3 alarm (PFSB), 4 fault (ANTS), each with its entityId. */
    private val protocols = ArrayList<JsonObject>()
    val warnings = ArrayList<JsonObject>()
    private val conferences = LinkedHashMap<Int, JsonObject>()
    private val sessions = HashMap<String, Session>()
    private val outbox = ArrayList<JsonObject>()
    private var nextId = 10_000

    init {
        seed.a("users").forEach { u -> u.asJsonObject.deepCopy().also { users[it.i("id")!!] = dates(it) } }
        seed.a("objects").forEach { o ->
            val obj = dates(o.asJsonObject.deepCopy())
            obj.remove("signals").asJsonArray.forEach { s ->
                signals[s.asJsonObject.i("id")!!] = dates(s.asJsonObject.deepCopy()).apply { addProperty("objectId", obj.i("id")) }
            }
            objects[obj.i("id")!!] = obj
        }
        seed.a("alarms").forEach { a ->
            val alarm = dates(a.asJsonObject.deepCopy())
            val signal = signals[alarm.i("signalId")]!!
            alarm.addProperty("objectId", signal.i("objectId"))
            alarm.addProperty("userGroupId", alarm.i("userGroupId") ?: (alarm.i("id")!! + 100_000))
            alarm.addProperty("notificationState", if (alarm.s("quietAt") == null) "Alarm" else "Quiet")
            alarm.a("users").forEach { it.asJsonObject.apply { add("notifiedAt", alarm["alertedAt"]); add("informedAt", alarm["alertedAt"]) } }
            if (alarm.s("quietAt") == null) signal.addProperty("state", alarm.i("state"))
            signal.add("updatedAt", alarm["alertedAt"])
            alarms[alarm.i("id")!!] = alarm
        }
        seed.a("mutes").forEach { m -> dates(m.asJsonObject.deepCopy()).also { mutes[it.i("id")!!] = it; it.addProperty("status", if (it.s("endDate") == null) 1 else 0) } }
        seed.a("revisions").forEach { r ->
            dates(r.asJsonObject.deepCopy()).also { revisions[it.i("id")!!] = it; it.addProperty("status", if ((it.s("endDate") ?: "9") > now()) 1 else 0) }
        }
        (alarms.values.map { Triple(it.s("alertedAt")!!, if (signals[it.i("signalId")]!!.s("type") == "ANTS") 4 else 3, it) } +
            mutes.values.map { Triple(it.s("startDate")!!, 1, it) } + revisions.values.map { Triple(it.s("startDate")!!, 2, it) })
            .sortedBy { it.first }.forEach { (_, type, entity) -> addProtocol(type, entity) }
        alarms.values.filter { it.s("notificationState") == "Alarm" }.forEach { a ->
            a.a("users").map { it.asJsonObject }.filter { it.s("acknowledgedAt") == null }.forEach { au ->
                users[au.i("id")]?.let { it.addProperty("badge", (it.i("badge") ?: 0) + 1) }
            }
        }
    }

    private val routes = listOf(
        // alarm hub: .../hub/system/, .../hub/access/, .../hub/
        Route("POST", "/hub/system/login", false, ::login),
        Route("POST", "/hub/system/code", true, ::sendCode),
        Route("PUT", "/hub/system/code", true, ::submitCode),
        Route("GET", "/hub/access/tokens/{}", false, ::checkToken),
        Route("GET", "/hub/system/mfd", false) { mfd },
        Route("GET", "/hub/objects", true, ::searchObjects),
        Route("GET", "/hub/objects/{}", true, ::objectDetails),
        Route("GET", "/hub/objects/{}/revision", true, ::currentRevision),
        Route("GET", "/hub/objects/{}/revisions/{}", true, ::revision),
        Route("GET", "/hub/objects/{}/mutes/{}", true, ::mute),
        Route("GET", "/hub/protocol/list", true, ::protocolList),
        Route("GET", "/hub/alarms/history", true, ::alarmHistoryList),
        Route("GET", "/hub/alarms/{}/history", true) { c -> alarmHistory(visibleAlarm(c, c.id(0)), c.me) },
        Route("GET", "/hub/conference/{}", true, ::conferenceMembers),
        Route("POST", "/hub/conference/{}", true, ::createConference),
        Route("POST", "/hub/conference/{}/members", true, ::joinConference),
        // service: .../app/
        Route("DELETE", "/app/signals/{}/alarm", true, ::acknowledge),
        Route("DELETE", "/app/alarms/{}", true, ::stopAlarm),
        Route("POST", "/app/interventions/incidents", true, ::createIntervention),
        Route("GET", "/app/users/{}/intervention-warning", true) { c -> self(c, c.id(0)); JsonArray().apply { warnings.filter { it.i("userId") == c.id(0) }.forEach(::add) } },
        Route("DELETE", "/app/users/{}/intervention-warning/{}", true) { c -> self(c, c.id(0)); warnings.removeIf { it.i("userId") == c.id(0) && it.i("alarmId") == c.id(1) } },
        Route("GET", "/app/signals", true, ::flipperingSignals),
        Route("POST", "/app/signals/suppression", true) { c -> suppress(c, true) },
        Route("DELETE", "/app/signals/suppression", true) { c -> suppress(c, false) },
        Route("GET", "/app/users", false, ::userByToken),
        // users backend: .../users/
        Route("PUT", "/users/reset-password", false, ::confirmOrRejectReset),
        Route("POST", "/users/reset-password", false, ::resetPassword),
        Route("PUT", "/users/channels/email", false, ::confirmEmailChannel),
        Route("GET", "/users/{}", true) { c -> userDto(self(c, c.id(0))) },
        Route("PUT", "/users/{}", true, ::editUser),
        Route("PUT", "/users/{}/token-registration", false) { c -> register(c, byInvitation = false) },
        Route("PUT", "/users/{}/email-registration", false) { c -> register(c, byInvitation = true) },
        Route("PUT", "/users/{}/token-activation", false, ::activateToken),
        Route("PUT", "/users/{}/email-activation", false, ::activateEmail),
        Route("PUT", "/users/{}/verifications/action", false, ::verifyUserInfo),
        Route("GET", "/users/{}/channels", true) { c -> channels(self(c, c.id(0))) },
        Route("POST", "/users/{}/channels/{}", true) { c -> testChannel(c, self(c, c.id(0)), channelKey(c)) },
        Route("POST", "/users/{}/channels/{}/{}", true) { c -> testChannel(c, self(c, c.id(0)), channelKey(c)) },
        Route("DELETE", "/users/{}/channels/{}", true) { c -> terminateTest(self(c, c.id(0)), channelKey(c)) },
        Route("DELETE", "/users/{}/channels/{}/{}", true) { c -> terminateTest(self(c, c.id(0)), channelKey(c)) },
        Route("PUT", "/users/{}/channels/{}/{}", true, ::confirmPager),
        Route("GET", "/users/{}/badge", true) { c -> json("badge" to (self(c, c.id(0)).i("badge") ?: 0)) },
        Route("DELETE", "/users/{}/badge", true) { c -> self(c, c.id(0)).addProperty("badge", 0) },
        // control calls of the stand-in
        Route("POST", "/stub/event", false, ::event),
        Route("GET", "/stub/outbox", false) { c -> JsonArray().apply { outbox.filter { c.query["to"] in listOf(null, it.s("to")) }.forEach(::add) } },
    )

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        executor = Executors.newCachedThreadPool { Thread(it, "backend-stand-in").apply { isDaemon = true } }
        createContext("/") { handle(it) }
        start()
    }

    /** The address the app's setting (-Dain.backend) points at. */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun stop() {
        server.stop(0)
        (server.executor as java.util.concurrent.ExecutorService).shutdownNow()
    }

    private fun handle(exchange: HttpExchange) {
        var code = 200
        var body: JsonElement? = null
        val headers = HashMap<String, String>()
        try {
            val path = exchange.requestURI.rawPath.trimEnd('/')
            val method = exchange.requestMethod
            val candidates = routes.filter { it.regex.matches(path) }
            val route = candidates.firstOrNull { it.method == method }
                ?: throw Fail(if (candidates.isEmpty()) 404 else 405, "No such call: $method $path")
            val groups = route.regex.find(path)!!.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }
            val text = exchange.requestBody.readBytes().decodeToString()
            val json = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }
            synchronized(this) {
                val session = exchange.requestHeaders.getFirst("sessionId")?.let { sessions[it] }
                    ?.takeIf { Duration.between(it.lastUsed, Instant.now()).seconds < sessionSeconds }
                if (route.auth && session == null) throw Fail(401, "Session expired")
                session?.lastUsed = Instant.now()
                val result = route.handle(Call(method, groups, query(exchange.requestURI.rawQuery), json, session))
                if (result is Pair<*, *>) { body = result.first as JsonElement; headers.putAll(result.second as Map<String, String>) }
                else body = result as? JsonElement
            }
        } catch (e: Fail) {
            code = e.code
            body = json("status" to e.code, "message" to e.message, "data" to json("error" to e.message))
        } catch (e: Exception) {
            code = 500
            body = json("status" to 500, "message" to e.toString())
        }
        val bytes = gson.toJson(body ?: JsonObject()).toByteArray()
        headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    // ---- login, code, tokens ----

    private fun login(c: Call): JsonObject {
        val user = users.values.firstOrNull { it.s("email").equals(c.body.s("email"), ignoreCase = true) }
        if (user == null || user.s("password").isNullOrEmpty() || user.s("password") != c.body.s("password")) {
            throw Fail(400, "E-mail or password is wrong")
        }
        when (user.i("status")) {
            2 -> throw Fail(400, "This account is disabled")
            3 -> throw Fail(400, "This account is not activated yet")
        }
        val uuid = c.body.s("uuid").orEmpty()
        val session = Session(UUID.randomUUID().toString(), user.i("id")!!, uuid, c.body.s("token").orEmpty(), ++nextId)
        sessions[session.id] = session
        user.addProperty("lastLogin", now())
        if (user.s("firstLogin").isNullOrEmpty()) user.addProperty("firstLogin", now())
        val id = session.userId
        return json(
            "action" to listOf(if (user.b("autoset")) "autoset" else if (user.b("passwordExpired")) "password" else "login"),
            "csrfToken" to UUID.randomUUID().toString(), "deviceId" to session.deviceId, "expiresIn" to sessionSeconds,
            "features" to json("certasAdminManagement" to false, "twoFactorAuth" to user.b("twoFactorAuth")),
            "flagOverrideDeviceSound" to user.b("flagOverrideDeviceSound"), "heartbeatRate" to 60, "language" to user.s("lang"),
            "pubnub" to json("channelDevice" to deviceChannel(uuid), "channelTenant" to tenantChannel(), "channelUser" to userChannel(id),
                "keyPub" to keys.s("keyPub"), "keySub" to keys.s("keySub"), "origin" to pubnub.origin, "secure" to true, "support" to true),
            "role" to user.i("role"), "sessionId" to session.id, "status" to user.i("status"),
            "tenant" to json("logo" to tenant["logo"], "name" to tenant.s("name"), "userGroups" to tenant.i("userGroups")),
            "twoFactorAuthType" to (user.i("twoFactorAuthType") ?: 0), "userId" to id, "channelTestMessage" to channelTestMessage(user),
            "twilio" to json("support" to user.b("confCallPermitted"), "identity" to "user-$id", "accessToken" to UUID.randomUUID().toString()),
            "position" to user.s("position"),
        )
    }

    /** Sends a one-time code by SMS (type < 2) or e-mail and answers where it went. */
    private fun sendCode(c: Call): JsonObject {
        val user = users[c.me]!!
        val code = (100000 + Random.nextInt(900000)).toString()
        c.session!!.otp = code
        c.session.otpVerified = false
        val sms = (user.i("twoFactorAuthType") ?: 0) < 2 && user.a("mobilePhoneNumber").size() > 0
        val to = if (sms) user.a("mobilePhoneNumber")[0].asString else user.s("email")!!
        send(to, if (sms) "sms" else "email", "otp", "Your code: $code", "code" to code)
        return json("message" to to)
    }

    private fun submitCode(c: Call): Any? {
        val session = c.session!!
        if (session.otp == null || session.otp != c.body.s("code")) throw Fail(400, "The code is not valid")
        session.otp = null
        session.otpVerified = true
        return null
    }

    private fun checkToken(c: Call): Any? {
        userWithToken("registrationToken", c.groups[0]) ?: throw Fail(404, "Unknown token")
        return null
    }

    private fun userByToken(c: Call): JsonArray {
        val user = c.query["token"]?.takeIf { it.isNotEmpty() }?.let { userWithToken("registrationToken", it) }
            ?: c.query["invitationToken"]?.takeIf { it.isNotEmpty() }?.let { userWithToken("invitationToken", it) }
            ?: throw Fail(404, "Unknown token")
        return JsonArray().apply { add(userDto(user)) }
    }

    private fun userWithToken(field: String, token: String) =
        users.values.firstOrNull { it.s(field)?.equals(token, ignoreCase = true) == true }

    private fun register(c: Call, byInvitation: Boolean): Any? {
        val user = users[c.id(0)] ?: throw Fail(404, "Unknown user")
        val field = if (byInvitation) "invitationToken" else "registrationToken"
        val given = c.body.s(if (byInvitation) "invitationToken" else "token")
        if (user.i("status") == 1 || user.s(field).isNullOrEmpty() || !user.s(field).equals(given, true)) {
            throw Fail(400, "The token is not valid")
        }
        checkNewPassword(c.body.s("password"), c.body.s("passwordRepeat"))
        listOf("firstName", "lastName", "street", "postCode", "city", "lang", "mobilePhoneNumber", "officePhoneNumber",
            "privatePhoneNumber", "pagerPhoneNumber").forEach { k -> c.body[k]?.let { user.add(k, it) } }
        if (!c.body.s("email").isNullOrEmpty()) user.addProperty("email", c.body.s("email"))
        user.addProperty("password", c.body.s("password"))
        user.remove(field)
        if (byInvitation) {
            user.addProperty("status", 1)
        } else {
            // the e-mail address is confirmed by the link of the activation mail (token-activation)
            val activation = json("activationKey" to UUID.randomUUID().toString(), "token" to UUID.randomUUID().toString())
            user.add("activation", activation)
            send(user.s("email")!!, "email", "activation", "Confirm your e-mail address", "userId" to user.i("id"),
                "activationKey" to activation.s("activationKey"), "token" to activation.s("token"))
        }
        return null
    }

    private fun activateToken(c: Call): Any? {
        val user = users[c.id(0)] ?: throw Fail(404, "Unknown user")
        val activation = user.o("activation")
        if (activation == null || activation.s("activationKey") != c.body.s("activationKey") || activation.s("token") != c.body.s("token")) {
            throw Fail(400, "The activation link is not valid")
        }
        user.remove("activation")
        user.addProperty("status", 1)
        return null
    }

    private fun activateEmail(c: Call): JsonObject {
        val user = users[c.id(0)] ?: throw Fail(404, "Unknown user")
        if (user.i("status") != 1 || !user.s("invitationToken").equals(c.body.s("invitationToken"), true)) {
            throw Fail(400, "The invitation is not valid")
        }
        user.remove("invitationToken")
        return json("message" to "The e-mail address ${user.s("email")} is activated")
    }

    private fun verifyUserInfo(c: Call): Any? {
        val user = users[c.id(0)] ?: throw Fail(404, "Unknown user")
        if (user.s("verificationToken").isNullOrEmpty() || user.s("verificationToken") != c.body.s("token")) {
            throw Fail(403, "The verification link is not valid")
        }
        user.remove("verificationToken")
        user.addProperty("verifiedAt", now())
        user.addProperty("verification", c.body.s("action"))
        return null
    }

    private fun resetPassword(c: Call): Any? {
        val user = users.values.firstOrNull { it.s("email").equals(c.body.s("email"), true) && it.i("status") == 1 }
        if (user != null) {
            val token = UUID.randomUUID().toString()
            user.addProperty("passwordToken", token)
            send(user.s("email")!!, "email", "reset-password", "Reset your password", "passwordToken" to token, "email" to user.s("email"))
        }
        return null
    }

    /** The link of the reset mail: with notMe the request is withdrawn, else a new temporary password is mailed. */
    private fun confirmOrRejectReset(c: Call): Any? {
        val token = c.body.s("passwordToken")
        val user = users.values.firstOrNull { !token.isNullOrEmpty() && it.s("passwordToken") == token }
            ?: throw Fail(400, "The link is not valid any more")
        user.remove("passwordToken")
        if (c.body.s("notMe").isNullOrEmpty()) {
            if (!user.s("email").equals(c.body.s("email"), true)) throw Fail(400, "The link is not valid any more")
            val password = "Tmp-" + UUID.randomUUID().toString().take(8)
            user.addProperty("password", password)
            user.addProperty("autoset", true)
            send(user.s("email")!!, "email", "temporary-password", "Your temporary password", "password" to password)
        }
        return null
    }

    // ---- users ----

    private fun editUser(c: Call): Any? {
        val user = self(c, c.id(0))
        val body = c.body
        if (body.has("password")) {
            if (c.me == c.id(0) && user.s("password") != body.s("passwordOld")) throw Fail(400, "The old password is wrong")
            checkNewPassword(body.s("password"), body.s("passwordRepeat"))
            if (user.b("twoFactorAuth") && c.me == c.id(0) && !c.session!!.otpVerified) throw Fail(400, "Please confirm the code first")
            user.addProperty("password", body.s("password"))
            user.addProperty("autoset", false)
            user.addProperty("passwordExpired", false)
            c.session!!.otpVerified = false
            return null
        }
        body.s("lang")?.let { if (it.lowercase() !in listOf("de", "fr", "it", "en")) throw Fail(400, "Unknown language") }
        listOf("firstName", "lastName", "email", "street", "postCode", "city", "flagRestrictChanges", "mobilePhoneNumber",
            "officePhoneNumber", "privatePhoneNumber", "pagerPhoneNumber", "allowPinToObjectsOnlySA", "confCallPermitted",
            "flagOverrideDeviceSound", "channelTestReminding", "lang").forEach { k ->
            body[k]?.takeUnless { it.isJsonNull }?.let { user.add(k, it) }
        }
        body["flagPinToObjects"]?.takeUnless { it.isJsonNull }?.let {
            user.add("flagPinToObjects", it)
            user.add("pinToObjectsSettings", json("lastUpdatedAt" to now(), "lastUpdatedBy" to fullName(users[c.me]!!)))
        }
        return null
    }

    private fun userDto(u: JsonObject) = JsonObject().apply {
        listOf("ainStatus" to 1, "allowPinToObjectsOnlySA" to false, "autoset" to false, "city" to "", "delay" to 0, "email" to "",
            "firstLogin" to "", "firstName" to "", "flagLangConfirmed" to true, "flagOverrideDeviceSound" to false,
            "flagRestrictChanges" to false, "flagPinToObjects" to false, "hasBlackObject" to false, "id" to 0, "isInstaller" to false,
            "lang" to "de", "lastLogin" to "", "lastName" to "", "mobilePhoneNumber" to listOf<String>(), "officePhoneNumber" to listOf<String>(),
            "pagerPhoneNumber" to listOf<String>(), "postCode" to "", "privatePhoneNumber" to listOf<String>(), "role" to 0,
            "showPinToObjects" to false, "status" to 0, "street" to "", "twoFactorAuthChannels" to listOf(1, 2), "twoFactorAuthType" to 0,
            "twoFactorAuthVisible" to u.b("twoFactorAuth"), "channelTestReminding" to false, "confCallPermitted" to false,
            "flagConfCallObjectMember" to false).forEach { (k, default) -> add(k, u[k]?.takeUnless { it.isJsonNull } ?: tree(default)) }
        u.o("pinToObjectsSettings")?.let { add("pinToObjectsSettings", it) }
        addProperty("channelTestMessage", channelTestMessage(u))
        addProperty("flagConfCallObjectMember", objects.values.any { o -> o.o("permissions")?.b("confCall") == true && recipients(o).contains(u.i("id")) })
    }

    /** A user as the domain User parses it (recipients of an object, users of a signal). */
    private fun plainUser(u: JsonObject) = JsonObject().apply {
        listOf("id", "firstName", "lastName", "email", "street", "city", "postCode", "role", "status", "lang", "mobilePhoneNumber",
            "officePhoneNumber", "pagerPhoneNumber", "privatePhoneNumber", "confCallPermitted").forEach { k -> u[k]?.let { add(k, it) } }
        addProperty("flagConfCallObjectMember", u.b("confCallPermitted"))
    }

    // ---- channels ----

    /** Channels derive from the user's addresses: e-mail, SMS and voice per mobile number, voice per office/private number, pager. */
    private fun channelList(u: JsonObject): List<JsonObject> {
        fun phones(field: String) = u.a(field).map { it.asString }
        val list = mutableListOf(json("channel" to "email", "value" to u.s("email")))
        phones("mobilePhoneNumber").forEach { list += json("channel" to "sms", "value" to it, "phoneType" to 2); list += json("channel" to "voice", "value" to it, "phoneType" to 2) }
        phones("officePhoneNumber").forEach { list += json("channel" to "voice", "value" to it, "phoneType" to 3) }
        phones("privatePhoneNumber").forEach { list += json("channel" to "voice", "value" to it, "phoneType" to 1) }
        phones("pagerPhoneNumber").forEach { list += json("channel" to "pager", "value" to it, "phoneType" to 4) }
        val ids = u.o("phoneIds") ?: JsonObject().also { u.add("phoneIds", it) }
        list.filter { it.s("channel") != "email" }.forEach {
            val number = it.s("value")!!
            if (!ids.has(number)) ids.addProperty(number, ids.size() + 1)
            it.addProperty("phoneId", ids.i(number))
        }
        val status = u.o("channelStatus") ?: JsonObject().also { u.add("channelStatus", it) }
        list.forEach { it.addProperty("status", status.i(key(it)) ?: 0) }
        return list
    }

    private fun key(channel: JsonObject) = channel.s("channel") + (channel.s("phoneType")?.let { ":" + channel.s("value") } ?: "")

    private fun channels(u: JsonObject) = JsonArray().apply { channelList(u).forEach(::add) }

    private fun channelKey(c: Call): String {
        val user = users[c.id(0)]!!
        val type = c.groups[1]
        val channel = channelList(user).firstOrNull { it.s("channel") == type && (c.groups.size < 3 || it.i("phoneId") == c.id(2)) }
            ?: throw Fail(404, "Unknown channel")
        return key(channel)
    }

    /** OK (0) when every channel is confirmed, CRITICAL (2) when a test failed, else UNCRITICAL (1). */
    private fun channelTestMessage(u: JsonObject): Int {
        val statuses = channelList(u).map { it.i("status") }
        return if (3 in statuses) 2 else if (statuses.all { it == 1 }) 0 else 1
    }

    /** A test message goes out; SMS and voice count as received at once, a pager and an e-mail wait for their code/link. */
    private fun testChannel(c: Call, user: JsonObject, key: String): Any? {
        val type = key.substringBefore(':')
        val to = if (type == "email") user.s("email")!! else key.substringAfter(':')
        val status = user.o("channelStatus")!!
        when (type) {
            "pager" -> {
                val code = (1000 + Random.nextInt(9000)).toString()
                user.o("pagerCodes")?.addProperty(key, code) ?: user.add("pagerCodes", json(key to code))
                send(to, type, "channel-test", "Test message, code $code", "code" to code)
                status.addProperty(key, 2)
            }
            "email" -> {
                val token = UUID.randomUUID().toString()
                user.addProperty("channelToken", token)
                send(to, type, "channel-test", "Test message: please confirm your e-mail address", "channelToken" to token)
                status.addProperty(key, 2)
            }
            else -> {
                send(to, type, "channel-test", "Test message")
                status.addProperty(key, 1)
            }
        }
        publishTo(listOf(user.i("id")!!), json("type" to "channels", "userId" to user.i("id"), "status" to status.i(key)))
        return null
    }

    private fun terminateTest(user: JsonObject, key: String): Any? {
        val status = user.o("channelStatus")!!
        if (status.i(key) == 2) status.addProperty(key, 0)
        user.o("pagerCodes")?.remove(key)
        return null
    }

    private fun confirmPager(c: Call): Any? {
        val user = self(c, c.id(0))
        val key = channelKey(c)
        val expected = user.o("pagerCodes")?.s(key) ?: throw Fail(400, "No test is running on this channel")
        if (expected != c.body.s("code")) throw Fail(400, "The code is not valid")
        user.o("pagerCodes")!!.remove(key)
        user.o("channelStatus")!!.addProperty(key, 1)
        publishTo(listOf(user.i("id")!!), json("type" to "channels", "userId" to user.i("id"), "status" to 1))
        return null
    }

    private fun confirmEmailChannel(c: Call): Any? {
        val token = c.body.s("channelToken")
        val user = users.values.firstOrNull { !token.isNullOrEmpty() && it.s("channelToken") == token } ?: throw Fail(404, "Unknown token")
        user.remove("channelToken")
        (user.o("channelStatus") ?: JsonObject().also { user.add("channelStatus", it) }).addProperty("email", 1)
        return null
    }

    // ---- objects, signals, alarms ----

    private fun visible(userId: Int, objectId: Int?): Boolean {
        val o = objects[objectId] ?: return false
        return (users[userId]!!.i("role") ?: 0) in listOf(1, 2) || o.a("recipients").any { it.asInt == userId }
    }

    private fun visibleObject(c: Call, id: Int): JsonObject {
        val o = objects[id] ?: throw Fail(404, "Unknown object")
        if (!visible(c.me, id)) throw Fail(403, "You are not a recipient of this object")
        return o
    }

    private fun visibleAlarm(c: Call, id: Int): JsonObject {
        val alarm = alarms[id] ?: throw Fail(404, "Unknown alarm")
        visibleObject(c, alarm.i("objectId")!!)
        return alarm
    }

    private fun visibleSignal(c: Call, id: Int): JsonObject {
        val signal = signals[id] ?: throw Fail(404, "Unknown signal")
        visibleObject(c, signal.i("objectId")!!)
        return signal
    }

    private fun objectSignals(id: Int) = signals.values.filter { it.i("objectId") == id }
    private fun activeAlarms(objectId: Int) = alarms.values.filter { it.i("objectId") == objectId && it.s("notificationState") == "Alarm" }
    private fun activeAlarm(signalId: Int) = alarms.values.lastOrNull { it.i("signalId") == signalId && it.s("notificationState") == "Alarm" }
    private fun acknowledgedBy(alarm: JsonObject, userId: Int) = alarm.a("users").any { it.asJsonObject.i("id") == userId && it.asJsonObject.s("acknowledgedAt") != null }

    private fun searchObjects(c: Call): Pair<JsonArray, Map<String, String>> {
        val keywords = c.query.filterKeys { it.startsWith("keyword[") }.mapKeys { it.key.removePrefix("keyword[").removeSuffix("]") }
        val and = c.query["keywordCondition"].equals("AND", true)
        val found = objects.values.filter { o ->
            visible(c.me, o.i("id")) && (c.query["status"] == null || o.s("status") == c.query["status"]) &&
                (keywords.isEmpty() || keywords.map { (k, v) -> o.s(k)?.contains(v, ignoreCase = true) == true }.let { if (and) it.all { m -> m } else it.any { m -> m } })
        }
        val limit = c.query["limit"]?.toInt() ?: 20
        val page = c.query["page"]?.toInt() ?: 1
        val list = JsonArray().apply { found.drop((page - 1) * limit).take(limit).forEach { add(objectJson(it, c.me, emptySet(), c.query)) } }
        return list to mapOf("X-Total-Count" to found.size.toString())
    }

    private fun objectDetails(c: Call): JsonObject {
        val o = visibleObject(c, c.id(0))
        return objectJson(o, c.me, c.query["embed"].orEmpty().split(';').toSet(), c.query)
    }

    /** The object as Objekt parses it, its summary fields worked out from its signals and alarms. */
    private fun objectJson(o: JsonObject, me: Int, embed: Set<String>, q: Map<String, String>): JsonObject {
        val id = o.i("id")!!
        val types = q["signalType"]?.split(';')
        val standards = q["standardType"]?.split(';')
        val own = objectSignals(id)
        val shown = own.filter { (types == null || it.s("type") in types) && (standards == null || it.s("standardType") in standards) }
        val active = activeAlarms(id)
        fun typeOf(a: JsonObject) = signals[a.i("signalId")]!!.s("type")
        val rank = listOf(0, 4, 5, 6, 1, 7, 2, 3)
        val worst = own.maxByOrNull { rank.indexOf(it.i("state") ?: 0) }?.takeIf { (it.i("state") ?: 0) != 0 }
        val result = JsonObject()
        listOf("id", "deviceType", "connectionType", "name", "address", "status", "street", "postCode", "city", "addressName", "flagSilent",
            "test", "isInstaller", "flagTestObject", "flagAlarmObEnabled", "flagAlarmPlEnabled", "permissions", "arcDid", "autoset").forEach { k -> o[k]?.let { result.add(k, it) } }
        o.o("intervention")?.let { result.addProperty("interventionId", it.i("id")); result.addProperty("interventionName", it.s("name")) }
        val mute = mutes.values.any { it.i("objectId") == id && it.i("status") == 1 }
        result.addProperty("mute", if (mute) 1 else 0)
        result.addProperty("state", worst?.i("state") ?: 0)
        worst?.s("signal")?.let { result.addProperty("affectedSignal", it) }
        result.addProperty("updatedAt", (own.mapNotNull { it.s("updatedAt") } + listOfNotNull(o.s("updatedAt"))).maxOrNull())
        result.addProperty("alarmsCount", active.size)
        result.addProperty("unacknowledgedAlarmsCount", active.count { !acknowledgedBy(it, me) })
        result.addProperty("acknowledged", active.all { acknowledgedBy(it, me) })
        result.addProperty("alarmsState", if (active.isEmpty()) 0 else 1)
        for ((prefix, type) in listOf("alarmOb" to "ANTS", "alarmPl" to "PFSB")) {
            val typed = active.filter { typeOf(it) == type }
            val typedSignals = own.filter { it.s("type") == type }
            val states = typedSignals.map { it.i("state") ?: 0 }
            result.addProperty("${prefix}Alerts", typed.size)
            result.addProperty("${prefix}Acknowledged", typed.all { acknowledgedBy(it, me) })
            result.addProperty("${prefix}FlagIntervention", typed.any { it.b("flagIntervention") })
            result.add("${prefix}OverflowType", JsonArray())
            result.addProperty("${prefix}State", when {
                states.any { it == 2 || it == 7 } -> if (type == "ANTS") 2 else 7
                states.any { it == 1 || it == 6 } -> if (type == "ANTS") 1 else 6
                type == "ANTS" && states.any { it == 5 } -> 5
                else -> 0
            })
            val flippering = typedSignals.maxByOrNull { it.i("flipperingState") ?: 0 }
            result.addProperty("${prefix}FlipperingState", flippering?.i("flipperingState") ?: 0)
            flippering?.s("suppressionActivatedAt")?.let { result.addProperty("${prefix}SuppressionActivatedAt", it) }
        }
        if ("locations" in embed) result.add("locations", o.a("locations"))
        if ("signals" in embed) result.add("signals", JsonArray().apply { shown.forEach { add(signalJson(it, o)) } })
        if ("lastUpdatedSignal" in embed) own.filter { it.s("updatedAt") != null }.maxByOrNull { it.s("updatedAt")!! }?.let { result.add("lastUpdatedSignal", signalJson(it, o)) }
        if ("recipients" in embed) result.add("recipients", JsonArray().apply { o.a("recipients").forEach { users[it.asInt]?.let { u -> add(plainUser(u)) } } })
        if ("alarms" in embed) result.add("alarms", JsonArray().apply {
            active.filter { a -> shown.any { it.i("id") == a.i("signalId") } }.forEach { add(alarmJson(it, o, me)) }
        })
        return result
    }

    private fun signalUsers(signal: JsonObject, o: JsonObject) =
        (signal.get("users")?.takeIf { it.isJsonArray }?.asJsonArray ?: o.a("recipients")).mapNotNull { users[it.asInt] }

    private fun signalJson(s: JsonObject, o: JsonObject) = JsonObject().apply {
        listOf("id", "signal", "type", "label", "description", "instruction", "state", "installerCompany", "standardType", "flipperingState",
            "suppressionActivatedAt", "flipperingActivatedBy", "flipperingDetectedAt", "longSuppressionTimer").forEach { k -> s[k]?.let { add(k, it) } }
        addProperty("status", 1)
        activeAlarm(s.i("id")!!)?.let { add("alertedAt", it["alertedAt"]) }
        add("users", JsonArray().apply { signalUsers(s, o).forEach { add(plainUser(it)) } })
        val conference = conferenceStatus(s)
        add("conference", json("status" to conference.first, "countdown" to conference.second))
    }

    /** 2 while a conference runs on the signal, 1 when one may be started (permitted, alarm active), else 0. */
    private fun conferenceStatus(s: JsonObject): Pair<Int, Int> {
        val running = conferences[s.i("id")]?.takeIf { it.i("status") == 2 }
        if (running != null) return 2 to maxOf(0, Duration.between(LocalDateTime.now(zone), parse(running.s("deadline")!!)).seconds.toInt())
        val permitted = objects[s.i("objectId")]!!.o("permissions")?.b("confCall") == true && activeAlarm(s.i("id")!!) != null
        return (if (permitted) 1 else 0) to conferenceSeconds
    }

    private fun alarmJson(a: JsonObject, o: JsonObject, me: Int): JsonObject {
        val s = signals[a.i("signalId")]!!
        val result = JsonObject()
        listOf("id", "userGroupId", "state", "signalId", "alertedAt", "test", "flagMFD", "mute", "flagIntervention", "stopped")
            .forEach { k -> a[k]?.let { result.add(k, it) } }
        // an intervention may be requested by hand where the object has an on-demand intervention service
        val service = o.o("intervention")
        result.addProperty("flagManualIntervention", service?.b("onDemand") == true && a.s("notificationState") == "Alarm")
        (a.o("intervention") ?: service?.let { json("name" to it.s("name"), "phone" to it.s("phone")) })?.let { result.add("intervention", it) }
        listOf("signal", "standardType", "label", "description").forEach { k -> s[k]?.let { result.add(k, it) } }
        result.add("signalType", s["type"])
        result.add("messages", a.a("messages"))
        result.add("defaultInstruction", s["instruction"] ?: JsonNull.INSTANCE)
        result.add("customInstruction", a["customInstruction"] ?: JsonNull.INSTANCE)
        result.add("arcs", JsonArray().apply { o.s("arcDid")?.let { add(it) } })
        result.addProperty("flagSilent", o.b("flagSilent"))
        result.addProperty("acknowledged", acknowledgedBy(a, me))
        result.add("users", JsonArray().apply {
            a.a("users").forEach { e ->
                val au = e.asJsonObject
                val u = users[au.i("id")] ?: return@forEach
                add(json("id" to u.i("id"), "email" to u.s("email"), "firstName" to u.s("firstName"), "lastName" to u.s("lastName"),
                    "acknowledgedAt" to au.s("acknowledgedAt"), "notifiedAt" to au.s("notifiedAt"), "informedAt" to au.s("informedAt"),
                    "flagDelayed" to false, "ainStatus" to 1, "flagHidden" to false, "flagConfCall" to u.b("confCallPermitted"), "flagMuteRun" to false))
            }
        })
        result.add("flippering", json("state" to (s.i("flipperingState") ?: 0), "suppressedAt" to s.s("suppressionActivatedAt"),
            "suppressedBy" to s.s("flipperingActivatedBy"), "suppressionTimer" to s.i("longSuppressionTimer"), "detectedAt" to s.s("flipperingDetectedAt")))
        val conference = conferenceStatus(s)
        result.add("conference", json("status" to conference.first, "deadline" to conferences[s.i("id")]?.s("deadline")))
        return result
    }

    /** Acknowledges the running alarm of a signal for the caller. */
    private fun acknowledge(c: Call): Any? {
        val signal = visibleSignal(c, c.id(0))
        val alarm = activeAlarm(signal.i("id")!!) ?: throw Fail(404, "There is no alarm on this signal")
        val entry = alarm.a("users").map { it.asJsonObject }.firstOrNull { it.i("id") == c.me }
            ?: json("id" to c.me).also { alarm.a("users").add(it) }
        if (entry.s("acknowledgedAt") == null) entry.addProperty("acknowledgedAt", now())
        alarm.addProperty("acknowledged", true)
        return null
    }

    /** Stops the notifications of an alarm (InstructionActivity). */
    private fun stopAlarm(c: Call): JsonObject {
        val alarm = alarms.values.firstOrNull { it.i("userGroupId") == c.id(0) } ?: throw Fail(404, "Unknown alarm")
        visibleAlarm(c, alarm.i("id")!!)
        val ignored = alarm.b("stopped")
        if (!ignored) {
            alarm.addProperty("stopped", true)
            alarm.addProperty("stoppedAt", now())
            alarm.addProperty("stoppedBy", c.me)
            alarm.addProperty("stoppedWith", "manual")
        }
        return json("id" to alarm.i("id"), "parentId" to alarm.i("parentId"), "ignored" to ignored, "stopped" to true)
    }

    private fun createIntervention(c: Call): JsonObject {
        val alarm = visibleAlarm(c, c.body.i("alarmId") ?: throw Fail(400, "alarmId is missing"))
        val o = objects[alarm.i("objectId")]!!
        val service = o.o("intervention") ?: throw Fail(400, "No intervention service is configured for this object")
        if (alarm.s("notificationState") != "Alarm") throw Fail(400, "The alarm is over")
        if (alarm.b("flagIntervention")) throw Fail(409, "An intervention is already on its way")
        val position = alarms.values.count { it.b("flagIntervention") && it.s("notificationState") == "Alarm" } + 1
        val intervention = json("name" to service.s("name"), "phone" to service.s("phone"), "activatedWith" to 1,
            "activatedBy" to fullName(users[c.me]!!), "activatedAt" to now(), "incidentActivatedAt" to now())
        alarm.add("intervention", intervention)
        alarm.addProperty("flagIntervention", true)
        publishTo(recipients(o), notice(alarm, "INCIDENT_INTERVENTION", 1).apply { add("intervention", intervention) })
        return json("status" to 1, "data" to json("position" to position, "onDemand" to service.b("onDemand")))
    }

    // ---- flippering ----

    private fun flipperingSignals(c: Call): JsonArray {
        val states = c.query["flipperingState"]?.split(';')?.mapNotNull { it.toIntOrNull() } ?: listOf(1, 2, 3, 4)
        return JsonArray().apply {
            signals.values.filter { visible(c.me, it.i("objectId")) && (it.i("flipperingState") ?: 0) in states }.forEach { s ->
                val o = objects[s.i("objectId")]!!
                add(JsonObject().apply {
                    listOf("id", "objectId", "label", "signal", "type", "flipperingState", "suppressionActivatedAt", "flipperingDetectedAt",
                        "flipperingActivatedBy", "longSuppressionTimer").forEach { k -> s[k]?.let { add(k, it) } }
                    addProperty("signalId", s.i("id"))
                    activeAlarm(s.i("id")!!)?.let { addProperty("userGroupId", it.i("userGroupId")) }
                    o["arcDid"]?.let { add("arcDid", it) }
                    if (c.query["embed"]?.contains("object") == true) add("object", json("addressName" to o.s("name"), "address" to o.s("address")))
                })
            }
        }
    }

    /** Suppression turns a detected flippering (1 fast, 3 slow) into an activated one (2, 4); deleting it turns it back. */
    private fun suppress(c: Call, on: Boolean): Any? {
        val ids = c.body.a("signalIds").map { it.asInt }
        if (ids.isEmpty()) throw Fail(400, "signalIds is missing")
        val list = ids.map { visibleSignal(c, it) }
        list.forEach { s ->
            val state = s.i("flipperingState") ?: 0
            if (on && state != 1 && state != 3) throw Fail(400, "Signal ${s.s("label")} is not flippering")
            if (!on && state != 2 && state != 4) throw Fail(400, "Signal ${s.s("label")} is not suppressed")
        }
        list.forEach { s ->
            s.addProperty("flipperingState", (s.i("flipperingState") ?: 0) + if (on) 1 else -1)
            if (on) {
                s.addProperty("suppressionActivatedAt", now())
                s.addProperty("flipperingActivatedBy", fullName(users[c.me]!!))
            } else {
                s.remove("suppressionActivatedAt")
                s.remove("flipperingActivatedBy")
            }
        }
        return null
    }

    // ---- history ----

    private fun addProtocol(type: Int, entity: JsonObject) {
        protocols += json("id" to protocols.size + 1, "type" to type, "entityId" to entity.i("id"), "objectId" to (entity.i("objectId")
            ?: signals[entity.i("signalId")]?.i("objectId")))
    }

    private fun protocolJson(p: JsonObject): JsonObject {
        val type = p.i("type")!!
        val o = objects[p.i("objectId")]!!
        val result = json("id" to p.i("id"), "objectId" to o.i("id"), "type" to type, "entityId" to p.i("entityId"),
            "arcDid" to o.s("arcDid"), "objectName" to o.s("name"))
        when (type) {
            3, 4 -> {
                val a = alarms[p.i("entityId")]!!
                val s = signals[a.i("signalId")]!!
                result.addProperty("name", s.s("label"))
                result.addProperty("status", if (a.s("notificationState") == "Alarm") 1 else 0)
                result.add("startDate", a["alertedAt"])
                a["quietAt"]?.let { result.add("endDate", it) }
                result.addProperty("test", a.i("test") ?: 0)
                result.add("flippering", flipperingJson(s))
            }
            1 -> mutes[p.i("entityId")]!!.let { m ->
                listOf("status", "startDate", "endDate").forEach { k -> m[k]?.let { result.add(k, it) } }
                result.addProperty("name", "Mute")
            }
            else -> revisions[p.i("entityId")]!!.let { r ->
                listOf("status", "startDate", "endDate").forEach { k -> r[k]?.let { result.add(k, it) } }
                result.addProperty("name", r.s("title"))
            }
        }
        return result
    }

    private fun flipperingJson(s: JsonObject) = json("state" to (s.i("flipperingState") ?: 0), "status" to if ((s.i("flipperingState") ?: 0) > 0) 1 else 0,
        "suppressedAt" to s.s("suppressionActivatedAt"), "suppressedBy" to s.s("flipperingActivatedBy"),
        "suppressionTimer" to s.i("longSuppressionTimer")?.toString(), "detectedAt" to s.s("flipperingDetectedAt"))

    /** Newest first; cursor = id of the last entry of the previous page. */
    private fun protocolList(c: Call): JsonArray {
        val q = c.query
        val types = q["keyword[type]"]?.split(';')?.mapNotNull { it.toIntOrNull() }
        val statuses = q["keyword[status]"]?.split(';')?.mapNotNull { it.toIntOrNull() }
        val cursor = q["cursor"]?.toIntOrNull() ?: Int.MAX_VALUE
        val until = q["keyword[endDate]"]?.let { parse(it).plusDays(1).format(format) }
        return JsonArray().apply {
            protocols.asReversed().asSequence().filter { it.i("id")!! < cursor && visible(c.me, it.i("objectId")) }.map { protocolJson(it) }
                .filter { p ->
                    (q["keyword[objectId]"] == null || p.s("objectId") == q["keyword[objectId]"] || p.s("arcDid") == q["keyword[objectId]"]) &&
                        (q["keyword[arcDid]"] == null || p.s("arcDid") == q["keyword[arcDid]"]) &&
                        (types == null || p.i("type") in types) && (statuses == null || p.i("status") in statuses) &&
                        (q["keyword[startDate]"] == null || p.s("startDate")!! >= q["keyword[startDate]"]!!) &&
                        (until == null || p.s("startDate")!! < until)
                }.take(q["limit"]?.toInt() ?: 20).forEach(::add)
        }
    }

    /** The alarm with its notifications per channel, repetitions, mutes and revisions (ProtocolAlarm). */
    private fun alarmHistory(a: JsonObject, me: Int): JsonObject {
        val s = signals[a.i("signalId")]!!
        val o = objects[a.i("objectId")]!!
        val notified = a.a("users").map { it.asJsonObject }.mapNotNull { au -> users[au.i("id")]?.let { au to it } }
        fun sent(channel: String) = JsonArray().apply {
            notified.filter { (_, u) -> channel == "app" || channel == "push" || channel == "email" && u.s("email") != null }.forEach { (au, u) ->
                add(json("sentAt" to au.s("notifiedAt"), "user" to json("name" to fullName(u), "sentAt" to au.s("notifiedAt"),
                    "stopped" to a.b("stopped"), "stoppedAt" to a.s("stoppedAt"))))
            }
        }
        val between = { start: String?, end: String? -> (start ?: "") <= (a.s("quietAt") ?: "9") && (end ?: "9") >= a.s("alertedAt")!! }
        return json("id" to a.i("id"), "parentId" to a.i("parentId"), "state" to a.s("notificationState"),
            "signal" to json("label" to s.s("label"), "type" to s.s("type")), "flippering" to flipperingJson(s),
            "intervention" to a["intervention"], "notifications" to json("app" to sent("app"), "push" to sent("push"), "email" to sent("email")),
            "repetitions" to JsonArray().apply { a.a("alerts").forEach { add(json("sentAt" to it.asString, "isAlert" to true, "notifications" to json("push" to sent("push")))) } },
            "createdAt" to a.s("alertedAt"), "quiteMessageDate" to a.s("quietAt"), "stoppedWith" to a.s("stoppedWith"),
            "alerts" to JsonArray().apply { (listOf(a.s("alertedAt")) + a.a("alerts").map { it.asString }).forEach { add(json("createdAt" to it)) } },
            "mutes" to JsonArray().apply { mutes.values.filter { it.i("objectId") == o.i("id") && between(it.s("startDate"), it.s("endDate")) }.forEach { add(muteJson(it)) } },
            "revisions" to JsonArray().apply { revisions.values.filter { it.i("objectId") == o.i("id") && between(it.s("startDate"), it.s("endDate")) }.forEach { add(revisionJson(it)) } },
            "overflowType" to JsonArray(), "acknowledged" to acknowledgedBy(a, me))
    }

    /** The old protocol (alarms/history): newest first, page/limit, keyword search. */
    private fun alarmHistoryList(c: Call): JsonArray {
        val keywords = c.query.filterKeys { it.startsWith("keyword[") }.values.toSet()
        val found = alarms.values.filter { visible(c.me, it.i("objectId")) }.sortedByDescending { it.s("alertedAt") }.filter { a ->
            val s = signals[a.i("signalId")]!!
            val o = objects[a.i("objectId")]!!
            keywords.isEmpty() || keywords.any { k -> listOf(o.s("id"), o.s("name"), o.s("arcDid"), s.s("label"), a.s("alertedAt")).any { it?.contains(k, true) == true } }
        }
        val limit = c.query["limit"]?.toInt() ?: 20
        val page = c.query["page"]?.toInt() ?: 1
        return JsonArray().apply {
            found.drop((page - 1) * limit).take(limit).forEach { a ->
                val o = objects[a.i("objectId")]!!
                add(alarmHistory(a, c.me).apply {
                    addProperty("arcDid", o.s("arcDid"))
                    add("object", json("id" to o.i("id"), "name" to o.s("name")))
                    addProperty("test", a.i("test") ?: 0)
                    addProperty("mute", if (mutes.values.any { it.i("objectId") == o.i("id") && it.i("status") == 1 }) 1 else 0)
                })
            }
        }
    }

    private fun userRef(id: Int?) = users[id]?.let { json("id" to it.i("id"), "firstName" to it.s("firstName"), "lastName" to it.s("lastName"), "email" to it.s("email")) }

    private fun muteJson(m: JsonObject) = json("id" to m.i("id"), "objectId" to m.i("objectId"), "status" to m.i("status"), "type" to (m.i("type") ?: 1),
        "startCallerId" to m.s("startCallerId"), "endCallerId" to m.s("endCallerId"), "startDate" to m.s("startDate"), "endDate" to m.s("endDate"),
        "startUser" to userRef(m.i("startUser")), "endUser" to userRef(m.i("endUser")))

    private fun revisionMessage(r: JsonObject) = JsonObject().apply {
        listOf("en", "de", "fr", "it", "dh").forEach { add(it, json("title" to (r.s("title") ?: ""), "text" to (r.s("text") ?: ""))) }
    }

    private fun revisionJson(r: JsonObject) = json("id" to r.i("id"), "objectId" to r.i("objectId"), "startCallerId" to r.s("callerId"),
        "endCallerId" to r.s("endCallerId"), "status" to r.i("status"), "type" to (r.i("type") ?: 1), "startDate" to r.s("startDate"),
        "endDate" to r.s("endDate"), "startUser" to userRef(r.i("userId")), "endUser" to userRef(r.i("endUserId")), "message" to revisionMessage(r),
        "notifications" to json("email" to users[r.i("userId")]?.let { json("firstName" to it.s("firstName"), "lastName" to it.s("lastName"),
            "startNotificationDate" to r.s("startDate"), "endSoonNotificationDate" to r.s("endDate")) }))

    private fun mute(c: Call): JsonObject {
        visibleObject(c, c.id(0))
        val m = mutes[c.id(1)]?.takeIf { it.i("objectId") == c.id(0) } ?: throw Fail(404, "Unknown mute")
        return muteJson(m)
    }

    private fun revision(c: Call): JsonObject {
        visibleObject(c, c.id(0))
        val r = revisions[c.id(1)]?.takeIf { it.i("objectId") == c.id(0) } ?: throw Fail(404, "Unknown revision")
        return revisionJson(r)
    }

    /** The revision banner: the running revision of the object, else its last one (status 0). */
    private fun currentRevision(c: Call): JsonObject {
        visibleObject(c, c.id(0))
        val r = revisions.values.filter { it.i("objectId") == c.id(0) }.maxWithOrNull(compareBy({ it.i("status") }, { it.s("startDate") }))
            ?: throw Fail(404, "This object has no revision")
        return json("id" to r.i("id"), "objectId" to r.i("objectId"), "userId" to r.i("userId"), "status" to r.i("status"), "type" to (r.i("type") ?: 1),
            "startDate" to r.s("startDate"), "endDate" to r.s("endDate"), "callerId" to r.s("callerId"), "message" to revisionMessage(r))
    }

    // ---- conferences ----

    private fun conferenceMembers(c: Call): JsonObject {
        val s = visibleSignal(c, c.id(0))
        val o = objects[s.i("objectId")]!!
        val conference = conferences[s.i("id")]
        val members = conference?.o("members")
        val status = conferenceStatus(s).first
        val all = c.query["participantsOnly"] != "1" || members == null
        val list = signalUsers(s, o).filter { all || members!!.has(it.s("id")) }
        return json("disabled" to (status == 0), "status" to status, "deadline" to conference?.s("deadline"), "objectId" to o.i("id"),
            "signalLabel" to s.s("label"), "activatedAt" to conference?.s("activatedAt"), "finishedAt" to conference?.s("finishedAt"),
            "users" to JsonArray().apply {
                list.forEach { u -> add(json("id" to u.i("id"), "online" to (members?.get(u.s("id"))?.asBoolean == true),
                    "firstName" to (u.s("firstName") ?: ""), "lastName" to (u.s("lastName") ?: ""), "flagMuteRun" to false)) }
            })
    }

    private fun createConference(c: Call): Any? {
        val s = visibleSignal(c, c.id(0))
        when (conferenceStatus(s).first) {
            0 -> throw Fail(400, "A conference call is not permitted for this alarm")
            2 -> throw Fail(409, "A conference call is already running")
        }
        val deadline = LocalDateTime.now(zone).plusSeconds(conferenceSeconds.toLong()).format(format)
        val conference = json("status" to 2, "activatedAt" to now(), "deadline" to deadline, "initiator" to c.me, "members" to JsonObject())
        conferences[s.i("id")!!] = conference
        val ids = (c.body.a("userIds").map { it.asInt } + c.me).distinct()
        ids.forEach { conference.o("members")!!.addProperty(it.toString(), false) }
        publishTo(ids, conferenceMessage("CONFERENCE_START", s, null))
        callPushes(ids, s, "twilio.voice.call")
        participant(s, c.me, true)
        return null
    }

    private fun joinConference(c: Call): Any? {
        val s = visibleSignal(c, c.id(0))
        val conference = conferences[s.i("id")]?.takeIf { it.i("status") == 2 } ?: throw Fail(404, "No conference call is running")
        val members = conference.o("members")!!
        c.body.a("userIds").map { it.asInt }.filter { !members.has(it.toString()) && users.containsKey(it) }.forEach { id ->
            members.addProperty(id.toString(), false)
            publishTo(members.keySet().map { it.toInt() }, conferenceMessage("PARTICIPANT_NEW", s, id))
            callPushes(listOf(id), s, "twilio.voice.call")
        }
        if (members.get(c.me.toString())?.asBoolean != true) callPushes(listOf(c.me), s, "twilio.voice.call") // not while on the call
        participant(s, c.me, true)
        return null
    }

    private fun participant(s: JsonObject, userId: Int, online: Boolean) {
        val members = conferences[s.i("id")]?.takeIf { it.i("status") == 2 }?.o("members") ?: throw Fail(404, "No conference call is running")
        if (members.get(userId.toString())?.asBoolean == online) return
        members.addProperty(userId.toString(), online)
        publishTo(members.keySet().map { it.toInt() }, conferenceMessage(if (online) "PARTICIPANT_JOIN" else "PARTICIPANT_LEAVE", s, userId))
    }

    private fun conferenceMessage(type: String, s: JsonObject, userId: Int?) = json("type" to type, "signalId" to s.s("id"),
        "signalLabel" to s.s("label"), "participant" to userId, "userId" to userId, "firstName" to users[userId]?.s("firstName"),
        "lastName" to users[userId]?.s("lastName"), "sound" to 1)

    /**
     * The backend dials the members through Twilio, whose push (twilio.voice.call, or twilio.voice.cancel for one not
     * answered) goes to each device they are logged in on; it lands in the outbox as channel "push", its payload in "data".
     */
    private fun callPushes(userIds: List<Int>, s: JsonObject, type: String) = userIds.forEach { id ->
        val params = listOf("signalId" to s.s("id"), "alarm" to s.s("label"), "object" to s.s("objectId"))
            .joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v.orEmpty(), "UTF-8") }
        sessions.values.filter { it.userId == id && it.deviceToken.isNotEmpty() }.map { it.deviceToken }.distinct().forEach {
            send(it, "push", type, "Conference call: ${s.s("label")}", "data" to json("twi_account_sid" to "AC-stand-in",
                "twi_message_type" to type, "twi_call_sid" to "CA${s.s("id")}-$id", "twi_to" to "client:user-$id", "twi_params" to params))
        }
    }

    // ---- outside events (control call) ----

    /**
     * POST /stub/event {"type": ...}: what in real life comes from outside the backend.
     * alarm {signalId, state?, message?, test?} (a panel raises an alarm, adds a message, or with state 0 ends it),
     * mfd {status, bannerType?, short?, long?}, revisionStart {objectId, revisionType?, title?, text?, endDate?}, revisionEnd {objectId},
     * mute {objectId, on}, userDisabled {userId}, interventionFailed {alarmId},
     * participant {signalId, userId, online} and conferenceEnd {signalId} (from the telephony side).
     */
    private fun event(c: Call): JsonObject {
        val e = c.body
        fun obj() = objects[e.i("objectId")] ?: throw Fail(404, "Unknown object")
        fun sig() = signals[e.i("signalId")] ?: throw Fail(404, "Unknown signal")
        when (e.s("type")) {
            "alarm" -> return alarmEvent(sig(), e)
            "mfd" -> {
                mfd.addProperty("status", e.i("status") ?: 1)
                e.s("bannerType")?.let { mfd.addProperty("type", it) }
                if (e.has("short") || e.has("long")) mfd.add("message", json("text" to json("short" to e.s("short").orEmpty(), "long" to e.s("long").orEmpty()), "links" to JsonArray()))
                pubnub.publish(tenantChannel(), json("notificationType" to 13, "status" to mfd.i("status")))
            }
            "revisionStart" -> {
                val o = obj()
                if (revisions.values.any { it.i("objectId") == o.i("id") && it.i("status") == 1 }) throw Fail(409, "A revision is running")
                val r = json("id" to ++nextId, "objectId" to o.i("id"), "userId" to (e.i("userId") ?: o.a("recipients").firstOrNull()?.asInt),
                    "type" to (e.i("revisionType") ?: 1), "status" to 1, "startDate" to now(), "endDate" to e.s("endDate")?.let { date(it) },
                    "title" to (e.s("title") ?: "Revision"), "text" to e.s("text").orEmpty())
                revisions[r.i("id")!!] = r
                addProtocol(2, r)
                publishTo(recipients(o), revisionNotice("REVISION_STARTED", o, r))
                return r
            }
            "revisionEnd" -> {
                val o = obj()
                val r = revisions.values.firstOrNull { it.i("objectId") == o.i("id") && it.i("status") == 1 } ?: throw Fail(404, "No revision is running")
                r.addProperty("status", 0)
                r.addProperty("endDate", now())
                publishTo(recipients(o), revisionNotice("REVISION_ENDED", o, r))
            }
            "mute" -> {
                val o = obj()
                val running = mutes.values.firstOrNull { it.i("objectId") == o.i("id") && it.i("status") == 1 }
                if (e.b("on") && running == null) {
                    json("id" to ++nextId, "objectId" to o.i("id"), "type" to 1, "status" to 1, "startDate" to now()).also { mutes[it.i("id")!!] = it; addProtocol(1, it) }
                } else if (!e.b("on") && running != null) {
                    running.addProperty("status", 0)
                    running.addProperty("endDate", now())
                }
            }
            "userDisabled" -> {
                val u = users[e.i("userId")] ?: throw Fail(404, "Unknown user")
                u.addProperty("status", 2)
                sessions.values.removeIf { it.userId == u.i("id") }
                publishTo(listOf(u.i("id")!!), json("type" to "USER_DISABLED", "userId" to u.i("id")))
            }
            "interventionFailed" -> {
                val a = alarms[e.i("alarmId")] ?: throw Fail(404, "Unknown alarm")
                val o = objects[a.i("objectId")]!!
                val intervention = a.o("intervention") ?: json("name" to o.o("intervention")?.s("name"), "phone" to o.o("intervention")?.s("phone"))
                a.addProperty("flagIntervention", false)
                recipients(o).forEach { id ->
                    warnings.removeIf { it.i("userId") == id && it.i("alarmId") == a.i("id") }
                    warnings += json("alarmId" to a.i("id"), "userId" to id, "objectId" to o.s("id"),
                        "signalLabel" to signals[a.i("signalId")]!!.s("label"), "intervention" to intervention)
                }
                publishTo(recipients(o), notice(a, "INTERVENTION_FAILED", 1).apply { add("intervention", intervention) })
            }
            "participant" -> participant(sig(), e.i("userId") ?: throw Fail(400, "userId is missing"), e.b("online"))
            "sessionEnd" -> sessions.values.removeIf { it.userId == e.i("userId") } // {userId}: the user's sessions have run out
            "conferenceEnd" -> {
                val s = sig()
                val conference = conferences[s.i("id")]?.takeIf { it.i("status") == 2 } ?: throw Fail(404, "No conference call is running")
                conference.addProperty("status", 1)
                conference.addProperty("finishedAt", now())
                val members = conference.o("members")!!
                publishTo(members.keySet().map { it.toInt() }, conferenceMessage("CONFERENCE_END", s, null))
                callPushes(members.keySet().filter { !members[it].asBoolean }.map { it.toInt() }, s, "twilio.voice.cancel")
                members.keySet().forEach { members.addProperty(it, false) }
            }
            else -> throw Fail(400, "Unknown event type ${e.s("type")}")
        }
        return json("done" to true)
    }

    /** A panel reports a signal: a new alarm, a further alert/message of the running one, or with state 0 its end. */
    private fun alarmEvent(s: JsonObject, e: JsonObject): JsonObject {
        val o = objects[s.i("objectId")]!!
        val state = e.i("state") ?: if (s.s("type") == "ANTS") 2 else 7
        val running = activeAlarm(s.i("id")!!)
        s.addProperty("updatedAt", now())
        if (state == 0) {
            val alarm = running ?: throw Fail(404, "There is no alarm on this signal")
            alarm.addProperty("notificationState", "Quiet")
            alarm.addProperty("quietAt", now())
            alarm.addProperty("stoppedWith", alarm.s("stoppedWith") ?: "auto")
            s.addProperty("state", 0)
            conferences[s.i("id")]?.takeIf { it.i("status") == 2 }?.let { it.addProperty("status", 1); it.addProperty("finishedAt", now()) }
            publishTo(recipients(o), notice(alarm, "objects", 3).apply { addProperty("sound", 2) })
            return alarm
        }
        s.addProperty("state", state)
        if (running != null) {
            val message = e.s("message")
            if (message != null) running.a("messages").add(json("message" to message, "createdAt" to now(), "urls" to JsonArray()))
            else running.a("alerts").add(now())
            publishTo(recipients(o), notice(running, if (message != null) "messages" else "objects", if (message != null) 5 else 1))
            return running
        }
        val id = ++nextId
        val alarm = json("id" to id, "userGroupId" to id + 100_000, "signalId" to s.i("id"), "objectId" to o.i("id"), "state" to state,
            "alertedAt" to now(), "test" to (e.i("test") ?: 0), "flagMFD" to (mfd.i("status") == 1), "notificationState" to "Alarm",
            "messages" to JsonArray().apply { e.s("message")?.let { add(json("message" to it, "createdAt" to now(), "urls" to JsonArray())) } },
            "users" to JsonArray().apply { signalUsers(s, o).forEach { add(json("id" to it.i("id"), "notifiedAt" to now(), "informedAt" to now())) } })
        alarms[id] = alarm
        addProtocol(if (s.s("type") == "ANTS") 4 else 3, alarm)
        signalUsers(s, o).forEach { it.addProperty("badge", (it.i("badge") ?: 0) + 1) }
        publishTo(signalUsers(s, o).map { it.i("id")!! }, notice(alarm, "objects", 1))
        return alarm
    }

    /** A notice as NoticeDto parses it (PubNubService.handleNoticeData). */
    private fun notice(a: JsonObject, type: String, incidentType: Int): JsonObject {
        val s = signals[a.i("signalId")]!!
        val o = objects[a.i("objectId")]!!
        return json("type" to type, "incidentType" to incidentType, "objectId" to o.s("id"), "alarmId" to a.i("id"),
            "objectName" to o.s("name"), "objectState" to (s.i("state") ?: 0), "signal" to s.s("signal"), "signalId" to s.s("id"),
            "signalLabel" to s.s("label"), "signalState" to (a.i("state") ?: 0), "signalType" to s.s("type"), "standardType" to s.s("standardType"),
            "test" to (a.i("test") ?: 0), "sound" to 1, "soundRepeat" to 1, "alertedAt" to Instant.now().epochSecond.toDouble(),
            "flagMFD" to a.b("flagMFD"), "groupId" to a.s("userGroupId"), "arcDid" to o.s("arcDid"), "pub_nub_channel" to 1)
    }

    private fun revisionNotice(type: String, o: JsonObject, r: JsonObject) = json("type" to type, "objectId" to o.s("id"),
        "objectName" to o.s("name"), "arcDid" to o.s("arcDid"), "revisionType" to r.s("type"), "revisionStartDate" to r.s("startDate"),
        "revisionEndDate" to r.s("endDate"), "revisionTitle" to r.s("title"), "revisionText" to r.s("text"), "status" to r.i("status"))

    // ---- helpers ----

    private fun recipients(o: JsonObject) = o.a("recipients").map { it.asInt }
    private fun userChannel(id: Int) = "ain.user.$id"
    private fun tenantChannel() = "ain.tenant.${tenant.i("id")}"
    private fun deviceChannel(uuid: String) = "ain.device.$uuid"
    private fun publishTo(userIds: List<Int>, message: JsonObject) = userIds.distinct().forEach { pubnub.publish(userChannel(it), message) }
    private fun fullName(u: JsonObject) = "${u.s("firstName").orEmpty()} ${u.s("lastName").orEmpty()}".trim()

    /** The caller himself, or any user for an admin (role 1 user admin, 2 system admin). */
    private fun self(c: Call, id: Int): JsonObject {
        val user = users[id] ?: throw Fail(404, "Unknown user")
        if (c.me != id && (users[c.me]!!.i("role") ?: 0) !in listOf(1, 2)) throw Fail(403, "This is not allowed for another user")
        return user
    }

    private fun checkNewPassword(password: String?, repeat: String?) {
        if (password == null || password.length < 8) throw Fail(400, "The password must have at least 8 characters")
        if (password != repeat) throw Fail(400, "The passwords do not match")
    }

    private fun send(to: String, channel: String, kind: String, text: String, vararg extra: Pair<String, Any?>) {
        outbox += json("id" to outbox.size + 1, "at" to now(), "to" to to, "channel" to channel, "kind" to kind, "text" to text, *extra)
    }

    private fun now(): String = LocalDateTime.now(zone).format(format)
    private fun parse(text: String): LocalDateTime = LocalDateTime.parse(text.take(10) + " " + (text.drop(11).ifEmpty { "00:00:00" }), format)

    /** Seed times: "-PT40M" (ISO duration, relative to the start of the stand-in) or a plain "yyyy-MM-dd HH:mm:ss". */
    private fun date(text: String): String =
        if (relative.matches(text)) LocalDateTime.ofInstant(started.plus(Duration.parse(text)), zone).format(format) else text

    private fun dates(o: JsonObject): JsonObject {
        o.entrySet().toList().forEach { (k, v) ->
            when {
                v.isJsonPrimitive && v.asJsonPrimitive.isString && relative.matches(v.asString) -> o.addProperty(k, date(v.asString))
                v.isJsonArray -> v.asJsonArray.forEach { if (it.isJsonObject) dates(it.asJsonObject) }
                v.isJsonObject -> dates(v.asJsonObject)
            }
        }
        return o
    }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val (k, v) = (it.split('=', limit = 2) + "").take(2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

    private fun tree(v: Any?): JsonElement = when (v) {
        null -> JsonNull.INSTANCE
        is JsonElement -> v
        else -> gson.toJsonTree(v)
    }

    private fun json(vararg pairs: Pair<String, Any?>) = JsonObject().apply { pairs.forEach { (k, v) -> add(k, tree(v)) } }

    companion object {
        fun defaultSeed(): JsonObject = JsonParser.parseString(
            BackendStandIn::class.java.getResource("/backend-data.json")!!.readText()).asJsonObject

        private fun JsonObject.prim(k: String) = get(k)?.takeIf { it.isJsonPrimitive }
        private fun JsonObject.i(k: String): Int? = prim(k)?.asInt
        private fun JsonObject.s(k: String): String? = prim(k)?.asString
        private fun JsonObject.b(k: String): Boolean = prim(k)?.asBoolean ?: false
        private fun JsonObject.o(k: String): JsonObject? = get(k)?.takeIf { it.isJsonObject }?.asJsonObject
        private fun JsonObject.a(k: String): JsonArray = get(k)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray().also { add(k, it) }
    }
}
