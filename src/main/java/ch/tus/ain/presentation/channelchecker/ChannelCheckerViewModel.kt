/*
 * Turns screen actions into use-case flows and folds each emitted result into either a failure or
 * a new state. Loading stores the fetched channel and moves the stage to Data. Changing the
 * reminder flag patches only channelTestReminding on the current channel. Each action starts a new
 * collection in viewModelScope, so repeated actions can run side by side.
 */
package ch.tus.ain.presentation.channelchecker

import androidx.lifecycle.viewModelScope
import ch.tus.ain.arch.mvvm.BaseViewModel
import ch.tus.ain.domain.usecase.ChangeChannelRemindingUseCase
import ch.tus.ain.domain.usecase.GetChannelConfigUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ChannelCheckerViewModel @Inject constructor(
    private val getChannelConfigUseCase: GetChannelConfigUseCase,
    private val changeChannelRemindingUseCase: ChangeChannelRemindingUseCase,
) : BaseViewModel<ChannelCheckerState, ChannelCheckerAction>() {

    override fun provideInitialState(): ChannelCheckerState = ChannelCheckerState()

    override fun handleAction(action: ChannelCheckerAction) {
        when (action) {
            is ChannelCheckerAction.GetLocalStorageData -> doGetLocalStorageData()
            is ChannelCheckerAction.UpdateChannelReminding -> doChangeChannelRemindingFlag(action.userId, action.isReminding)
        }
    }

    private fun doGetLocalStorageData() {
        getChannelConfigUseCase()
                .onEach {
                    // Runs on every emission, so a flow that emits several times updates state
                    // each time.
                    it.fold(
                            ::emitFailure
                    ) { data ->
                        emitState(currentState.copy(stage = ChannelCheckerUiStage.Data, channel = data))
                    }
                }
                .launchIn(viewModelScope)
    }

    /**
     * On success the use case's value is ignored; the state takes the requested isReminding, so
     * the UI reflects what was asked rather than what was stored.
     */
    private fun doChangeChannelRemindingFlag(userId: Int, isReminding: Boolean) {
        changeChannelRemindingUseCase(userId, isReminding)
                .onEach {
                    it.fold(
                            ::emitFailure
                    ) { _ ->
                        emitState(currentState.copy(stage = ChannelCheckerUiStage.Data, channel = currentState.channel.copy(channelTestReminding = isReminding)))
                    }
                }
                .launchIn(viewModelScope)
    }
}
