/*
 * Phone kinds keyed by numeric code; invoke maps null or unknown codes to MOBILE.
 */
package ch.tus.ain.domain.model

enum class PhoneType(val value: Int) {
    HOME(1),
    MOBILE(2),
    OFFICE(3),
    PAGER(4);

    companion object {
        operator fun invoke(type: Int?) = values().find { type != null && it.value == type }
            ?: MOBILE
    }
}
