/*
 * Holds one protocol record as Gson builds it from JSON, with the field names set by
 * SerializedName, and derives display values from it. The status text comes from state and signal
 * type, the per-channel recipient lists come from the untyped notifications map, and the shown id
 * comes from arcDid or the object's id. Equality, hashing and toString all rest on id alone.
 */
package ch.tus.ain.domain.model

import android.content.Context

import ch.tus.ain.R
import ch.tus.ain.common.Konst
import ch.tus.ain.domain.model.objectdata.NotificationState
import ch.tus.ain.domain.model.objectdata.NotificationStopWith
import ch.tus.ain.domain.model.objectdata.SignalTypes
import ch.tus.ain.domain.model.objectdata.TestMode
import ch.tus.ain.domain.model.objectdata.UserNotificationChannel

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap

import java.util.ArrayList
import java.util.HashMap

data class ProtocolDataSource(
    val id: Int? = 0,
    val arcDid: String? = null,
    @SerializedName("object")
    val pObject: ProtocolObjectDataSource? = null,
    val state: NotificationState? = NotificationState.SILENCE,
    val test: TestMode? = null,
    var signal: ProtocolSignalDataSource? = null,
    var flippering: ProtocolFlippering? = null,
    @SerializedName("intervention")
    var intervention: ProtocolIntervention? = null,
    @SerializedName("notifications")
    val notifications: HashMap<String, Any>? = null,
    @SerializedName("repetitions")
    var repetitions: ArrayList<ProtocolRepetitionElement>? = null,
    val createdAt: String? = null,
    val quiteMessageDate: String? = null,
    @SerializedName("stoppedWith")
    val stoppedWith: NotificationStopWith? = null,
    val mute: Int? = 0,
    var alerts: Array<ProtocolAlertData>? = null,
) {
    /**
     * These are declared in the body, so they are not constructor properties and take no part in
     * copy or componentN.
     */
    var isExtended: Boolean = false
    var dayGroup: String? = null
    /**
     * Only id is compared, so two records with the same id but a different state are equal.
     * hashCode matches this by returning id, with 0 for null, so a null id and id 0 share a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ProtocolDataSource
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id ?: 0
    }

    /**
     * Gives just the id, such as "12", or "null" when id is missing.
     */
    override fun toString(): String {
        return "${id}"
    }

    /**
     * ALARM with a TEG_HARDWARE_STATE signal gives COMBINE_STATUS, and any other ALARM gives
     * ALERT_STATUS. Every other state, null included, gives SILENCE_STATUS.
     */
    fun getAlarmStatusString(context: Context): String {
        return if (state == NotificationState.ALARM) {
            if (signal?.type == SignalTypes.TEG_HARDWARE_STATE) {
                context.getString(R.string.COMBINE_STATUS)
            } else {
                context.getString(R.string.ALERT_STATUS)
            }
        } else {
            context.getString(R.string.SILENCE_STATUS)
        }
    }

    /**
     * Checks six channels in a fixed order. A channel is left out when its entry is missing, is
     * not a list, or holds no users, so the result keeps that order.
     */
    fun getSentToChannel(): ArrayList<ProtocolChannelSource> {
        val result = ArrayList<ProtocolChannelSource>()
        listOf(
            UserNotificationChannel.APP,
            UserNotificationChannel.PUSH,
            UserNotificationChannel.EMAIL,
            UserNotificationChannel.SMS,
            UserNotificationChannel.VOICE,
            UserNotificationChannel.PAGER,
        ).forEach { channel ->
            val usersData = notifications?.get(channel.value)
            // Gson turns untyped JSON arrays into ArrayList, so any other value type falls back to
            // an empty list.
            val usersList =
                (usersData as? ArrayList<LinkedTreeMap<String, Any>>) ?: arrayListOf()
            val users: ArrayList<ProtocolUserData> = arrayListOf()
            usersList.forEach { user ->
                val item = initProtocolUserData(user)
                users.add(item)
            }
            val data = ProtocolChannelSource(channel, users)
            if (users.isNotEmpty()) result.add(data)
        }
        return result
    }

    /**
     * A top-level sentAt wins over the one inside "user". The name and stop fields come only from
     * the nested user map, and a missing or wrongly typed value becomes null.
     */
    private fun initProtocolUserData(data: LinkedTreeMap<String, Any>): ProtocolUserData {
        val user = data["user"] as? LinkedTreeMap<String, Any>
        val userName = (user?.get("name") as? String)
        val sentAtMain = data["sentAt"] as? String
        val sentAt =
            if (sentAtMain == null) user?.get("sentAt") as? String else sentAtMain
        val isStopped = (user?.get("stopped") as? Boolean)
        val dateStopped = (user?.get("stoppedAt") as? String)
        return ProtocolUserData(userName, sentAt, isStopped, dateStopped)
    }

    fun getIsQuiteE(): Boolean {
        return this.stoppedWith == NotificationStopWith.AUTO_E && this.state == NotificationState.QUIET
    }

    val testIncidentAuto: Boolean
        get() {
            return this.state == NotificationState.QUIET && this.stoppedWith == NotificationStopWith.AUTO
        }

    /**
     * When the Konst flag is true, arcDid is preferred. Otherwise, or when arcDid is null, the
     * object's id is used, and a missing object or id gives "0".
     */
    fun getDisplayId(): String {
        if (Konst.isHekatron) {
            return this.arcDid ?: ((this.pObject?.id ?: 0).toString())
        }
        return (this.pObject?.id ?: 0).toString()
    }
}
