/*
 * Immutable screen state for changing a password; both failures default to EmptyField, so
 * untouched new and retype fields count as failing until input revalidates them.
 */
package ch.tus.ain.presentation.changepassword

import ch.tus.ain.arch.mvvm.State
import ch.tus.ain.domain.exception.EmptyField
import ch.tus.ain.domain.exception.Failure

data class ChangePasswordState(
    val stage: ChangePasswordUiStage = ChangePasswordUiStage.Initial,
    val oldPassword: String = "",
    val newPassword: String = "",
    val newPasswordFailure: Failure? = EmptyField(),
    val retypeNewPassword: String = "",
    val retypeNewPasswordFailure: Failure? = EmptyField(),
) : State
