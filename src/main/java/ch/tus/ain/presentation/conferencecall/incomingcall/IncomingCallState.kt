package ch.tus.ain.presentation.conferencecall.incomingcall

import ch.tus.ain.arch.mvvm.State
import com.twilio.voice.CallInvite

/**
 * Sealed class representing various states of the incoming conference call processing.
 *
 * Each [State] here is fundamental for determining or informing the actual UI or useful for
 * further logic processing.
 */
internal sealed class IncomingCallState: State {

    /** The initial state of the [IncomingCallViewModel]. */
    object Initiation : IncomingCallState()

    /**
     * Presentation of the incoming call.
     * @property alarmName The name of the alarm.
     * @property objectID The ID of the object.
     */
    class Presentation(val alarmName: String, val objectID: String) : IncomingCallState()

    /**
     * State indicating the user accepted the call and the presentation of this call is
     * stopped. It should then continue with the actual conference call UI.
     * @property callInvite The confirmed [CallInvite] object for further progression using Twilio.
     */
    class Acceptance(val callInvite: CallInvite) : IncomingCallState()

    /**
     * State of declining the call or the call being cancelled by the call initiator.
     * Renders the need for dismissing call UI.
     */
    object Quit: IncomingCallState()
}
