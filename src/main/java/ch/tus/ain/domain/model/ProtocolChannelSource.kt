/*
 * Groups a notification channel with its users; either may be null.
 */
package ch.tus.ain.domain.model

import ch.tus.ain.domain.model.objectdata.UserNotificationChannel

data class ProtocolChannelSource(
    val title: UserNotificationChannel?,
    val users: ArrayList<ProtocolUserData>?
)
