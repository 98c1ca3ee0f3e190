/*
 * Only InputData makes the fragment tie the reset button to email validity.
 */
package ch.tus.ain.presentation.resetpassword

enum class ResetPasswordUiStage {
    Initial,
    InputData
}
