// Stand-in for PubNub's network, written from the app's calls (services/pubnub/PubNubService.kt) and from the
// requests the served SDK (pubnub-gson 6.4.5) makes for them: subscribe (timetoken handshake, then long poll),
// leave, heartbeat, time, adding/removing/listing push channels of a device, and publish. It keeps who is
// subscribed to which channel, the push registrations and the published messages, and serves them over TLS on
// 127.0.0.1 with a self-made certificate (see Tls below). Not PubNub's code; only what this app uses.
package ch.tus.ain.stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class PubNubStandIn(
    val publishKey: String,
    val subscribeKey: String,
    port: Int = 0,
    /** How long a subscribe long poll is held open when nothing arrives (PubNub holds about 280 s). */
    private val pollMillis: Long = 20_000,
) {
    private class Message(val timetoken: Long, val channel: String, val payload: JsonElement, val publisher: String)

    /** What one client (uuid) is subscribed to, and when it was last heard of. */
    class Presence(val channels: MutableSet<String>, @Volatile var lastSeen: Instant)

    private val gson = Gson()
    private val lock = Object()
    private val messages = ArrayList<Message>()
    private var lastTimetoken = 0L
    @Volatile private var stopped = false

    /** uuid -> channels it subscribes to. */
    val subscribers = ConcurrentHashMap<String, Presence>()

    /** push token of a device -> channels registered for push ("gcm" for FCM). */
    val pushChannels = ConcurrentHashMap<String, MutableSet<String>>()

    private val server: HttpsServer = HttpsServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        httpsConfigurator = HttpsConfigurator(Tls.context())
        executor = Executors.newCachedThreadPool { Thread(it, "pubnub-stand-in").apply { isDaemon = true } }
        createContext("/") { handle(it) }
        start()
    }

    /** What the backend hands out as PubNub origin (PNConfiguration.setOrigin; secure = https). */
    val origin: String get() = "127.0.0.1:${server.address.port}"

    /** Publishes [payload] on [channel]; subscribers of the channel get it on their next poll. */
    fun publish(channel: String, payload: JsonElement, publisher: String = "backend"): Long = synchronized(lock) {
        val timetoken = nextTimetoken()
        messages.add(Message(timetoken, channel, payload, publisher))
        if (messages.size > 1000) messages.subList(0, messages.size - 1000).clear()
        lock.notifyAll()
        timetoken
    }

    fun stop() {
        stopped = true
        synchronized(lock) { lock.notifyAll() }
        server.stop(0)
        (server.executor as java.util.concurrent.ExecutorService).shutdownNow()
    }

    private fun nextTimetoken(): Long {
        lastTimetoken = maxOf(lastTimetoken + 1, Instant.now().toEpochMilli() * 10_000)
        return lastTimetoken
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") }
            val query = query(exchange.requestURI.rawQuery)
            val (code, body) = route(exchange.requestMethod, path, query, exchange.requestBody.readBytes().decodeToString())
            val bytes = gson.toJson(body).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        } catch (e: Exception) {
            runCatching { exchange.sendResponseHeaders(500, -1) }
        } finally {
            exchange.close()
        }
    }

    private fun route(method: String, p: List<String>, q: Map<String, String>, body: String): Pair<Int, JsonElement> {
        val subKeyAt = when {
            p.size == 5 && p[0] == "v2" && p[1] == "subscribe" -> 2
            p.size >= 6 && (p[0] == "v2" && p[1] == "presence" || p[0] == "v1" && p[1] == "push") -> 3
            p.size >= 6 && p[0] == "publish" -> 2
            else -> -1
        }
        if (subKeyAt > 0 && p[subKeyAt] != subscribeKey) return error(400, "Invalid Subscribe Key")
        return when {
            p == listOf("time", "0") -> 200 to JsonArray().apply { add(synchronized(lock) { nextTimetoken() }) }
            // Channel groups, filter expressions and presence state in the subscribe query are
            // ignored, whereas PubNub honours them.
            subKeyAt == 2 && p[0] == "v2" -> subscribe(channels(p[3]), q)
            p.size == 7 && p[1] == "presence" && p[6] == "leave" -> {
                subscribers[q["uuid"].orEmpty()]?.channels?.removeAll(channels(p[5]).toSet())
                200 to obj("status" to 200, "message" to "OK", "action" to "leave", "service" to "Presence")
            }
            p.size == 7 && p[1] == "presence" && p[6] == "heartbeat" -> {
                seen(q["uuid"].orEmpty(), channels(p[5]))
                200 to obj("status" to 200, "message" to "OK", "service" to "Presence")
            }
            // The push type query parameter is ignored, so registrations are keyed by the device
            // token alone, whereas PubNub keeps them separately per push type.
            p.size == 6 && p[1] == "push" -> push(p[5], q)
            p.size == 7 && p[1] == "push" && p[6] == "remove" -> {
                pushChannels.remove(p[5])
                200 to JsonArray().apply { add(1); add("Removed Device") }
            }
            p.size >= 6 && p[0] == "publish" -> {
                if (p[1] != publishKey) return error(400, "Invalid Key")
                val message = if (method == "POST") body else p.getOrNull(6) ?: return error(400, "Missing message")
                val timetoken = publish(p[4], JsonParser.parseString(message), q["uuid"] ?: "")
                200 to JsonArray().apply { add(1); add("Sent"); add(timetoken.toString()) }
            }
            else -> error(404, "Not Found")
        }
    }

    /** tt=0 is the handshake: answer at once with the current timetoken. Else hold until a message newer than tt
     *  arrives on one of the channels (or the poll times out) and hand back those messages and the new cursor. */
    private fun subscribe(channels: List<String>, q: Map<String, String>): Pair<Int, JsonElement> {
        seen(q["uuid"].orEmpty(), channels, replace = true)
        val since = q["tt"]?.toLongOrNull() ?: 0L
        val found = synchronized(lock) {
            if (since == 0L) return 200 to envelope(nextTimetoken(), emptyList())
            val deadline = System.nanoTime() + pollMillis * 1_000_000
            var found = pending(channels, since)
            while (found.isEmpty() && !stopped) {
                val left = (deadline - System.nanoTime()) / 1_000_000
                if (left <= 0) break
                lock.wait(left)
                found = pending(channels, since)
            }
            found
        }
        return 200 to envelope(found.lastOrNull()?.timetoken ?: since, found)
    }

    private fun pending(channels: List<String>, since: Long) =
        messages.filter { it.timetoken > since && it.channel in channels }.take(100)

    private fun envelope(timetoken: Long, found: List<Message>) = obj(
        "t" to obj("t" to timetoken.toString(), "r" to 1),
        "m" to JsonArray().apply {
            found.forEach {
                add(obj("a" to "1", "f" to 0, "i" to it.publisher, "k" to subscribeKey, "c" to it.channel, "d" to it.payload,
                    "p" to obj("t" to it.timetoken.toString(), "r" to 1)))
            }
        },
    )

    private fun push(device: String, q: Map<String, String>): Pair<Int, JsonElement> {
        val add = q["add"]?.let { channels(it) }
        val remove = q["remove"]?.let { channels(it) }
        if (add == null && remove == null) {
            return 200 to JsonArray().apply { pushChannels[device].orEmpty().forEach { add(it) } }
        }
        val registered = pushChannels.getOrPut(device) { ConcurrentHashMap.newKeySet() }
        add?.let { registered.addAll(it) }
        remove?.let { registered.removeAll(it.toSet()) }
        return 200 to JsonArray().apply { add(1); add("Modified Channels") }
    }

    private fun seen(uuid: String, channels: List<String>, replace: Boolean = false) {
        val presence = subscribers.getOrPut(uuid) { Presence(ConcurrentHashMap.newKeySet(), Instant.now()) }
        if (replace) presence.channels.retainAll(channels.toSet())
        presence.channels.addAll(channels)
        // lastSeen is only recorded and no subscriber is ever dropped, whereas PubNub removes a
        // uuid from presence once its presence timeout passes without a heartbeat.
        presence.lastSeen = Instant.now()
    }

    private fun channels(list: String) = list.split(',').filter { it.isNotEmpty() }

    private fun error(code: Int, message: String) =
        code to obj("status" to code, "error" to true, "message" to message, "service" to "Access Manager")

    private fun obj(vararg pairs: Pair<String, Any>) = JsonObject().apply {
        pairs.forEach { (k, v) -> add(k, v as? JsonElement ?: gson.toJsonTree(v)) }
    }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val (k, v) = (it.split('=', limit = 2) + "").take(2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

    /**
     * The self-made certificate of the stand-in (CN and subjectAltName 127.0.0.1), made by the build
     * (keytool-maven-plugin in pom.xml) in the PKCS12 file that javax.net.ssl.trustStore names for the tests, else
     * target/stubs/tls.p12; the same file is the stand-in's key store and the client's trust store.
     */
    object Tls {
        val file: File get() = File(System.getProperty("javax.net.ssl.trustStore") ?: "target/stubs/tls.p12")
        private val password get() = System.getProperty("javax.net.ssl.trustStorePassword") ?: "stand-in"

        fun context(): SSLContext {
            val file = file.absoluteFile
            val keyStore = KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, password.toCharArray()) } }
            val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, password.toCharArray()) }
            return SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
        }
    }
}
