/*
 * Turns a notice payload, as Gson reads it with every field nullable, into the domain Notice.
 * toNotice fills missing text with empty strings and maps the numeric signalState and test to enum
 * constants by position. It falls back to INCIDENT and QUITE for a missing incident type and
 * sound, and stamps the result with the current time formatted for the Swiss timezone. The
 * SerializedName annotation reads the JSON key pub_nub_channel into pubNubChannel.
 */
package ch.tus.ain.data.remote.dto.notice

import ch.tus.ain.common.extension.orElse
import ch.tus.ain.common.utils.DateFormatUtils
import ch.tus.ain.domain.model.notice.Notice
import ch.tus.ain.domain.model.notice.NoticeSounds
import ch.tus.ain.domain.model.objectdata.AlarmInterventionData
import ch.tus.ain.domain.model.objectdata.IncidentType
import ch.tus.ain.domain.model.objectdata.ObjectStatuses
import ch.tus.ain.domain.model.objectdata.TestMode

import com.google.gson.annotations.SerializedName

import java.util.Calendar

data class NoticeDto(
    val objectId: String? = "",
    val alarmId: Int? = null,
    val alertedAt: Double? = 0.0,
    val flagMFD: Boolean? = null,
    val groupId: String? = null,
    val incidentType: IncidentType? = null,
    val notificationType: Int? = null,
    val objectName: String? = null,
    val objectState: Int? = null,
    @SerializedName("pub_nub_channel")
    val pubNubChannel: Int? = null,
    val signal: String? = null,
    val signalId: String? = null,
    val signalLabel: String? = null,
    val signalState: Int? = null,
    val signalType: String? = null,
    val sound: NoticeSounds? = null,
    val soundRepeat: Int? = null,
    val standardType: String? = null,
    val test: Int? = null,
    val type: String? = null,
    val intervention: AlarmInterventionData? = null,
    val status: Int? = null,
    val arcDid: String? = null,
    val userId: Int? = null,
    val revisionType: String? = null,
    val revisionStartDate: String? = null,
    val revisionEndDate: String? = null,
    val revisionTitle: String? = null,
    val revisionText: String? = null
) {

    /**
     * signalState and test are used as ordinals into ObjectStatuses and TestMode, so a negative
     * value or one past the last constant throws ArrayIndexOutOfBoundsException instead of falling
     * back to a default.
     */
    fun toNotice(): Notice {
        // Received and processed times are both the moment of conversion
        val date = Calendar.getInstance().time
        // The same formatted text fills both received and processed, so the two always match.
        // The payload's alertedAt is not used for either.
        val formattedDate = DateFormatUtils.formatWithSwissTimezone(date, "dd.MM.yyyy HH:mm:ss")


        // toLong truncates alertedAt toward zero, so 12.9 becomes 12. A missing intervention
        // leaves both ispName and ispPhoneNumber null.
        return Notice(
            objectId = objectId ?: "",
            alarmId = alarmId,
            objectName = objectName ?: "",
            objectState = objectState.orElse(0),
            signal = objectName ?: "",
            signalLabel = signalLabel ?: "",
            signalState = ObjectStatuses.values()[signalState.orElse(0)],
            test = TestMode.values()[test.orElse(0)],
            incidentType = incidentType.orElse(IncidentType.INCIDENT),
            type = type ?: "",
            received = formattedDate,
            ispName = intervention?.name,
            ispPhoneNumber = intervention?.phone,
            sound = sound ?: NoticeSounds.QUITE,
            alertedAt = alertedAt.orElse(0.0).toLong(),
            arcDid = arcDid,
            processed = formattedDate
        )
    }
}
