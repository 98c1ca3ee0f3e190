/*
 * Screen state holding only the current stage, which starts at Initial.
 */
package ch.tus.ain.presentation.confirmemail

import ch.tus.ain.arch.mvvm.State

data class ConfirmEmailState(
    val stage: ConfirmEmailUiStage = ConfirmEmailUiStage.Initial
) : State
