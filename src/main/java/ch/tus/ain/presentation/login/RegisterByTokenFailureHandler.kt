/*
 * Forwards a failure from registration by token unchanged to the view model.
 */
package ch.tus.ain.presentation.login

import ch.tus.ain.domain.exception.Failure

internal class RegisterByTokenFailureHandler(
    private val viewModel: LoginViewModel,
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        viewModel.emitFailure(failure)
    }
}
