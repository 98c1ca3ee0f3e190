package ch.tus.ain.domain.model.revision

/**
 * A revision message in one language.
 */
data class Message(
        val title: String?,
        val text: String?
)
