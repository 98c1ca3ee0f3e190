// Starts the two stand-ins of stubs/server together: the PubNub network stand-in (PubNubStandIn, TLS) and the
// backend stand-in (BackendStandIn), whose login hands out the PubNub stand-in as PubNub origin. Tests start them
// with StandIns.start() and point the app at the backend with the system property ain.backend; main() starts them
// by themselves for a try by hand (see README.md).
package ch.tus.ain.stubs

import com.google.gson.JsonObject

object StandIns {
    class Running(val pubnub: PubNubStandIn, val backend: BackendStandIn) {
        /** The value for the app's setting: System.setProperty("ain.backend", backendUrl). */
        val backendUrl: String get() = backend.url

        fun stop() {
            backend.stop()
            pubnub.stop()
        }
    }

    /** Port 0 picks a free port; [seed] is the backend's data (backend-data.json unless a test changes it). */
    fun start(backendPort: Int = 0, pubnubPort: Int = 0, seed: JsonObject = BackendStandIn.defaultSeed()): Running {
        val keys = seed.getAsJsonObject("pubnub")
        val pubnub = PubNubStandIn(keys.get("keyPub").asString, keys.get("keySub").asString, pubnubPort)
        return try {
            Running(pubnub, BackendStandIn(pubnub, seed, backendPort))
        } catch (e: Exception) {
            pubnub.stop()
            throw e
        }
    }

    /** -Dain.stubs.port / -Dain.stubs.pubnubPort choose the ports (default: 8080 and any free one). */
    @JvmStatic
    fun main(args: Array<String>) {
        val running = start(Integer.getInteger("ain.stubs.port", 8080), Integer.getInteger("ain.stubs.pubnubPort", 0))
        println("Backend stand-in: ${running.backendUrl}  (point the app at it with -Dain.backend=${running.backendUrl})")
        println("PubNub stand-in:  https://${running.pubnub.origin}  (certificate: ${PubNubStandIn.Tls.file.absolutePath})")
        println("Control: POST ${running.backendUrl}/stub/event, GET ${running.backendUrl}/stub/outbox. Ctrl-C stops.")
        Runtime.getRuntime().addShutdownHook(Thread { running.stop() })
        Thread.currentThread().join()
    }
}
