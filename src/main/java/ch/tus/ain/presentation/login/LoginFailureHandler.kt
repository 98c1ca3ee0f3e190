/*
 * On a login failure, clears the loading flag first and then hands the failure to the view model.
 */
package ch.tus.ain.presentation.login

import ch.tus.ain.domain.exception.Failure

internal class LoginFailureHandler(
    private val viewModel: LoginViewModel,
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        viewModel.emitLoading(false)
        viewModel.emitFailure(failure)
    }
}
