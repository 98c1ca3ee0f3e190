/*
 * Maps any User to an empty string and ignores all of its fields.
 */
package ch.tus.ain.presentation.login

import ch.tus.ain.domain.model.User

internal object UserInvitationEmailMapper : (User) -> String {
    override fun invoke(it: User) = ""
}
