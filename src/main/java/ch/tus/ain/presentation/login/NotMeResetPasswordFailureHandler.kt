/*
 * Forwards a failure from the not-me password reset unchanged to the view model.
 */
package ch.tus.ain.presentation.login

import ch.tus.ain.domain.exception.Failure

internal class NotMeResetPasswordFailureHandler(
    private val viewModel: LoginViewModel,
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        viewModel.emitFailure(failure)
    }
}
