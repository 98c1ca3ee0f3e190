package ch.tus.ain.data.remote.dto.notice

import ch.tus.ain.common.extension.toIntNumber
import ch.tus.ain.common.extension.toLongNumber
import ch.tus.ain.common.utils.DateFormatUtils
import ch.tus.ain.domain.model.notice.Notice
import ch.tus.ain.domain.model.notice.NoticeSoundName
import ch.tus.ain.domain.model.notice.NoticeSounds
import ch.tus.ain.domain.model.objectdata.IncidentType
import ch.tus.ain.domain.model.objectdata.ObjectStatuses
import ch.tus.ain.domain.model.objectdata.TestMode
import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * All payload fields arrive as nullable strings; only android_channel_id needs an explicit wire
 * name, while the others rely on Gson matching the property names.
 */
data class PushNoticeDto(
    val objectId: String?,
    val alert: String?,
    val alertedAt: String?,
    @SerializedName("android_channel_id")
    val androidChannelId: String?,
    val badge: String?,
    val incidentType: String?,
    val objectName: String?,
    val objectState: String?,
    val overrideDeviceSound: String?,
    val signal: String?,
    val signalId: String?,
    val signalLabel: String?,
    val signalState: String?,
    val signalType: String?,
    val sound: String?,
    val soundRepeat: String?,
    val standardType: String?,
    val test: String?,
    val notificationType: String? = null,
    val type: String? = null,
    val arcDid: String? = null,
) {
    /**
     * Both timestamps are set from the device clock at conversion time, formatted in Swiss time,
     * and never from alertedAt. alertedAt is parsed as a number and kept as alertedAt.
     */
    fun toNotice(): Notice {
        val createDateTime =
            DateFormatUtils.formatWithSwissTimezone(Calendar.getInstance().time, "dd.MM.yyyy HH:mm:ss")
        // The enum fields are picked by position: values()[n] throws if the parsed number is
        // negative or past the last constant. IncidentType counts from 1, so its position is the
        // number less one; a missing incidentType counts as IncidentType.INCIDENT.value.
        return Notice(
            objectId = objectId ?: "",
            objectName = objectName ?: "",
            objectState = objectState.toIntNumber(),
            signal = objectName ?: "",
            signalLabel = signalLabel ?: "",
            signalState = ObjectStatuses.values()[signalState.toIntNumber()],
            test = TestMode.values()[test.toIntNumber()],
            incidentType = IncidentType.values()[(incidentType ?: "${IncidentType.INCIDENT.value}").toIntNumber() - 1],
            notificationType = notificationType.toIntNumber(),
            type = type ?: "",
            received = createDateTime,
            processed = createDateTime,
            sound = if (sound == NoticeSoundName.SIREN.soundName) NoticeSounds.INCIDENT else if (sound == NoticeSoundName.PING.soundName) NoticeSounds.QUITE else NoticeSounds.CONFIRMATION,
            alertedAt = alertedAt.toLongNumber(),
            arcDid = arcDid,
        )
    }
}
