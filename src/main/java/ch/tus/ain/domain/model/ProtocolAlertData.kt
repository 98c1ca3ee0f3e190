/*
 * Holds one alert's creation time as a nullable, unparsed string.
 */
package ch.tus.ain.domain.model

data class ProtocolAlertData(
    val createdAt: String?
)
