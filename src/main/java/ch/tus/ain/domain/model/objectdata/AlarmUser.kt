package ch.tus.ain.domain.model.objectdata

import ch.tus.ain.common.extension.changeDateStringFormat
import ch.tus.ain.common.utils.DateFormatUtils

/**
 * id: User alarm id
 * email: User email address alarm
 * firstName: User first name
 * lastName: User last name
 * acknowledgedAt: The time the user confirmed the notification
 * notifiedAt: The time the user was informed about the object alert.
 * informedAt: The time the user was informed about the object alert.
 * expectedAt: The user expected for the object alert
 * flagDelayed: Check if the user is delayed to acknowledge the alarm
 * beginningWorkingTime: The time the user starting working
 * ainStatus: The status of User alarm
 * flagHidden: An alert can be hidden
 */
data class AlarmUser(
    val id: Int? = null,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val acknowledgedAt: DateString? = null,
    val notifiedAt: DateString? = null,
    val informedAt: DateString? = null,
    val expectedAt: DateString? = null,
    val flagDelayed: Boolean? = null,
    val beginningWorkingTime: DateString? = null,
    val ainStatus: Int? = null,
    val flagHidden: Boolean? = null,
    val flagConfCall: Boolean = false,
    val flagMuteRun: Boolean = false
) {
    /**
     * Never null; a missing name becomes empty, so both missing gives a single space, and one
     * missing leaves a leading or trailing space.
     */
    val fullName: String
        get() {
            val firstName = this.firstName?.trim().orEmpty()
            val lastName = this.lastName?.trim().orEmpty()

            return "$firstName $lastName"
        }

    /**
     * Shows the notified time only when it differs from the informed time at minute precision,
     * e.g. 10:05:12 and 10:05:40 count as equal.
     */
    fun isShowNotifiedTime(): Boolean {
        if (notifiedAt.isNullOrEmpty()) return false
        // With a notified time but no informed time there is nothing to compare against, so it is
        // shown.
        if (informedAt.isNullOrEmpty()) return true

        // compare only hour and minute of each time
        val notifiedAt = notifiedAt.changeDateStringFormat(newFormat = "HH:mm")
        val informedAt = informedAt.changeDateStringFormat(newFormat = "HH:mm")

        return notifiedAt != informedAt
    }

    /**
     * When delayed, the expected time is shown only while the Swiss current time is still before
     * the working start.
     */
    fun isShowExpectedTime(): Boolean {
        return if (flagDelayed == true) {
            beginningWorkingTime.isNullOrEmpty().not()
                    && DateFormatUtils.formatCurrentDateToStringWithSwissTimezone() < beginningWorkingTime!!
                    && expectedAt.isNullOrEmpty().not()
        } else {
            expectedAt.isNullOrEmpty().not()
        }
    }

    /**
     * Delay is shown once the working start has passed, or, with no working start, when no
     * expected time exists.
     */
    val isShowDelayTime
        get() = flagDelayed == true
                && (if (beginningWorkingTime.isNullOrEmpty().not())
            DateFormatUtils.formatCurrentDateToStringWithSwissTimezone() > beginningWorkingTime!!
        else
            expectedAt.isNullOrEmpty())
}
