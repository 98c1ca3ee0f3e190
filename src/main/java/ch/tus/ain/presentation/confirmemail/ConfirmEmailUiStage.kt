/*
 * Stages of the confirm screen; ConfirmSuccess makes the fragment navigate up.
 */
package ch.tus.ain.presentation.confirmemail

enum class ConfirmEmailUiStage {
    Initial,
    ConfirmSuccess,
}
