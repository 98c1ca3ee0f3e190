/*
 * Holds one FAQ string under each of de, fr and it, all non-null.
 */
package ch.tus.ain.domain.model.objectdata.instruction

data class FAQLanguage(
    val de: String,
    val fr: String,
    val it: String
)
