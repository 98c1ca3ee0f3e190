/*
 * Immutable screen state: current stage, both passwords and the typed code.
 */
package ch.tus.ain.presentation.code

import ch.tus.ain.arch.mvvm.State

data class CodeState(
    val stage: CodeUiStage = CodeUiStage.Initial,
    val oldPassword: String = "",
    val newPassword: String = "",
    val code: String = ""
) : State
