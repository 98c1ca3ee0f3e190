/*
 * Holds one protocol alarm record as Gson fills it, and derives display values from that record.
 * getSentToChannel walks a fixed list of channels. For each channel it reads the raw user entries
 * from the untyped notifications map and builds typed user data through initProtocolUserData. The
 * overflow helpers look up the overflow map by OverflowEnum's string keys and test the
 * overflowType list against OverflowType's integer values. Equality, hashing and the string form
 * depend on id alone.
 */
package ch.tus.ain.domain.model.newprotocol

import ch.tus.ain.common.extension.changeDateStringFormat
import ch.tus.ain.domain.model.ProtocolChannelSource
import ch.tus.ain.domain.model.ProtocolUserData
import ch.tus.ain.domain.model.objectdata.NotificationState
import ch.tus.ain.domain.model.objectdata.NotificationStopWith
import ch.tus.ain.domain.model.objectdata.UserNotificationChannel
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap

data class ProtocolAlarm(
    val id: Int? = null,
    val parentId : Int? = null,
    val state: NotificationState? = null,
    var signal: NewProtocolSignalDataSource? = null,
    var flippering: NewProtocolFlippering? = null,
    @SerializedName("intervention")
    var intervention: NewProtocolIntervention? = null,
    @SerializedName("notifications")
    val notifications: HashMap<String, Any>? = null,
    @SerializedName("repetitions")
    var repetitions: ArrayList<NewProtocolRepetitionElement>? = null,
    val createdAt: String? = null,
    val quiteMessageDate: String? = null,
    @SerializedName("stoppedWith")
    val stoppedWith: NotificationStopWith? = null,
    var mutes: ArrayList<ProtocolMute>? = null,
    var alerts: Array<NewProtocolAlertData>? = null,
    var revisions: ArrayList<ProtocolRevision>? = null,
    var overflowDirection: Int? = null,
    var overflow: Map<String, String>? = null,
    var overflowType: ArrayList<Int>? = null
){

    /**
     * True only when the alarm is QUIET and was stopped with AUTO_E; the JvmName annotation fixes
     * the getter name seen from Java.
     */
    @get:JvmName("getIsQuiteE")
    val isQuiteE get() = this.stoppedWith == NotificationStopWith.AUTO_E && this.state == NotificationState.QUIET
    val testIncidentAuto get() = this.state == NotificationState.QUIET && this.stoppedWith == NotificationStopWith.AUTO
    /**
     * Uses the last alert's createdAt, falling back to the alarm's own createdAt when alerts is
     * null or empty or that last value is null.
     */
    val lastAlertCreatedAt get() = (this.alerts?.lastOrNull()?.createdAt ?: this.createdAt).changeDateStringFormat(newFormat = "dd.MM.yyyy HH:mm")

    fun getSentToChannel(): ArrayList<ProtocolChannelSource> {
        val list = arrayListOf<ProtocolChannelSource>()
        // The order of this list sets the order of the result; a channel is skipped if its key is
        // missing, its value is not an ArrayList, or it yields no users.
        listOf(UserNotificationChannel.APP, UserNotificationChannel.PUSH, UserNotificationChannel.EMAIL,
            UserNotificationChannel.SMS, UserNotificationChannel.VOICE, UserNotificationChannel.PAGER).onEach { key ->
                val rawUserList = (notifications?.get(key.value) as? ArrayList<LinkedTreeMap<String, Any?>>)
                val userList = arrayListOf<ProtocolUserData>()
                rawUserList?.onEach { map ->
                    userList.add(initProtocolUserData(map))
                }

                if (userList.isNotEmpty()) list.add(ProtocolChannelSource(key, userList))
        }
        return list
    }


    /**
     * A missing or wrongly typed field becomes null instead of throwing.
     */
    private fun initProtocolUserData(data: LinkedTreeMap<String, Any?>): ProtocolUserData {
        val user = data["user"] as? LinkedTreeMap<String, Any?>
        val name = user?.get("name") as? String
        // "sentAt" may sit on the entry itself or inside its user object
        val sentAt = data["sentAt"] as? String ?: user?.get("sentAt") as? String
        val stopped = user?.get("stopped") as? Boolean
        val stoppedAt = user?.get("stoppedAt") as? String
        return ProtocolUserData(name, sentAt, stopped, stoppedAt )
    }

    fun isRegularTimeStamp() = this.overflow?.containsKey(OverflowEnum.REGULAR.value) == true
    /**
     * Returns an empty string when the key is absent, so isRegularTimeStamp is what tells absence
     * apart from a stored value.
     */
    val regularTimeStamp get() = this.overflow?.get(OverflowEnum.REGULAR.value) ?: ""

    fun isLongLastingTimeStamp() = this.overflow?.containsKey(OverflowEnum.LONG_LASTING.value) == true
    val longLastingTimeStamp get() = this.overflow?.get(OverflowEnum.LONG_LASTING.value) ?: ""

    fun isAlarmQuietTimeStamp() = this.overflow?.containsKey(OverflowEnum.ALARM_QUIET.value) == true
    val alarmQuietTimeStamp get() = this.overflow?.get(OverflowEnum.ALARM_QUIET.value) ?: ""

    /**
     * Returns false when overflowDirection is null.
     */
    fun isOverflowWithADI() = this.overflowDirection?.let { it == OverflowDirection.SENT_ADI_COMBINE.value } == true

    /**
     * For example, overflowType [1] with no "1" key in overflow gives true, while a null
     * overflowType gives false.
     */
    fun isRepetitionExpired(): Boolean {
        return this.overflowType?.let {
            it.contains(OverflowType.REGULAR.value) && !isRegularTimeStamp()
        } ?: false
    }

    /**
     * Two alarms with the same id are equal even if every other field differs, and two alarms with
     * null ids are equal too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as? ProtocolAlarm ?: return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, which keeps the hash consistent with equals.
        return id ?: 0
    }

    override fun toString(): String {
        return id.toString()
    }

}
