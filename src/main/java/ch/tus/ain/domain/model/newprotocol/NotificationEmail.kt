/*
 * Recipient name parts plus start and end-soon notification dates, all nullable strings.
 */
package ch.tus.ain.domain.model.newprotocol

data class NotificationEmail(
    val firstName: String?,
    val lastName: String?,
    val startNotificationDate: String?,
    val endSoonNotificationDate: String?
)
