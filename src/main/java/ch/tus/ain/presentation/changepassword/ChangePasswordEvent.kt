/*
 * Navigation events: GoToHome, or GoToCode carrying both the old and new passwords.
 */
package ch.tus.ain.presentation.changepassword

import ch.tus.ain.arch.mvvm.Event

sealed class ChangePasswordEvent: Event {
	object GoToHome: ChangePasswordEvent()
	class GoToCode(val oldPassword: String, val newPassword: String): ChangePasswordEvent()
}
