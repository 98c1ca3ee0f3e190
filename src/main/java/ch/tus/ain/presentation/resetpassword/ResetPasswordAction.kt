/*
 * Actions the reset-password screen sends: typed email, reset tap, and back-to-login tap.
 */
package ch.tus.ain.presentation.resetpassword

import ch.tus.ain.arch.mvvm.Action

sealed class ResetPasswordAction : Action {
    class InputEmail(val email: String) : ResetPasswordAction()
    object ResetPassword : ResetPasswordAction()
    object Login : ResetPasswordAction()
}
