/*
 * When a language change succeeds, moves the login screen's current state to the LoginSuccess
 * stage.
 */
package ch.tus.ain.presentation.login

internal class ChangeLanguageSuccessHandler(
    private val viewModel: LoginViewModel,
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        with(receiver = viewModel) {
            viewModel.emitState(viewModel.currentState.copy(LoginUiStage.LoginSuccess))
        }
    }
}
