/*
 * Turns an object's status into display text and into a color with an accessibility label, and
 * picks flippering data from alarm or signal data. Keeps no state; the Context is needed only to
 * resolve string resources and colors.
 */
package ch.tus.ain.domain.model.objectdata

import android.content.Context

import ch.tus.ain.R
import ch.tus.ain.common.extension.colorCritical
import ch.tus.ain.common.extension.colorInactive
import ch.tus.ain.common.extension.colorOK
import ch.tus.ain.common.extension.colorUncritical

object ObjectConfig {
    /**
     * Each of the eight statuses has its own string resource; a null status gives an empty string.
     */
    fun getStatusText(context: Context, state: ObjectStatuses?): String = when (state) {
        ObjectStatuses.OK -> context.getString(R.string.OK_STATUS)
        ObjectStatuses.UNCRITICAL -> context.getString(R.string.UNCRITICAL_STATUS)
        ObjectStatuses.CRITICAL -> context.getString(R.string.CRITICAL_STATUS)
        ObjectStatuses.ALERT -> context.getString(R.string.ALERT_STATUS)
        ObjectStatuses.SILENCE -> context.getString(R.string.SILENCE_STATUS)
        ObjectStatuses.TEST -> context.getString(R.string.TEST_MODE_STATUS)
        ObjectStatuses.TRANSMISSION_UNCRITICAL -> context.getString(R.string.TRANSMISSION_UNCRITICAL_TYPE)
        ObjectStatuses.TRANSMISSION_CRITICAL -> context.getString(R.string.TRANSMISSION_CRITICAL_TYPE)
        else -> ""
    }

    /**
     * Folds the statuses into three bands: OK and SILENCE are OK, TEST and the uncritical ones are
     * Uncritical, ALERT and the critical ones are Critical; null falls to Inactive.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun getStatusColor(context: Context, state: ObjectStatuses?): ColorAndContentDescription =
        when (state) {
            ObjectStatuses.OK, ObjectStatuses.SILENCE -> ColorAndContentDescription(
                context.colorOK(),
                "OK",
            )

            ObjectStatuses.UNCRITICAL, ObjectStatuses.TEST, ObjectStatuses.TRANSMISSION_UNCRITICAL -> ColorAndContentDescription(
                context.colorUncritical(),
                "Uncritical",
            )

            ObjectStatuses.CRITICAL, ObjectStatuses.ALERT, ObjectStatuses.TRANSMISSION_CRITICAL -> ColorAndContentDescription(
                context.colorCritical(),
                "Critical",
            )

            else -> ColorAndContentDescription(context.colorInactive(), "Inactive")
        }

    /**
     * Alarm data wins; signal data is asked only when alarmData is null or its result is null, and
     * null comes back when both give nothing.
     */
    fun getFlipperingDataSourceFrom(
        alarmData: AlarmDataSource?,
        signalData: SignalDataSource?,
        objectData: Objekt
    ): FlipperingDataSource? =
        alarmData?.getFlipperingData(objectData) ?: signalData?.getFlipperingData(objectData)

}
