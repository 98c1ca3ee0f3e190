/*
 * Forwards a user-invitation failure unchanged to the login view model's failure stream.
 */
package ch.tus.ain.presentation.login

import ch.tus.ain.domain.exception.Failure

internal class UserInvitationFailureHandler(
    private val viewModel: LoginViewModel,
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        viewModel.emitFailure(failure)
    }
}
