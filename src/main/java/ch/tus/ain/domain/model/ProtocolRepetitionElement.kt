/*
 * Holds one repetition of a protocol: a notification map keyed by channel value, a send time and
 * an alert flag. getSentToChannel walks a fixed channel list and looks up each channel's entry in
 * the map. It turns every element of that entry into ProtocolUserData through initProtocolUserData
 * and wraps each channel's users in a ProtocolChannelSource.
 */
package ch.tus.ain.domain.model

import ch.tus.ain.domain.model.objectdata.UserNotificationChannel

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap

data class ProtocolRepetitionElement(
    @SerializedName("notifications")
    val notifications: HashMap<String, Any>?,
    @SerializedName("sentAt")
    val sentAt: String?,
    @SerializedName("isAlert")
    val isAlert: Boolean?
) {
    fun getSentToChannel(): ArrayList<ProtocolChannelSource> {
        val channels = listOf(
            UserNotificationChannel.APP,
            UserNotificationChannel.PUSH,
            UserNotificationChannel.EMAIL,
            UserNotificationChannel.SMS,
            UserNotificationChannel.VOICE,
            UserNotificationChannel.PAGER
        )
        val sentToChannels = ArrayList<ProtocolChannelSource>()

        // Notifications are keyed by the channel value; a missing or non-list entry yields an empty list
        channels.forEach { channel ->
            val preProtocolValue = this.notifications?.get(channel.value)
            val protocolValueArray =
                if (preProtocolValue is ArrayList<*>) preProtocolValue as ArrayList<LinkedTreeMap<String, *>> else null
            val protocolValue =
                protocolValueArray
                    ?.map { initProtocolUserData(it) } ?: emptyList<ProtocolUserData>()

            // Every channel is added even when it has no users, so the result always holds six
            // entries in the order listed above.
            sentToChannels.add(ProtocolChannelSource(channel, ArrayList(protocolValue)))
        }

        return sentToChannels
    }

    private fun initProtocolUserData(data: LinkedTreeMap<String, *>): ProtocolUserData {
        // Name, stopped and stoppedAt come only from the nested user map, so a missing or non-map
        // user leaves them null.
        val user = data["user"] as? LinkedTreeMap<String, *>
        return ProtocolUserData(
            user?.get("name") as? String,
            data["sentAt"] as? String ?: user?.get("sentAt") as? String,
            user?.get("stopped") as? Boolean,
            user?.get("stoppedAt") as? String
        )
    }
}
