/*
 * Turns AGBAction inputs into AGBState updates: a file-name request collects the use case's flow,
 * and each emitted name sets the stage to LoadHtml. AcceptAGB then picks ResetPassword or
 * AcceptAGB from the autoset flag stored by the latest request.
 */
package ch.tus.ain.presentation.agb

import androidx.lifecycle.viewModelScope
import ch.tus.ain.arch.mvvm.BaseViewModel
import ch.tus.ain.common.Konst
import ch.tus.ain.domain.usecase.GetAgbHtmlFileNameUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AGBViewModel @Inject constructor(
	private val getAgbHtmlFileNameUseCase: GetAgbHtmlFileNameUseCase
): BaseViewModel<AGBState, AGBAction>() {

	/**
	 * Stays false until a GetHtmlFileName request sets it, so an earlier AcceptAGB leads to the
	 * AcceptAGB stage.
	 */
	private var isAutoset: Boolean = false

	override fun provideInitialState(): AGBState = AGBState()

	override fun handleAction(action: AGBAction) {
		when (action) {
			is AGBAction.GetHtmlFileName -> {
				doGetHtmlFileName(action.language, action.autoset)
			}

			is AGBAction.AcceptAGB -> {
				if (isAutoset) {
					emitState(currentState.copy(stage = AGBUiStage.ResetPassword))
				} else {
					emitState(currentState.copy(stage = AGBUiStage.AcceptAGB))
				}
			}
		}
	}

	private fun doGetHtmlFileName(
		language: String,
		autoset: Boolean
	) {
		// Hekatron builds always use the German file, whatever the requested language
		val applicableLanguage = if (Konst.isHekatron) {
			Konst.CODE_LANGUAGE_GERMANY
		} else language

		// Stored before the flow starts, so an AcceptAGB arriving while loading already sees this
		// flag.
		isAutoset = autoset
		getAgbHtmlFileNameUseCase.invoke(applicableLanguage).onEach {
			emitState(currentState.copy(stage = AGBUiStage.LoadHtml, htmlFileName = it))
		}.launchIn(viewModelScope)
	}
}
