/*
 * Immutable screen state holding the current AGBUiStage and the HTML file name to load.
 */
package ch.tus.ain.presentation.agb

import ch.tus.ain.arch.mvvm.State

data class AGBState(
	val stage: AGBUiStage = AGBUiStage.Initial,
	val htmlFileName: String = ""
): State
