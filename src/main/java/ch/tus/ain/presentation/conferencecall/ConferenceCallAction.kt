/*
 * Lists the events the conference call screen can dispatch as Action values: sending digits,
 * remote conference messages, loading and inviting members, accepting, cancelling and ending
 * Twilio calls, and registering for PubNub. The object cases carry no data, while the class cases
 * carry the invite, signal id or member list that the handling code needs.
 */
package ch.tus.ain.presentation.conferencecall

import ch.tus.ain.arch.mvvm.Action
import ch.tus.ain.data.remote.dto.conference.ConferenceMessageDto
import ch.tus.ain.domain.model.conferencecall.SelectableConfMemberModel
import com.twilio.voice.CallInvite
import com.twilio.voice.CancelledCallInvite

sealed class ConferenceCallAction : Action {

    class SendDigits(val digits: String) : ConferenceCallAction()

    class ReceiveCallRemoteMessage(val event: ConferenceMessageDto) : ConferenceCallAction()

    class LoadConferenceMembersCall(val signalId: Int) : ConferenceCallAction()

    object EndCall : ConferenceCallAction()

    object Initialize : ConferenceCallAction()

    /**
     * notificationId is nullable, and isInitiatorCC matches the flag that
     * ConferenceHandler.acceptCall takes to preset the key-1 state.
     */
    class AcceptCall(val callInvite: CallInvite, val notificationId:Int?, val isInitiatorCC: Boolean) :
        ConferenceCallAction()

    /**
     * Unlike AcceptCall, this case carries no initiator flag.
     */
    class AcceptNewCall(val callInvite: CallInvite, val notificationId:Int?) :
        ConferenceCallAction()


    class CancelCall(val cancelledCallInvite: CancelledCallInvite) : ConferenceCallAction()

    object GetConferenceOfflineUsers:ConferenceCallAction()

    class InviteMembers(val signalId: Int, val members:ArrayList<SelectableConfMemberModel>):ConferenceCallAction()

    /**
     * Wraps a complete LoadConferenceMembersCall action rather than a bare signal id.
     */
    class RegisterPubNub(val loadMembersAction : LoadConferenceMembersCall):ConferenceCallAction()
}
