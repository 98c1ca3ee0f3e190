/*
 * After an invitation activation succeeds, emits ActivateEmailSuccess with the message, using an
 * empty string when it is null. It then clears the password and shows ConfirmDeepLink with the
 * given email.
 */
package ch.tus.ain.presentation.login

internal class UserInvitationSuccessHandler(
    private val viewModel: LoginViewModel,
    private val email: String
) : (String?) -> Unit {
    override fun invoke(successMessage: String?) {
        with(receiver = viewModel) {
            viewModel.emitEvent(LoginEvent.ActivateEmailSuccess(successMessage.orEmpty()))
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
