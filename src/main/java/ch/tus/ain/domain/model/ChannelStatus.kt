/*
 * Defines four channel states with integer codes; invoke maps null or unknown codes such as 9 to
 * UNVERIFIED.
 */
package ch.tus.ain.domain.model

enum class ChannelStatus(val value : Int) {
    UNVERIFIED(0),
    SUCCESS(1),
    PROCESSING(2),
    FAILED(3);
    companion object {
        operator fun invoke(status: Int?) = values().find { status != null && it.value == status } ?: UNVERIFIED
    }
}
