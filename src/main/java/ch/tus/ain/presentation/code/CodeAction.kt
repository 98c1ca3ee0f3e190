/*
 * Actions that a view model handles: persisting an old and new password, or inputting, getting or
 * submitting a code.
 */
package ch.tus.ain.presentation.code

import ch.tus.ain.arch.mvvm.Action

sealed class CodeAction : Action {
    class PersistData(val oldPassword: String, val newPassword: String) : CodeAction()
    class InputCode(val code: String) : CodeAction()
    object GetCode : CodeAction()
    object SubmitCode : CodeAction()
}
