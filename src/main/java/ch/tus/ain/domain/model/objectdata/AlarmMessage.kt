/*
 * Holds one message, its creation time and an optional list of URLs, all nullable.
 */
package ch.tus.ain.domain.model.objectdata

data class AlarmMessage(
    val message: String? = null,
    val createdAt: String? = null,
    val urls: List<String>? = null
)
