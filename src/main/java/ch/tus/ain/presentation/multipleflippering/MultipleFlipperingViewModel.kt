/*
 * Holds the user's chosen flippering entries and sends their ids to a suppress use case. The
 * outcome is reported through the base view model as loading, failure or a SuppressSuccess stage.
 * Callers set the detection flags and build the selection with the add and remove calls before
 * calling suppressFlipperingBySignalId.
 */
package ch.tus.ain.presentation.multipleflippering

import androidx.lifecycle.viewModelScope
import ch.tus.ain.arch.mvvm.BaseViewModel
import ch.tus.ain.domain.model.objectdata.FlipperingDataSource
import ch.tus.ain.domain.usecase.SuppressFlipperingUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class MultipleFlipperingViewModel @Inject constructor(
    private val suppressFlipperingUseCase: SuppressFlipperingUseCase,
) :
    BaseViewModel<MultipleFlipperingState, MultipleFlipperingAction>() {
    var isFastFlippering: Boolean = false
    var flipperingList: ArrayList<FlipperingDataSource>? = null
    var isDetectedFlippering: Boolean = false
    private val selectedFlippering = ArrayList<FlipperingDataSource>()

    override fun provideInitialState() = MultipleFlipperingState()

    override fun handleAction(action: MultipleFlipperingAction) {
    }

    /**
     * Reduces to detected and not fast: detected with fast gives false, detected without fast
     * gives true, and undetected gives false whatever the fast flag is.
     */
    fun canSuppressFlipper(): Boolean {
        val isDetected = isDetectedFlippering
        return isDetected && !(isDetected && isFastFlippering)
    }

    fun addSelectedFlipper(flipperData: FlipperingDataSource) {
        selectedFlippering.add(flipperData)
    }

    fun removeSelectedFlipper(flipperData: FlipperingDataSource) {
        // Drops every entry equal to the argument, so a flipper added twice is fully unselected by
        // one call.
        selectedFlippering.removeAll { it == flipperData }
    }

    fun isNoSelectedFlippering(): Boolean {
        return selectedFlippering.isEmpty()
    }

    fun suppressFlipperingBySignalId() {
        val signalIdList = ArrayList<Int>()
        // Each entry contributes its signalId, or its id when signalId is null; an entry with both
        // null adds nothing.
        selectedFlippering.forEach {
            it.signalId?.let { id ->
                signalIdList.add(id)
            } ?: run {
                it.id?.let { id ->
                    signalIdList.add(id)
                }
            }
        }
        // With no usable ids the use case is not called and no loading state is emitted.
        if (signalIdList.isEmpty()) return
        suppressFlipperingUseCase(SuppressFlipperingUseCase.Params(signalIdList))
            .onStart {
                emitLoading(true)
            }.onEach {
                it.fold(
                    { error -> emitFailure(error) },
                    {
                        emitState(currentState.copy(MultipleFlipperingStage.SuppressSuccess))
                    },
                )
            }.onCompletion {
                emitLoading(false)
            }.launchIn(viewModelScope)
    }
}
