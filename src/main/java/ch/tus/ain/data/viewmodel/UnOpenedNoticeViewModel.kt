/*
 * Stores and reads back one unopened notice. Save actions hand the notice to a use case, and
 * Retrieve actions collect another use case's flow and emit the result as state. Both flows run in
 * viewModelScope, so they stop when the view model is cleared.
 */
package ch.tus.ain.data.viewmodel

import androidx.lifecycle.viewModelScope

import ch.tus.ain.arch.mvvm.BaseViewModel
import ch.tus.ain.domain.usecase.notice.RetrieveUnOpenedNoticeUseCase
import ch.tus.ain.domain.usecase.notice.SaveUnOpenedNoticeUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UnOpenedNoticeViewModel @Inject constructor(
    private val saveUnOpenedNoticeUseCase: SaveUnOpenedNoticeUseCase,
    private val retrieveUnOpenedNoticeUseCase: RetrieveUnOpenedNoticeUseCase,
) : BaseViewModel<UnOpenedNoticeState, UnOpenedNoticeAction>() {

    /**
     * Screens see Initiation until a retrieve succeeds.
     */
    override fun provideInitialState(): UnOpenedNoticeState {
        return UnOpenedNoticeState.Initiation
    }

    override fun handleAction(action: UnOpenedNoticeAction) {
        when (action) {
            is UnOpenedNoticeAction.Save -> handleActionSave(action)
            is UnOpenedNoticeAction.Retrieve -> handleActionRetrieve()
        }
    }

    private fun handleActionSave(action: UnOpenedNoticeAction.Save) {
        // The save flow is collected only for its effect; its values never change the state.
        saveUnOpenedNoticeUseCase.invoke(action.notice).launchIn(viewModelScope)
    }

    private fun handleActionRetrieve() {
        // Each Retrieve starts a fresh collection, so repeated actions can emit the state more
        // than once.
        retrieveUnOpenedNoticeUseCase.invoke().onEach { either ->
            either.fold(
                {
                    // Failures are ignored; the state stays unchanged
                },
                { notice ->
                    emitState(UnOpenedNoticeState.Retrieve(notice))
                },
            )
        }.launchIn(viewModelScope)
    }
}
