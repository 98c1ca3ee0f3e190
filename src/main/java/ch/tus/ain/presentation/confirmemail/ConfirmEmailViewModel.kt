/*
 * Sends the channel token from a ConfirmEmailAction to ConfirmEmailChannelUseCase and folds the
 * Either it returns into view state. A left value goes to emitFailure, and a right value moves the
 * state's stage to ConfirmSuccess. Loading is turned on when the flow starts and off when it
 * completes.
 */
package ch.tus.ain.presentation.confirmemail

import androidx.lifecycle.viewModelScope
import ch.tus.ain.arch.mvvm.BaseViewModel
import ch.tus.ain.domain.usecase.ConfirmEmailChannelUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class ConfirmEmailViewModel @Inject constructor(
    private val confirmEmailChannelUseCase: ConfirmEmailChannelUseCase
) : BaseViewModel<ConfirmEmailState, ConfirmEmailAction>() {

    override fun provideInitialState() = ConfirmEmailState()

    override fun handleAction(action: ConfirmEmailAction) {
        when (action) {
            is ConfirmEmailAction.ConfirmEmailChannel -> doConfirmEmail(action.channelToken)
        }
    }

    private fun doConfirmEmail(channelToken: String) {
        confirmEmailChannelUseCase
            .invoke(ConfirmEmailChannelUseCase.Params(channelToken))
            .onStart {
                emitLoading(true)
            }
            .onCompletion {
                emitLoading(false)
            }
            .onEach { either ->
                either.fold(
                    fnL = { error ->
                        emitFailure(error)
                    },
                    fnR = {
                        emitState(
                            newState = currentState.copy(
                                stage = ConfirmEmailUiStage.ConfirmSuccess
                            )
                        )
                    }
                )
            }.launchIn(viewModelScope)
    }
}
