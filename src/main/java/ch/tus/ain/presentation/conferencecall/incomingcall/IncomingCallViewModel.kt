package ch.tus.ain.presentation.conferencecall.incomingcall

import android.content.Context
import androidx.lifecycle.viewModelScope
import ch.tus.ain.domain.repository.conference.ConferenceManager
import ch.tus.ain.domain.repository.conference.ConferenceTracker
import ch.tus.ain.presentation.conferencecall.ConferenceSoundManager
import ch.tus.ain.presentation.conferencecall.base.CancellableCallViewModel
import com.twilio.voice.CallInvite
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * ViewModel responsible for managing the incoming conference call UI during call invite establishment.
 *
 * @constructor
 * @param conferenceManager The conference call manager responsible for handling call signaling and communication.
 * @param conferenceTracker The tracker used to monitor the status and management of created and incoming conference calls.
 */
internal class IncomingCallViewModel @Inject constructor(
    conferenceManager: ConferenceManager,
    private val conferenceTracker: ConferenceTracker,
) : CancellableCallViewModel<IncomingCallState, IncomingCallAction>(conferenceManager) {

    /**
     * Zero until the first invite is presented; isSameSignalId compares against its decimal
     * string, so before any invite it matches only "0".
     */
    private var currentSignalId: Int = 0
    private var callInvite: CallInvite? = null

    override fun provideInitialState(): IncomingCallState = IncomingCallState.Initiation

    override fun handleAction(action: IncomingCallAction) = when (action) {
        is IncomingCallAction.ReceiveCall -> handleActionReceiveCall(action.callInvite)
        is IncomingCallAction.AcceptCall -> handleActionAcceptCall()
        is IncomingCallAction.RejectCall -> handleActionRejectCall(action.context)
        is IncomingCallAction.CancelCall -> handleActionCancelCall(action.cancelledCallInvite)
        is IncomingCallAction.Destroy -> handleActionDestroy()
    }

    /**
     * Handles a new incoming call invitation based on the given [CallInvite].
     * Updates the state using [IncomingCallState.Presentation].
     * @param receivedCallInvite The [CallInvite] object received, containing information about the
     * incoming call.
     */
    private fun handleActionReceiveCall(receivedCallInvite: CallInvite) {
        viewModelScope.launch {
            // The invite is stored here and also published on IncomingCallActivity, so both hold
            // the same latest invite; a second ReceiveCall replaces both.
            callInvite = receivedCallInvite
            IncomingCallActivity.callInviteIncomingCall = receivedCallInvite
            // Ringing is restarted rather than started, so a newer invite replaces any ringing
            // already in progress.
            ConferenceSoundManager.restartRinging()
            present()
        }
    }

    /**
     * Processes the present state for the provided [callInvite] based on various extracted call invite details.
     * Emits a [IncomingCallState.Presentation] state.
     */
    private fun present() {
        val objectId = conferenceManager.extractObjectId(callInvite)
        val objectLabel = conferenceManager.extractAlarmLabel(callInvite)
        // The signal ID is refreshed for each presented invite, so isSameSignalId always checks
        // against the most recent invite.
        currentSignalId = conferenceManager.extractSignalId(callInvite)

        emitState(IncomingCallState.Presentation(objectLabel, objectId))
    }

    /**
     * Stops ringing and, if a call invite is present, emits an [IncomingCallState.Acceptance] state.
     */
    private fun handleActionAcceptCall() {
        viewModelScope.launch {
            ConferenceSoundManager.stopRinging()
            // Without a received invite, accepting only stops the ringing and no state is emitted,
            // so the screen stays as it is.
            callInvite?.let { receivedCallInvite ->
                emitState(IncomingCallState.Acceptance(receivedCallInvite))
            }
        }
    }

    /**
     * Handles the rejection of an incoming call by stopping the ringing, rejecting the call invite
     * and emitting an [IncomingCallState.Quit] state.
     * @param context The [Context] necessary for actually rejecting the call.
     */
    private fun handleActionRejectCall(context: Context) {
        viewModelScope.launch {
            ConferenceSoundManager.stopRinging()
            // Quit is emitted even when there is no invite to reject, so the screen still closes.
            callInvite?.reject(context)
            emitState(IncomingCallState.Quit)
        }
    }

    override fun hasThisCallCancelled(cancelledCallSignalId: String?): Boolean {
        // The match is decided by the tracker's incoming-call record, not by currentSignalId.
        return conferenceTracker.isOnIncomingCall(cancelledCallSignalId)
    }

    override fun onCallCancelled() {
        viewModelScope.launch {
            // Ringing is stopped before Quit so the sound does not outlast the dismissed screen.
            ConferenceSoundManager.stopRinging()
            emitState(IncomingCallState.Quit)
        }
    }

    /**
     * Stops the ringing and clears the incoming and created call tracking data.
     */
    private fun handleActionDestroy() {
        viewModelScope.launch {
            ConferenceSoundManager.stopRinging()
            // Both incoming and created call tracking are cleared, so a later cancellation for
            // this call is no longer matched by hasThisCallCancelled.
            conferenceTracker.clearIncomingCallTracking()
            conferenceTracker.clearCreatedCallTracking()
        }
    }

    /**
     * Checks if the given [signalId] matches the current tracked call invite signal ID.
     * @param signalId The signal ID to compare with the current signal ID.
     * @return `true` if the signal IDs match, `false` otherwise.
     */
    fun isSameSignalId(signalId: String?) : Boolean = (signalId == currentSignalId.toString())
}
