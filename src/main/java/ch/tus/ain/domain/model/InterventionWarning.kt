/*
 * Wraps a failed-intervention warning and turns it into a Notice, filling fixed defaults around
 * the few fields the warning carries and stamping it with the current time.
 */
package ch.tus.ain.domain.model

import ch.tus.ain.common.utils.DateFormatUtils
import ch.tus.ain.domain.model.notice.Notice
import ch.tus.ain.domain.model.notice.NoticeSounds
import ch.tus.ain.domain.model.objectdata.AlarmInterventionData
import ch.tus.ain.domain.model.objectdata.IncidentType
import ch.tus.ain.domain.model.objectdata.ObjectStatuses
import ch.tus.ain.domain.model.objectdata.PushNoticeTypes
import ch.tus.ain.domain.model.objectdata.TestMode
import java.util.Calendar
import java.util.Date

data class InterventionWarning(
    val alarmId: Int?,
    val notificationType: Int?,
    val userId: Int?,
    val objectId: String?,
    val signalLabel: String?,
    val intervention: AlarmInterventionData?
) {
    /**
     * Arguments are positional: null objectId and signalLabel become empty strings, the first
     * ObjectStatuses and TestMode constants are used, and the type is always INTERVENTION_FAILED
     * with the INCIDENT sound.
     */
    fun toNotice(): Notice {
        val curTime: Date = Calendar.getInstance().time
        // The pattern gives day.month.year then 24-hour time with seconds; the same string fills
        // both timestamp arguments.
        val strCurTime =
            DateFormatUtils.formatWithSwissTimezone(curTime, "dd.MM.yyyy HH:mm:ss")

        return Notice(
            objectId ?: "",
            alarmId,
            "",
            0,
            "",
            signalLabel ?: "",
            ObjectStatuses.values()[0],
            TestMode.values()[0],
            IncidentType.INCIDENT,
            null,
            PushNoticeTypes.INTERVENTION_FAILED.value,
            strCurTime,
            strCurTime,
            NoticeSounds.INCIDENT,
            0L,
            intervention?.name,
            intervention?.phone,
            null
        )
    }
}
