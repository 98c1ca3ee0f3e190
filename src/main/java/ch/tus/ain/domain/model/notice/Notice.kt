/*
 * Represents one alarm notice for an object and turns it into display labels, status colours, a
 * storage entity and an Android Parcel. The label and colour getters switch on signalState or
 * test, so each when must cover every constant of those enums. writeToParcel and createFromParcel
 * must keep the same field order. Enums travel by name, and each nullable Int carries a 0/1
 * presence flag before its value.
 */
package ch.tus.ain.domain.model.notice

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import ch.tus.ain.R
import ch.tus.ain.common.Konst
import ch.tus.ain.common.extension.colorCritical
import ch.tus.ain.common.extension.colorOK
import ch.tus.ain.common.extension.colorUncritical
import ch.tus.ain.data.local.entity.NoticeEntity
import ch.tus.ain.domain.model.objectdata.IncidentType
import ch.tus.ain.domain.model.objectdata.IncidentType.INCIDENT
import ch.tus.ain.domain.model.objectdata.ObjectStatuses
import ch.tus.ain.domain.model.objectdata.ObjectStatuses.ALERT
import ch.tus.ain.domain.model.objectdata.ObjectStatuses.CRITICAL
import ch.tus.ain.domain.model.objectdata.ObjectStatuses.OK
import ch.tus.ain.domain.model.objectdata.ObjectStatuses.SILENCE
import ch.tus.ain.domain.model.objectdata.ObjectStatuses.TEST
import ch.tus.ain.domain.model.objectdata.ObjectStatuses.TRANSMISSION_CRITICAL
import ch.tus.ain.domain.model.objectdata.ObjectStatuses.TRANSMISSION_UNCRITICAL
import ch.tus.ain.domain.model.objectdata.ObjectStatuses.UNCRITICAL
import ch.tus.ain.domain.model.objectdata.TestMode
import ch.tus.ain.domain.model.objectdata.TestMode.DEVICE_TEST
import ch.tus.ain.domain.model.objectdata.TestMode.MANUAL_TEST
import ch.tus.ain.domain.model.objectdata.TestMode.NOT_TEST

data class Notice(
    val objectId: String = "",
    val alarmId: Int? = null,
    val objectName: String = "",
    val objectState: Int = 0,
    val signal: String = "",
    val signalLabel: String = "",
    val signalState: ObjectStatuses = OK,
    val test: TestMode = NOT_TEST,
    val incidentType: IncidentType = INCIDENT,
    val notificationType: Int? = null,
    val type: String = "",
    val received: String = "",
    val processed: String = "",
    val sound: NoticeSounds = NoticeSounds.QUITE,
    val alertedAt: Long = 0L,
    val ispName: String? = null,
    val ispPhoneNumber: String? = null,
    val arcDid: String? = null
) : Parcelable {
    /**
     * Under Konst.isHekatron, arcDid is shown when it is present and objectId otherwise; in every
     * other case arcDid is ignored here.
     */
    val displayId: String
        get() =
            if (Konst.isHekatron) {
                arcDid ?: objectId
            } else {
                objectId
            }
    val dateGroup: String
        get() =
            if (processed.isEmpty()) {
                ""
            } else {
                // Takes the text before the first space of processed, so "day time" gives "day". A
                // string with no space is returned whole.
                processed.split(" ")[0]
            }
    /**
     * signalState and test are stored as ordinals, so reordering those enum constants changes what
     * stored rows mean. alarmId, notificationType, sound and alertedAt are not passed to the
     * entity.
     */
    fun toEntity() =
        NoticeEntity(
            objectId = objectId,
            objectName = objectName,
            objectState = objectState,
            signal = signal,
            signalLabel = signalLabel,
            signalState = signalState.ordinal,
            test = test.ordinal,
            incidentType = incidentType,
            type = type,
            received = received,
            processed = processed,
            ispName = ispName,
            ispPhoneNumber = ispPhoneNumber,
            arcDid = arcDid
        )
    fun getTestLabel(context: Context) =
        when (test) {
            // A notice that is not a test gets an empty label instead of a string resource.
            NOT_TEST -> ""
            DEVICE_TEST -> context.getString(R.string.DEVICE_TEST)
            MANUAL_TEST -> context.getString(R.string.MANUAL_TEST)
        }
    fun getAlertLabel(context: Context) =
        when (signalState) {
            // OK and SILENCE both show the silence text, and every other state shows the alert
            // text.
            OK, SILENCE -> context.getString(R.string.SILENCE_STATUS)
            else -> context.getString(R.string.ALERT_STATUS)
        }
    fun getStatusLabel(context: Context) =
        when (signalState) {
            OK -> context.getString(R.string.OK_STATUS)
            SILENCE -> context.getString(R.string.SILENCE_STATUS)
            UNCRITICAL -> context.getString(R.string.UNCRITICAL_STATUS)
            CRITICAL -> context.getString(R.string.CRITICAL_STATUS)
            ALERT -> context.getString(R.string.ALERT_STATUS)
            TEST -> context.getString(R.string.TEST_MODE_STATUS)
            TRANSMISSION_UNCRITICAL -> context.getString(R.string.TRANSMISSION_UNCRITICAL_TYPE)
            TRANSMISSION_CRITICAL -> context.getString(R.string.TRANSMISSION_CRITICAL_TYPE)
        }
    fun getStatusColor(context: Context) =
        when (signalState) {
            // The states fall into three colour bands taken from Context extensions: OK-like,
            // uncritical and critical.
            OK, SILENCE -> context.colorOK()
            UNCRITICAL, TEST, TRANSMISSION_UNCRITICAL -> context.colorUncritical()
            CRITICAL, ALERT, TRANSMISSION_CRITICAL -> context.colorCritical()
        }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(objectId)
        // Writes 0 for a null alarmId, or 1 followed by the value. createFromParcel reads this
        // flag first to decide whether a second Int follows.
        if (alarmId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(alarmId)
        }
        parcel.writeString(objectName)
        parcel.writeInt(objectState)
        parcel.writeString(signal)
        parcel.writeString(signalLabel)
        // Enums are written by name and rebuilt with valueOf, so renaming a constant makes valueOf
        // throw on parcels that hold the old name.
        parcel.writeString(signalState.name)
        parcel.writeString(test.name)
        parcel.writeString(incidentType.name)
        // Uses the same 0/1 flag scheme as alarmId, and the read side mirrors it at the same
        // position.
        if (notificationType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(notificationType)
        }
        parcel.writeString(type)
        parcel.writeString(received)
        parcel.writeString(processed)
        parcel.writeString(sound.name)
        parcel.writeLong(alertedAt)
        // These nullable strings are written as they are and read back without !!, so a null value
        // comes back as null.
        parcel.writeString(ispName)
        parcel.writeString(ispPhoneNumber)
        parcel.writeString(arcDid)
    }
    companion object CREATOR : Parcelable.Creator<Notice> {
        /**
         * Reads fields in exactly the write order. The non-null strings are asserted with !!,
         * which throws if the parcel holds null at that position.
         */
        override fun createFromParcel(parcel: Parcel): Notice {
            return Notice(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                ObjectStatuses.valueOf(parcel.readString()!!),
                TestMode.valueOf(parcel.readString()!!),
                IncidentType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                NoticeSounds.valueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }
        /**
         * Returns an array of nulls of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<Notice?> {
            return arrayOfNulls(size)
        }
    }
}
