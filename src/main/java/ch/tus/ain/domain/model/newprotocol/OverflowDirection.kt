/*
 * Three overflow modes, each carrying the integer code held in value.
 */
package ch.tus.ain.domain.model.newprotocol

enum class OverflowDirection(val value: Int) {
    NOT_SENT(0),
    SENT_ADI_COMBINE(1),
    SEND_OMNI_ONLY(2)
}
