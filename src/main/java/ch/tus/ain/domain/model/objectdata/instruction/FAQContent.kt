/*
 * Pairs an FAQ question text with its answer, each in three languages.
 */
package ch.tus.ain.domain.model.objectdata.instruction

data class FAQContent(
    val text: FAQLanguage,
    val answer: FAQLanguage
)
