/*
 * One-off outcomes for the login screen: success messages, navigation to channel confirmation, AGB
 * content, password reset or registration, a language update, or opening a deep link Uri in a
 * browser.
 */
package ch.tus.ain.presentation.login

import android.net.Uri

import ch.tus.ain.arch.mvvm.Event

sealed class LoginEvent : Event {
    object RegisterSuccess : LoginEvent()
    class GoToConfirmChannel(val channelToken: String) : LoginEvent()
    class GoToAGBContent(val language: String, val password: String) : LoginEvent()
    class ActivateEmailSuccess(val message: String) : LoginEvent()
    object InvitationSuccess : LoginEvent()
    object GoToForgotPassword : LoginEvent()
    object GoToRegister : LoginEvent()
    object UpdateLanguage : LoginEvent()
    class OpenDeeplinkInBrowser(val deeplinkUri: Uri) : LoginEvent()
}
