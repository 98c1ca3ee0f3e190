/*
 * Inputs for the change-password screen: a submit trigger, the old password, and the new password
 * entered twice.
 */
package ch.tus.ain.presentation.changepassword

import ch.tus.ain.arch.mvvm.Action

sealed class ChangePasswordAction: Action {
	object ChangePassword: ChangePasswordAction()
	class PersistData(val oldPassword: String): ChangePasswordAction()
	class InputNewPassword(val password: String): ChangePasswordAction()
	class InputRetypeNewPassword(val retypePassword: String): ChangePasswordAction()
}
