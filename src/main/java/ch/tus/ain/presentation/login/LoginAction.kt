/*
 * User inputs the login view model can receive: deep link checks, email, password and remember-me
 * input, plus parameterless commands for login, registration, password reset, token state,
 * language and preferences.
 */
package ch.tus.ain.presentation.login

import ch.tus.ain.arch.mvvm.Action
import ch.tus.ain.domain.model.DeepLink

sealed class LoginAction : Action {
    class CheckDeepLink(val deepLink: DeepLink) : LoginAction()
    class InputEmail(val email: String) : LoginAction()
    class InputPassword(val password: String) : LoginAction()
    class CheckRememberMe(val isChecked: Boolean) : LoginAction()
    object PostLogin : LoginAction()
    object Register : LoginAction()
    object ForgotPassword : LoginAction()
    object ChangeToTokenState : LoginAction()
    object UpdateLanguage : LoginAction()
    object GetPreferences : LoginAction()

}
