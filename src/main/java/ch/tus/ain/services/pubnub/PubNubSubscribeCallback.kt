/*
 * Base class for PubNub subscription listeners. It passes only published messages on to
 * subclasses, through the abstract onMessageResult. Every other event kind is written to the log
 * and then dropped. A subclass therefore implements onMessageResult alone, unless it also wants to
 * handle status, presence or the other events itself.
 */
package ch.tus.ain.services.pubnub

import android.util.Log
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.objects_api.channel.PNChannelMetadataResult
import com.pubnub.api.models.consumer.objects_api.membership.PNMembershipResult
import com.pubnub.api.models.consumer.objects_api.uuid.PNUUIDMetadataResult
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.pubnub.api.models.consumer.pubsub.PNSignalResult
import com.pubnub.api.models.consumer.pubsub.files.PNFileEventResult
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult

abstract class PubNubSubscribeCallback : SubscribeCallback() {
    /**
     * Called once for each message, after its payload has been logged at debug level.
     */
    abstract fun onMessageResult(message: PNMessageResult)

    /**
     * Every status is logged at error level whatever its category, so successful connections also
     * show up as errors in the log.
     */
    override fun status(pubnub: PubNub, pnStatus: PNStatus) {
        Log.e(TAG, "status: $pnStatus")
    }

    /**
     * A subclass that overrides this method without calling super stops onMessageResult from being
     * called.
     */
    override fun message(pubnub: PubNub, message: PNMessageResult) {
        Log.d(TAG, "payload: ${message.message}")
        onMessageResult(message)
    }

    override fun presence(pubnub: PubNub, presence: PNPresenceEventResult) {
        Log.e(TAG, "presence: $presence")
    }

    override fun signal(pubnub: PubNub, signal: PNSignalResult) {
        Log.e(TAG, "signal: $signal")
    }

    override fun uuid(pubnub: PubNub, pnUuidMetadataResult: PNUUIDMetadataResult) {
        Log.e(TAG, "uuid: $pnUuidMetadataResult")
    }

    override fun channel(pubnub: PubNub, pnChannelMetadataResult: PNChannelMetadataResult) {
        Log.e(TAG, "channel: $pnChannelMetadataResult")
    }

    override fun membership(pubnub: PubNub, pnMembershipResult: PNMembershipResult) {
        Log.e(TAG, "membership: $pnMembershipResult")
    }

    override fun messageAction(pubnub: PubNub, pnActionResult: PNMessageActionResult) {
        Log.e(TAG, "messageAction: $pnActionResult")
    }

    override fun file(pubnub: PubNub, event: PNFileEventResult) {
        Log.e(TAG, "file: $event")
    }

    /**
     * All log calls in this class share this TAG, so the output can be filtered by it.
     */
    companion object {
        private const val TAG = "PubNubSubscribeCallback"
    }
}
