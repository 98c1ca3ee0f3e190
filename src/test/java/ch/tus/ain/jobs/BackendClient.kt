package ch.tus.ain.jobs

import ch.tus.ain.AppHost
import ch.tus.ain.data.repository.UserPreferencesRepository
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** An HTTP client of the backend stand-in beside the app: other users' calls, the server's state, and the stand-in's own calls (events, outbox). */
class BackendClient(private val host: AppHost) {
    /** [method] [path] with a JSON [body], in [session] (none by default): the status and the answer. */
    fun call(method: String, path: String, body: String? = null, session: String? = null): Pair<Int, JsonElement> {
        val c = URL(host.stubs.backendUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        session?.let { c.setRequestProperty("sessionId", it) }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).use { it.readBytes().decodeToString() }
        return c.responseCode to JsonParser.parseString(text)
    }

    /** A call that must succeed; its answer. */
    fun ok(method: String, path: String, body: String? = null, session: String? = null): JsonElement =
        call(method, path, body, session).also { assertEquals("$method $path", 200, it.first) }.second

    /** The server's state as the app's user may see it (GET in the app's session). */
    fun get(path: String): JsonElement = ok("GET", path, session = UserPreferencesRepository.getSessionId())

    /** The logged-in user as the backend now holds it. */
    fun me(): JsonObject = get("/users/" + UserPreferencesRepository.getUserSession()!!.userId).asJsonObject

    /** What happens outside the backend: an alarm, a status, a participant (POST /stub/event). */
    fun event(json: String) {
        ok("POST", "/stub/event", json)
    }

    /** What the backend "sent" to [to] (e-mail address, phone number or device token): mails, texts, pushes. */
    fun outbox(to: String): JsonArray = ok("GET", "/stub/outbox?to=" + URLEncoder.encode(to, "UTF-8")).asJsonArray

    /** The last message the backend sent to [to]. */
    fun lastSent(to: String): JsonObject = outbox(to).last().asJsonObject

    /** Logs in as another device does: the session, or null when the server refuses. */
    fun logIn(email: String, password: String): String? =
        call("POST", "/hub/system/login", """{"email":"$email","password":"$password"}""").let { (status, answer) ->
            if (status == 200) answer.asJsonObject["sessionId"].asString else null
        }

    /** Bruno, on his phone, starts a conference on the alarm of signal [signalId] with [userIds]. */
    fun brunoStartsAConference(vararg userIds: Int, signalId: Int = 1002) {
        ok("POST", "/hub/conference/$signalId", """{"userIds":${userIds.joinToString(",", "[", "]")}}""", logIn("bruno.keller@example.com", "Bruno-1234"))
    }
}
