package ch.tus.ain.presentation.conferencecall.base

import androidx.lifecycle.viewModelScope
import ch.tus.ain.arch.mvvm.Action
import ch.tus.ain.arch.mvvm.BaseViewModel
import ch.tus.ain.arch.mvvm.State
import ch.tus.ain.domain.repository.conference.ConferenceManager
import com.twilio.voice.CancelledCallInvite
import kotlinx.coroutines.launch

/**
 * Base ViewModel for conference call screens that react to call cancellation.
 * Handles call cancellation and notifies subclasses when their call has been cancelled.
 *
 * @param S State type for this ViewModel.
 * @param A Action type for this ViewModel.
 */
abstract class CancellableCallViewModel<S : State, A : Action>(
    protected val conferenceManager: ConferenceManager,
) : BaseViewModel<S, A>() {

    /**
     * Handles the cancellation of a call invite.
     * Checks if the call belongs to this UI and calls [onCallCancelled] if so.
     * @param cancelledCallInvite the call invite that has been cancelled to be processed.
     */
    protected fun handleActionCancelCall(cancelledCallInvite: CancelledCallInvite) {
        // The signal ID is extracted inside the coroutine, so the check and the callback run
        // asynchronously after this method returns, not before the next action is handled.
        viewModelScope.launch {
            val cancelledCallSignalIdStr = conferenceManager.extractSignalIdStr(cancelledCallInvite)
            // Every open call screen receives the same broadcast, so each subclass decides whether
            // the cancelled invite is its own; when it is not, nothing happens.
            if (hasThisCallCancelled(cancelledCallSignalIdStr)) {
                onCallCancelled()
            }
        }
    }

    /**
     * Checks whether this call UI should react to the cancellation.
     * @param cancelledCallSignalId the unique ID of the cancelled call
     * @return true if this call UI is responsible for reacting, false otherwise.
     */
    protected abstract fun hasThisCallCancelled(cancelledCallSignalId: String?): Boolean

    /**
     * Reacts to the cancellation of this call, e.g. by indicating that the UI for this ViewModel
     * should be closed.
     */
    protected abstract fun onCallCancelled()
}
