/*
 * Backs a screen that acts on one flippering item, which callers must set in flipperingData before
 * calling the other methods. canSuppressFlipper decides whether suppression is offered.
 * getObjectFromObjectIdToUpdateLocationInstaller fetches the installer location at most once.
 * acceptFlippering picks between suppressing and deleting a suppression by signal id. Each
 * use-case flow raises loading on start, clears it on completion, routes failures to emitFailure
 * and, on success, emits a state.
 */
package ch.tus.ain.presentation.singleflippering

import androidx.lifecycle.viewModelScope

import ch.tus.ain.arch.mvvm.BaseViewModel
import ch.tus.ain.domain.model.objectdata.FlipperingDataSource
import ch.tus.ain.domain.model.objectdata.LocationDataSource
import ch.tus.ain.domain.usecase.DeleteSuppressionUseCase
import ch.tus.ain.domain.usecase.GetObjectDetailsWithOnlyLocationUseCase
import ch.tus.ain.domain.usecase.SuppressFlipperingUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class SingleFlipperingViewModel @Inject constructor(
    private val getObjectDetailsUseCase: GetObjectDetailsWithOnlyLocationUseCase,
    private val suppressFlipperingUseCase: SuppressFlipperingUseCase,
    private val deleteSuppressionUseCase: DeleteSuppressionUseCase
) : BaseViewModel<SingleFlipperingState, SingleFlipperingAction>() {
    var flipperingData: FlipperingDataSource? = null
    var locationInstaller: LocationDataSource? = null
    var isFromLogin: Boolean = false

    /**
     * With no item, the result is true only when not from login. A detected item gives true unless
     * it is fast. Any other item gives true unless from login.
     */
    fun canSuppressFlipper(): Boolean {
        flipperingData?.let {
            return if (it.isDetectedFlippering()) {
                !it.isFastFlippering()
            } else {
                !isFromLogin
            }
        }
        return false == isFromLogin
    }

    fun getObjectFromObjectIdToUpdateLocationInstaller() {
        // Once the location is known, no request is sent again.
        if (locationInstaller != null) return
        flipperingData?.objectId?.let { objectId ->
            getObjectDetailsUseCase(objectId)
                .onStart { emitLoading(true) }
                .onEach { resultOf ->
                    resultOf.fold(::emitFailure) {
                        locationInstaller = it.getInstallerInfo()
                        // Re-emits the unchanged state so that observers read the newly set
                        // locationInstaller.
                        emitState(currentState)
                    }
                }
                .onCompletion { emitLoading(false) }
                .launchIn(viewModelScope)
        }
    }

    fun acceptFlippering() {
        // Uses id when signalId is null; with no item, nothing runs.
        flipperingData?.let { item -> item.signalId ?: item.id }?.let { signalId ->
            if (flipperingData?.isDetectedFlippering() == true && !(flipperingData?.isFastFlippering() ?: false)) {
                suppressFlipperingBySignalId(signalId)
            } else if (flipperingData?.isActivatedFlippering() == true) {
                deactivatedSuppressionBySignalId(signalId)
            }
        }
    }

    private fun suppressFlipperingBySignalId(signalId: Int) {
        val params = SuppressFlipperingUseCase.Params(arrayListOf(signalId))
        suppressFlipperingUseCase(params)
            .onStart { emitLoading(true) }
            .onEach { resultOf ->
                resultOf.fold(::emitFailure) {
                    // The stage is passed as the first positional argument of copy.
                    emitState(currentState.copy(SingleFlipperingStage.SuppressFlipperingSuccess))
                }
            }
            .onCompletion { emitLoading(false) }
            .launchIn(viewModelScope)
    }

    private fun deactivatedSuppressionBySignalId(signalId: Int) {
        deleteSuppressionUseCase(arrayListOf(signalId))
            .onStart { emitLoading(true) }
            .onEach { resultOf ->
                resultOf.fold(::emitFailure) {
                    emitState(currentState.copy(SingleFlipperingStage.DeleteSuppressionSuccess))
                }
            }
            .onCompletion { emitLoading(false) }
            .launchIn(viewModelScope)
    }

    override fun provideInitialState(): SingleFlipperingState = SingleFlipperingState()
    override fun handleAction(action: SingleFlipperingAction) {
        // no actions to handle
    }
}
