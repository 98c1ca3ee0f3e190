/*
 * After a password reset succeeds, clears the view model's password and shows the ConfirmDeepLink
 * stage with the given email and the cleared password.
 */
package ch.tus.ain.presentation.login

internal class ResetPasswordSuccessHandler(
    private val viewModel: LoginViewModel,
    private val email: String
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        with(receiver = viewModel) {
            viewModel.password = ""
            viewModel.emitState(
                viewModel.currentState.copy(
                    stage = LoginUiStage.ConfirmDeepLink,
                    email = email,
                    password = viewModel.password
                )
            )
        }
    }
}
