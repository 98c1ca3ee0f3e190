package ch.tus.ain.services.pubnub

import com.pubnub.api.enums.PNLogVerbosity

/**
 * Holds constants only; the shown code does not reference these values, so their units come from
 * wherever they are consumed.
 */
object PubNubConfig {
    const val PRESENCE_TIMEOUT = 60
    const val HEART_BEAT_INTERVAL = 12000
    val LOG_VERBOSITY = PNLogVerbosity.BODY
}
