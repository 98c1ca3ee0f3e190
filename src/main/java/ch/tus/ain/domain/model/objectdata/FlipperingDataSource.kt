/*
 * Flippering data for one signal of an object, with helpers that turn it into text for the screen.
 * getDisplayId picks which id to show, and getFAQLink picks a help link from the signal type. The
 * three predicates group the FlipperingState values by phase (detected or activated) and by speed.
 * The two timer methods both go through formatHHHmmss. One shows the whole longSuppressionTimer,
 * and the other subtracts the seconds elapsed since suppressionActivatedAt.
 */
package ch.tus.ain.domain.model.objectdata

import android.content.Context

import ch.tus.ain.R
import ch.tus.ain.common.Konst
import ch.tus.ain.common.utils.DateFormatUtils

import com.google.gson.annotations.SerializedName

data class FlipperingDataSource(
    val id: Int? = null,
    val objectId: Int? = null,
    val userGroupId: Int? = null,
    val label: String? = null,
    val signalId: Int? = null,
    val signal: SignalValues? = null,
    val type: SignalTypes? = null,
    val flipperingState: FlipperingState? = null,
    val suppressionActivatedAt: String? = null,
    val flipperingDetectedAt: String? = null,
    val flipperingActivatedBy: String? = null,
    val longSuppressionTimer: Int? = null,
    val arcDid: String? = null,
    @SerializedName("object")
    val objectInfo: ObjectFlipperingDataSource? = null
) {
    /**
     * When Konst.isHekatron is set, arcDid wins over objectId. Otherwise only objectId is used.
     * Either way a missing id becomes "0".
     */
    fun getDisplayId(): String {
        if (Konst.isHekatron) {
            val id = this.arcDid ?: this.objectId ?: 0
            return "$id"
        }

        val id = this.objectId ?: 0
        return "$id"
    }

    /**
     * Only TEG_HARDWARE_STATE and CRITERIAS have a link. Every other type, and a null type, gives
     * an empty string.
     */
    fun getFAQLink(context: Context): String {
        return when (type) {
            SignalTypes.TEG_HARDWARE_STATE -> {
                context.getString(R.string.faq_link_alarm_observe)
            }
            SignalTypes.CRITERIAS -> {
                context.getString(R.string.faq_link_alarm_plus)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Both predicates below are false for NONE and for a null state.
     */
    fun isDetectedFlippering(): Boolean {
        return flipperingState == FlipperingState.DETECTED_FAST_FLIPPERING ||
                flipperingState == FlipperingState.DETECTED_SLOW_FLIPPERING
    }

    fun isActivatedFlippering(): Boolean {
        return flipperingState == FlipperingState.ACTIVATED_SLOW_FLIPPERING ||
                flipperingState == FlipperingState.ACTIVATED_FAST_FLIPPERING
    }

    /**
     * True for fast flippering in either phase, detected or activated.
     */
    fun isFastFlippering(): Boolean {
        return flipperingState == FlipperingState.ACTIVATED_FAST_FLIPPERING ||
                flipperingState == FlipperingState.DETECTED_FAST_FLIPPERING
    }

    /**
     * A null timer shows as "00:00:00".
     */
    fun timeStringFromLongSuppressionTimer(): String {
        val timerSeconds = longSuppressionTimer ?: return "00:00:00"

        return formatHHHmmss(timerSeconds)
    }

    fun timeStringFromLongSuppressionTimerToNow(): String {
        val timerSeconds = longSuppressionTimer ?: return "00:00:00"

        // When the start time can't be turned into a date, the full timer is shown without any
        // reduction.
        val suppressionDate = DateFormatUtils.parseStringToDateWithSwissTimezone(
            suppressionActivatedAt
        ) ?: return formatHHHmmss(timerSeconds)


        // The suppression start is converted from milliseconds to whole seconds before it is
        // subtracted.
        val elapsedTime =
            DateFormatUtils.getCurrentTimeInMillisWithSwissTimezone() - (suppressionDate.time / 1000).toInt()

        // Once the timer has run out, this is zero or negative, and formatHHHmmss shows
        // "00:00:00".
        val availableTime = timerSeconds - elapsedTime

        return formatHHHmmss(availableTime)
    }

    private fun formatHHHmmss(time: Int): String {
        // Zero and negative durations both give "00:00:00".
        if (time <= 0) {
            return "00:00:00"
        }

        // Hours are not capped, so 360000 seconds gives "100:00:00". For example, 3725 gives 1
        // hour and 125 seconds left, then 2 minutes and 5 seconds, which is "01:02:05".
        val hours: Int = time / 3600
        val secondsLeft: Int = time - hours * 3600
        val minutes: Int = secondsLeft / 60
        val seconds: Int = secondsLeft - minutes * 60

        var formattedTime = ""
        // Each part below 10 gets a leading zero, and the string is built from seconds leftward.
        formattedTime += if (seconds < 10) "0$seconds" else seconds.toString()
        formattedTime = (if (minutes < 10) "0$minutes" else minutes.toString()) + ":" + formattedTime
        formattedTime = (if (hours < 10) "0$hours" else hours.toString()) + ":" + formattedTime
        return formattedTime
    }
}
