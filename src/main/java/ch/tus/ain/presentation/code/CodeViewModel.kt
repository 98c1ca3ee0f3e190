/*
 * Runs a one-time-code check that gates a password change. Actions first store the old and new
 * passwords, then the typed code, in the state. Requesting a code reports the returned value as an
 * event. Submitting verifies the code and, only on success, changes the password from the stored
 * values, so PersistData and InputCode must come before SubmitCode or empty strings are sent. Each
 * network flow shows loading while it runs, and failures from either step go to emitFailure.
 */
package ch.tus.ain.presentation.code

import androidx.lifecycle.viewModelScope
import ch.tus.ain.arch.mvvm.BaseViewModel
import ch.tus.ain.common.functional.Either
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.domain.usecase.ChangePasswordUseCase
import ch.tus.ain.domain.usecase.GetOtpUseCase
import ch.tus.ain.domain.usecase.SubmitOtpUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class CodeViewModel @Inject constructor(
    private val getOtpUseCase: GetOtpUseCase,
    private val submitOtpUseCase: SubmitOtpUseCase,
    private val changePasswordUseCase: ChangePasswordUseCase
) : BaseViewModel<CodeState, CodeAction>() {

    override fun provideInitialState() = CodeState()

    override fun handleAction(action: CodeAction) {
        when (action) {
            is CodeAction.PersistData -> emitState(
                currentState.copy(
                    stage = CodeUiStage.PersistData,
                    oldPassword = action.oldPassword,
                    newPassword = action.newPassword
                )
            )

            is CodeAction.GetCode -> doGetOtp()
            is CodeAction.InputCode -> doUpdateCode(action.code)
            is CodeAction.SubmitCode -> doSubmitOtp()
        }
    }

    /**
     * Every keystroke moves the stage to InputData; the code is only read when it is submitted.
     */
    private fun doUpdateCode(code: String) {
        emitState(
            currentState.copy(
                stage = CodeUiStage.InputData,
                code = code
            )
        )
    }

    private fun doGetOtp() {
        getOtpUseCase()
            .onStart { emitLoading(true) }
            .onCompletion { emitLoading(false) }
            .onEach {
                // A Left value goes to emitFailure, and the Right value is carried by the CodeSent
                // event.
                it.fold(::emitFailure) { email -> emitEvent(CodeEvent.CodeSent(email)) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The code is read once when the flow is built, but the passwords are read from whatever state
     * is current once the code is accepted.
     */
    private fun doSubmitOtp() {
        submitOtpUseCase(
            SubmitOtpUseCase.Params(code = currentState.code)
        )
            .onStart { emitLoading(true) }
            .onCompletion { emitLoading(false) }
            // Once the code is accepted, go on with the password change
            .flatMapConcat {
                // A Left value is re-emitted as a one-item flow, so a failed check reaches the
                // same failure handling as a failed password change.
                when (it) {
                    is Either.Left -> flowOf(it)
                    is Either.Right -> {
                        // The !! throws if no session is stored; its user id goes both into the
                        // params and into the call.
                        val userSession = UserPreferencesRepository.getUserSession()!!
                        // passwordRepeat reuses newPassword because the state holds no separate
                        // confirmation.
                        val params = ChangePasswordUseCase.Params(
                            id = userSession.userId,
                            passwordOld = currentState.oldPassword,
                            password = currentState.newPassword,
                            passwordRepeat = currentState.newPassword,
                            autoset = false
                        )

                        changePasswordUseCase(
                            userSession.userId,
                            params
                        )
                    }
                }
            }
            .onEach {
                // GoToHome fires only when the password change succeeds, not merely the code
                // check.
                it.fold(::emitFailure) { emitEvent(CodeEvent.GoToHome) }
            }
            .launchIn(viewModelScope)
    }
}
