/*
 * Groups one required, non-null Message under each of five language keys.
 */
package ch.tus.ain.domain.model.revision

data class RevisionMessage(
        val en: Message,
        val de: Message,
        val fr: Message,
        val it: Message,
        val dh: Message
)
