/*
 * Drives the change-password screen by turning actions into state copies and one-off events.
 * PersistData records the old password, the input actions revalidate on every change, and
 * ChangePassword submits whatever the state holds, so the old password must have been persisted
 * first or the empty default is sent. On submission, if the session requires two-factor, both
 * passwords go to the code screen; otherwise the use case flow runs with loading toggled around
 * it.
 */
package ch.tus.ain.presentation.changepassword

import androidx.lifecycle.viewModelScope

import ch.tus.ain.arch.mvvm.BaseViewModel
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.domain.usecase.ChangePasswordUseCase
import ch.tus.ain.domain.validator.PasswordValidator

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class ChangePasswordViewModel @Inject constructor(
    private val changePasswordUseCase: ChangePasswordUseCase
) : BaseViewModel<ChangePasswordState, ChangePasswordAction>() {

    override fun provideInitialState(): ChangePasswordState = ChangePasswordState()

    /**
     * Actions matching none of the branches are ignored and leave state unchanged.
     */
    override fun handleAction(action: ChangePasswordAction) {
        if (action is ChangePasswordAction.PersistData) {
            emitState(
                currentState.copy(
                    stage = ChangePasswordUiStage.PersistData,
                    oldPassword = action.oldPassword
                )
            )
        } else if (action is ChangePasswordAction.InputNewPassword) {
            doUpdateNewPassword(action.password)
        } else if (action is ChangePasswordAction.InputRetypeNewPassword) {
            doUpdateRetypeNewPassword(action.retypePassword)
        } else if (action is ChangePasswordAction.ChangePassword) {
            doChangePassword()
        }
    }

    /**
     * Revalidates on every keystroke; the retype failure is recomputed against the new password
     * as well.
     */
    private fun doUpdateNewPassword(value: String) {
        emitState(
            currentState.copy(
                stage = ChangePasswordUiStage.InputData,
                newPassword = value,
                newPasswordFailure = PasswordValidator.validatePassword(value),
                retypeNewPasswordFailure = PasswordValidator.validateRetypePassword(
                    value, currentState.retypeNewPassword
                )
            )
        )
    }

    /**
     * Only the retype value changes, so it is checked against the new password already held in
     * state, keeping the pair consistent with doUpdateNewPassword.
     */
    private fun doUpdateRetypeNewPassword(retypePassword: String) {
        emitState(
            currentState.copy(
                stage = ChangePasswordUiStage.InputData,
                retypeNewPassword = retypePassword,
                retypeNewPasswordFailure = PasswordValidator.validateRetypePassword(
                    currentState.newPassword, retypePassword
                )
            )
        )
    }

    private fun doChangePassword() {
        // Without a stored session the request is dropped silently: no event, loading or failure
        // is emitted.
        val userSession = UserPreferencesRepository.userSession ?: return
        // With two-factor required nothing is sent from here; both passwords travel to the code
        // screen inside the event instead.
        if (userSession.isRequired2FA) {
            emitEvent(
                ChangePasswordEvent.GoToCode(
                    currentState.oldPassword,
                    currentState.newPassword
                )
            )
        } else {
            // The flow runs in viewModelScope, so it is cancelled with the ViewModel; loading goes
            // on at start and off at completion, including after an error or cancellation.
            changePasswordUseCase.invoke(
                userSession.userId, ChangePasswordUseCase.Params(
                    userSession.userId,
                    currentState.newPassword,
                    currentState.newPassword,
                    currentState.oldPassword,
                    false
                )
            ).onStart { emitLoading(true) }
                .onCompletion { emitLoading(false) }
                .onEach {
                    // The first branch receives the failure and surfaces it; the second, on
                    // success, navigates home.
                    it.fold({
                        emitFailure(it)
                    }, {
                        emitEvent(ChangePasswordEvent.GoToHome)
                    })
                }
                .launchIn(viewModelScope)
        }
    }
}
