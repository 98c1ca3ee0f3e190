/*
 * Enumerates the kinds of push notice, each paired with a string value. Three constants carry
 * values that differ from their names, and the rest repeat their names.
 */
package ch.tus.ain.domain.model.objectdata

enum class PushNoticeTypes(val value: String) {
    /**
     * TESTING_CHANNEL, ALARM_MESSAGE and FIRE_ALARM are the constants whose value differs from
     * their name, so matching by value and matching by name give different results for them.
     */
    TESTING_CHANNEL(value = "channels"),
    ALARM_MESSAGE("messages"),

    USER_MESSAGE("USER_MESSAGE"),
    FIRE_ALARM(value = "objects"),

    USER_DISABLED("USER_DISABLED"),

    ///Trouble Intervention
    INCIDENT_INTERVENTION("INCIDENT_INTERVENTION"),

    INTERVENTION_FAILED("INTERVENTION_FAILED"),

    // for revision
    REVISION_STARTED("REVISION_STARTED"),
    REVISION_ENDED("REVISION_ENDED")
}
