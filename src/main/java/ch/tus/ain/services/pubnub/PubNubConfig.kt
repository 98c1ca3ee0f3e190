package ch.tus.ain.services.pubnub

import com.pubnub.api.enums.PNLogVerbosity

/**
 * Holds constants only; PRESENCE_TIMEOUT is the presence timeout in seconds that PubNubService
 * gives the client, HEART_BEAT_INTERVAL is not referenced.
 */
object PubNubConfig {
    const val PRESENCE_TIMEOUT = 60
    const val HEART_BEAT_INTERVAL = 12000
    val LOG_VERBOSITY = PNLogVerbosity.BODY
}
