/*
 * Drives the instruction screen: resetQuietAlarm runs StopAlarmUseCase for the alarm's userGroupId
 * and turns each result into a loading flag, a failure or the StopAlarmSuccess stage. The data
 * sources are assigned from outside after construction, and handleAction ignores every action it
 * receives.
 */
package ch.tus.ain.presentation.instruction

import androidx.lifecycle.viewModelScope

import ch.tus.ain.arch.mvvm.BaseViewModel
import ch.tus.ain.domain.model.objectdata.AlarmDataSource
import ch.tus.ain.domain.model.objectdata.LocationDataSource
import ch.tus.ain.domain.usecase.StopAlarmUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class InstructionViewModel @Inject constructor(
    private val stopAlarmUseCase: StopAlarmUseCase
) : BaseViewModel<InstructionState, InstructionAction>() {

    /**
     * Must be assigned before resetQuietAlarm is called; while it or its userGroupId is null, that
     * call does nothing.
     */
    var alarmDataSource: AlarmDataSource? = null
    var locationDataSource: LocationDataSource? = null

    override fun provideInitialState(): InstructionState {
        return InstructionState()
    }

    override fun handleAction(action: InstructionAction) {
    }

    /**
     * Each call starts a new collection in viewModelScope, so repeated calls run the use case
     * again instead of joining a running one.
     */
    fun resetQuietAlarm() {
        alarmDataSource?.userGroupId?.let { userGroupId ->
            stopAlarmUseCase(userGroupId)
                .onStart {
                    emitLoading(loading = true)
                }
                .onEach { result ->
                    result.fold(
                        fnL = { failure ->
                            emitFailure(failure)
                        },
                        fnR = {
                            emitState(
                                currentState.copy(
                                    stage = InstructionStage.StopAlarmSuccess
                                )
                            )
                        }
                    )
                }
                .onCompletion {
                    // onCompletion runs after success, an error or cancellation of viewModelScope,
                    // so the loading flag set in onStart is cleared on every path.
                    emitLoading(loading = false)
                }
                .launchIn(viewModelScope)
        }
    }
}
