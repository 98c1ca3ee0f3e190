/*
 * Drives the reset-password screen: every email change is validated into state, a reset request
 * runs the use case with the stored email, and the outcome comes back as loading flags, a failure
 * or a one-off event. handleAction is the only entry point and routes each action to its step.
 */
package ch.tus.ain.presentation.resetpassword

import androidx.lifecycle.viewModelScope

import ch.tus.ain.arch.mvvm.BaseViewModel
import ch.tus.ain.domain.usecase.ResetPasswordUseCase
import ch.tus.ain.domain.validator.EmailValidator

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class ResetPasswordViewModel @Inject constructor(
    private val resetPasswordUseCase: ResetPasswordUseCase
) : BaseViewModel<ResetPasswordState, ResetPasswordAction>() {

    override fun provideInitialState(): ResetPasswordState = ResetPasswordState()

    override fun handleAction(action: ResetPasswordAction) {
        when (action) {
            is ResetPasswordAction.Login -> {
                emitEvent(ResetPasswordEvent.BackToLogin)
            }
            is ResetPasswordAction.ResetPassword -> {
                doResetPassword()
            }
            is ResetPasswordAction.InputEmail -> {
                doUpdateEmail(email = action.email)
            }
        }
    }

    private fun doUpdateEmail(email: String) {
        val emailValError = EmailValidator.validate(email)
        // Re-validates the whole address on each input and moves the stage back to InputData, so
        // the newest validation result replaces any earlier one.
        val newState = currentState.copy(
            stage = ResetPasswordUiStage.InputData,
            email = email,
            emailFailure = emailValError
        )
        emitState(newState)
    }

    private fun doResetPassword() {
        val params = ResetPasswordUseCase.Params(
            email = currentState.email
        )
        // Loading turns on before collection starts and off in onCompletion, which also runs on
        // error or cancellation; collection is tied to viewModelScope.
        resetPasswordUseCase(params)
            .onStart {
                emitLoading(true)
            }
            .onCompletion {
                emitLoading(false)
            }
            .onEach {
                // Failures go to emitFailure; on success the event carries the email read from
                // state when the result arrives.
                it.fold(::emitFailure) {
                    emitEvent(ResetPasswordEvent.SentEmail(currentState.email))
                }
            }.launchIn(viewModelScope)
    }
}
