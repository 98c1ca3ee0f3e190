/*
 * Holds one repetition's Gson-parsed notifications map, keyed by channel value, with its send time
 * and alert flag. getSentToChannel walks a fixed channel list, looks up each channel's recipient
 * list in that map, and converts every recipient map through initProtocolUserData into a
 * ProtocolChannelSource.
 */
package ch.tus.ain.domain.model.newprotocol

import ch.tus.ain.domain.model.ProtocolChannelSource
import ch.tus.ain.domain.model.ProtocolUserData
import ch.tus.ain.domain.model.objectdata.UserNotificationChannel

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap

data class NewProtocolRepetitionElement(
    @SerializedName(value = "notifications")
    val notifications: HashMap<String, Any>?,
    @SerializedName("sentAt")
    val sentAt: String?,
    @SerializedName("isAlert")
    val isAlert: Boolean?,
) {
    /**
     * Always returns exactly six entries in APP, PUSH, EMAIL, SMS, VOICE, PAGER order, whatever
     * keys the map holds.
     */
    fun getSentToChannel(): ArrayList<ProtocolChannelSource> {
        val channelData: ArrayList<ProtocolChannelSource> = arrayListOf()

        listOf(
            UserNotificationChannel.APP,
            UserNotificationChannel.PUSH,
            UserNotificationChannel.EMAIL,
            UserNotificationChannel.SMS,
            UserNotificationChannel.VOICE,
            UserNotificationChannel.PAGER
        ).forEach { e ->
            // Channels without notifications still get an entry with an empty recipient list
            val sendTo: ArrayList<ProtocolUserData> =
                (notifications?.get(e.value) as? ArrayList<LinkedTreeMap<String, Any?>>)?.let {
                    // A null map, a missing key or a value that is not an ArrayList falls through
                    // the safe cast to the empty list.
                    ArrayList<ProtocolUserData>().apply {
                        it.forEach { item ->
                            add(initProtocolUserData(item))
                        }
                    }
                } ?: ArrayList()
            channelData.add(ProtocolChannelSource(e, sendTo))
        }
        return channelData
    }

    /**
     * A missing or non-map "user" entry yields a ProtocolUserData with only sentAt possibly set.
     */
    private fun initProtocolUserData(item: LinkedTreeMap<String, Any?>): ProtocolUserData =
        with(
            item["user"] as? LinkedTreeMap<String, Any?>
        ) {
            // sentAt prefers the item's own sentAt and only then the user map's, so item
            // {sentAt:"a", user:{sentAt:"b"}} yields "a"; other fields come only from the user
            // map, and a value of the wrong type becomes null.
            ProtocolUserData(
                name = this?.get("name") as? String,
                sentAt = item["sentAt"] as? String
                    ?: this?.get("sentAt") as? String,
                stopped = this?.get("stopped") as? Boolean,
                stoppedAt = this?.get("stoppedAt") as? String
            )
        }
}
