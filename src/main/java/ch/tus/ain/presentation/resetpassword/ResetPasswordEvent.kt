/*
 * One-off outcomes that the fragment turns into a snackbar or navigation.
 */
package ch.tus.ain.presentation.resetpassword

import ch.tus.ain.arch.mvvm.Event

sealed class ResetPasswordEvent : Event {
    class SentEmail(val email: String): ResetPasswordEvent()
    object BackToLogin: ResetPasswordEvent()
}
