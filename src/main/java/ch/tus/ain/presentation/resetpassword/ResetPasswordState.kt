/*
 * Holds the screen's stage, entered email and current email failure. It starts with EmptyField, so
 * reset is disabled until the email is valid.
 */
package ch.tus.ain.presentation.resetpassword

import ch.tus.ain.arch.mvvm.State
import ch.tus.ain.domain.exception.EmptyField
import ch.tus.ain.domain.exception.Failure

data class ResetPasswordState(
    val stage: ResetPasswordUiStage = ResetPasswordUiStage.Initial,
    val email: String = "",
    val emailFailure: Failure? = EmptyField(),
) : State
