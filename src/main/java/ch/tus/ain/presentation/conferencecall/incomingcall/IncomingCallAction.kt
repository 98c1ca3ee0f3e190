package ch.tus.ain.presentation.conferencecall.incomingcall

import android.content.Context
import ch.tus.ain.arch.mvvm.Action
import com.twilio.voice.CallInvite
import com.twilio.voice.CancelledCallInvite

/**
 * Sealed class representing the actions on incoming conference calls.
 *
 * Each [Action] here represents a UI action that can be performed and processed, such as:
 * participation, refusal, and cancellation from call initiator.
 */
internal sealed class IncomingCallAction : Action {

    /**
     * An incoming call was received in the device.
     * This action processes the incoming call and notifies UI of the update.
     * @property callInvite The [CallInvite] object provided by Twilio intended to
     * establish a call connection.
     */
    class ReceiveCall(val callInvite: CallInvite): IncomingCallAction()

    /** The UI action of participating in an incoming conference call. */
    object AcceptCall : IncomingCallAction()

    /**
     * The UI action of rejecting an incoming conference call.
     * @property context The [Context] necessary to execute rejection of incoming call.
     */
    class RejectCall(val context: Context): IncomingCallAction()

    /**
     * The broadcast signal confirming that the incoming call has been cancelled by call initiator.
     * @property cancelledCallInvite The [CancelledCallInvite] object sent by the call initiator.
     */
    class CancelCall(val cancelledCallInvite: CancelledCallInvite): IncomingCallAction()

    /** Action signalling that the user is done with the UI, so ringing and tracking are cleaned up. */
    object Destroy : IncomingCallAction()
}
