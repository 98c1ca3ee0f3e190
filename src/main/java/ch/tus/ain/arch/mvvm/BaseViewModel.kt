/*
 * Holds a screen's state in a StateFlow and pushes loading flags, failures and events through
 * separate SharedFlows, each exposed read-only. Subclasses supply the initial state, handle
 * actions and call the emit functions. State is set synchronously, while the other values are
 * emitted from coroutines in viewModelScope.
 */
package ch.tus.ain.arch.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.tus.ain.domain.exception.Failure
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel<S : State, A : Action> : ViewModel() {

    /**
     * Lazy, so provideInitialState runs on first access rather than during base construction, when
     * subclass properties are not yet initialised.
     */
    private val stateFlow by lazy {
        MutableStateFlow(provideInitialState())
    }

    /**
     * There is no replay or buffer, so a value emitted while nothing collects is lost, and emit
     * waits until the current collectors take it.
     */
    private val loadingFlow = MutableSharedFlow<Boolean>()
    private val failureFlow = MutableSharedFlow<Failure>()
    private val eventFlow = MutableSharedFlow<Event>()

    abstract fun handleAction(action: A)

    val stateObserver: StateFlow<S>
        get() = stateFlow.asStateFlow()

    val currentState: S
        get() = stateFlow.value

    val loadingObserver: SharedFlow<Boolean>
        get() = loadingFlow.asSharedFlow()

    val failureObserver: SharedFlow<Failure>
        get() = failureFlow.asSharedFlow()

    val eventObserver: SharedFlow<Event>
        get() = eventFlow.asSharedFlow()

    abstract fun provideInitialState(): S

    fun emitState(newState: S) {
        // StateFlow compares values with equals, so a state equal to the current one is not
        // delivered again.
        stateFlow.value = newState
    }

    fun emitLoading(loading: Boolean) {
        viewModelScope.launch {
            loadingFlow.emit(loading)
        }
    }

    fun emitFailure(failure: Failure) {
        viewModelScope.launch {
            failureFlow.emit(failure)
        }
    }

    fun emitEvent(event: Event) {
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }
}
