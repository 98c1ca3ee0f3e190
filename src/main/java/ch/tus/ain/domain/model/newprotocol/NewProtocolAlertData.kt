/*
 * Alert payload holding only a nullable creation timestamp string.
 */
package ch.tus.ain.domain.model.newprotocol

data class NewProtocolAlertData(
    val createdAt: String?
)
