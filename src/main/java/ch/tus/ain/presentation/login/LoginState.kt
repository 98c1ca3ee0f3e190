/*
 * Holds the login screen's state as one immutable value. Both field failures start as EmptyField,
 * so a fresh state carries a failure for email and password until something replaces them.
 */
package ch.tus.ain.presentation.login

import ch.tus.ain.arch.mvvm.State
import ch.tus.ain.domain.exception.EmptyField
import ch.tus.ain.domain.exception.Failure

data class LoginState(
    val stage: LoginUiStage =  LoginUiStage.Initial,
    val email: String = "",
    val cacheEmail: String = "",
    val password: String = "",
    val isRememberMe: Boolean = false,
    val emailFailure : Failure? = EmptyField(),
    val passwordFailure : Failure? = EmptyField(),
    val deviceToken: String = "",
) : State
