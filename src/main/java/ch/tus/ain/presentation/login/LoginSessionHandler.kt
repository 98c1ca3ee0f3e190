/*
 * Handles a new session. It first passes the session's expiry to SessionTimer, then uses
 * session.action to pick the next login step.
 */
package ch.tus.ain.presentation.login

import ch.tus.ain.common.Konst
import ch.tus.ain.domain.SessionTimer
import ch.tus.ain.domain.model.Session

internal class LoginSessionHandler(
    private val viewModel: LoginViewModel,
) : (Session) -> Unit {
    override fun invoke(session: Session) {
        SessionTimer.setExpiredSecond(session.expiresIn)
        // "autoset" stops loading and sends the user to the AGB content with the session language
        // and the password held by the view model.
        if (session.action == "autoset") {
            viewModel.emitLoading(false)
            viewModel.emitEvent(
                LoginEvent.GoToAGBContent(
                    session.language, viewModel.password
                )
            )
        } else if (session.action == "password") {
            // "password" stops loading and switches the stage to ResetPassword, keeping the other
            // state fields.
            viewModel.emitLoading(false)
            viewModel.emitState(
                viewModel.currentState.copy(
                    stage = LoginUiStage.ResetPassword
                )
            )
        } else {
            // For any other action this branch leaves the loading flag untouched; with
            // Konst.isHekatron it goes straight to LoginSuccess, otherwise it asks the view model
            // to change language for this session.
            if (Konst.isHekatron) {
                viewModel.emitState(
                    viewModel.currentState.copy(
                        stage = LoginUiStage.LoginSuccess
                    )
                )
            } else {
                viewModel.doChangeLanguage(session)
            }
        }
    }
}
