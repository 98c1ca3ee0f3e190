/*
 * After registration by token succeeds, emits RegisterSuccess, clears the stored password and
 * shows the ConfirmDeepLink stage with the given email.
 */
package ch.tus.ain.presentation.login

internal class RegisterByTokenSuccessHandler(
    private val viewModel: LoginViewModel,
    private val email: String
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        with(receiver = viewModel) {
            viewModel.emitEvent(LoginEvent.RegisterSuccess)
            // The password is cleared before the state is copied, so the emitted state holds the
            // empty value.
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
