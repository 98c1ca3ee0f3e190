/*
 * After a not-me password reset succeeds, switches the current login state to the
 * NonConfirmDeepLink stage and keeps its other fields.
 */
package ch.tus.ain.presentation.login

internal class NotMeResetPasswordSuccessHandler(
    private val viewModel: LoginViewModel,
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        with(receiver = viewModel) {
            viewModel.emitState(
                viewModel.currentState.copy(
                    stage = LoginUiStage.NonConfirmDeepLink
                )
            )
        }
    }
}
