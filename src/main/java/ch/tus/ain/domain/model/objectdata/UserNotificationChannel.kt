/*
 * Lists the channels a user can be notified through, each with a lowercase string value.
 */
package ch.tus.ain.domain.model.objectdata

enum class UserNotificationChannel(val value: String) {
    EMAIL("email"),
    APP("app"),
    SMS("sms"),
    VOICE("voice"),
    PAGER("pager"),
    PUSH("push")
}
