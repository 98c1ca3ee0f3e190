package ch.tus.ain.jobs

import ch.tus.ain.AppHost
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** What the account jobs read from the backend stand-in beside the app: its mails and texts, and calls as another client. */
object AccountStandIn {
    fun call(host: AppHost, method: String, path: String, body: String? = null, session: String? = null): Pair<Int, JsonElement> {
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

    /** The last message the backend sent to [to] (e-mail address or phone number). */
    fun lastSent(host: AppHost, to: String): JsonObject =
        (call(host, "GET", "/stub/outbox?to=" + URLEncoder.encode(to, "UTF-8")).second as JsonArray).last().asJsonObject

    fun canLogIn(host: AppHost, email: String, password: String): Boolean =
        call(host, "POST", "/hub/system/login", """{"email":"$email","password":"$password","uuid":"x","token":"t"}""").first == 200
}
