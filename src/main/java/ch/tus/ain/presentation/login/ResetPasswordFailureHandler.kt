/*
 * Forwards a password-reset failure unchanged to the login view model's failure stream.
 */
package ch.tus.ain.presentation.login

import ch.tus.ain.domain.exception.Failure

internal class ResetPasswordFailureHandler(
    private val viewModel: LoginViewModel,
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        viewModel.emitFailure(failure)
    }
}
