/*
 * Carries the optional email settings for a revision notification.
 */
package ch.tus.ain.domain.model.newprotocol

data class RevisionNotification(
        val email: NotificationEmail?
)
