/*
 * Alarm notification states, which Gson reads from the strings "Alarm", "Silence" and "Quiet".
 */
package ch.tus.ain.domain.model.objectdata

import com.google.gson.annotations.SerializedName

enum class NotificationState(val value: String) {
    @SerializedName("Alarm") ALARM("Alarm"),
    @SerializedName("Silence") SILENCE("Silence"),
    @SerializedName("Quiet") QUIET("Quiet")
}
