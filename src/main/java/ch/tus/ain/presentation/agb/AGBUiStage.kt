/*
 * Stages AGBState moves through; AGBViewModel sets LoadHtml, AcceptAGB or ResetPassword after
 * Initial.
 */
package ch.tus.ain.presentation.agb

enum class AGBUiStage {
	Initial, LoadHtml, AcceptAGB, ResetPassword
}
