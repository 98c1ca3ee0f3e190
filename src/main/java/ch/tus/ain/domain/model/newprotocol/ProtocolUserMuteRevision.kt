/*
 * Person who started or ended a mute or revision, with a display name joined from both name parts.
 */
package ch.tus.ain.domain.model.newprotocol

import ch.tus.ain.common.extension.trimOrEmpty

data class ProtocolUserMuteRevision(
    val id: Int?,
    val firstName: String?,
    val lastName: String?,
    val email: String?
) {
    /**
     * The separating space is always inserted, whatever the two parts hold.
     */
    fun getFullName(): String = "${firstName.trimOrEmpty()} ${lastName.trimOrEmpty()}"

}
