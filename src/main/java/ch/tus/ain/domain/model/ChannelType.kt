/*
 * Channel kinds keyed by string; invoke returns the constant whose value matches, else NONE,
 * including for null.
 */
package ch.tus.ain.domain.model

enum class ChannelType(val value: String) {
    NONE(""),
    PUSH("push"),
    EMAIL("email"),
    SMS("sms"),
    VOICE("voice"),
    PAGER("pager");

    companion object {
        operator fun invoke(type: String?) = values().find { it.value == type } ?: NONE
    }
}
