/*
 * Defines the states the conference call screen can be put in, from Initiation and Loading,
 * through member invitation, member status updates and loaded members, to OnCallConnected and
 * Quit. The data-carrying states hold the members or PubNub registration data to render.
 */
package ch.tus.ain.presentation.conferencecall

import ch.tus.ain.arch.mvvm.State
import ch.tus.ain.data.remote.dto.conference.ConferenceMemberModel
import ch.tus.ain.data.remote.dto.conference.GetConfMembersModel
import ch.tus.ain.domain.model.conferencecall.BackupPubNubRegisterModel
import ch.tus.ain.domain.model.conferencecall.SelectableConfMemberModel

/**
 * Common State Class for maintaining state of the screen
 */
sealed class ConferenceCallState : State {
    object Initiation : ConferenceCallState()
    object Loading : ConferenceCallState()
    class ShowInvitationScreen(val signalId:Int, val members:ArrayList<SelectableConfMemberModel>) : ConferenceCallState()
    class UpdateConfMemberStatus(val updatedConfMember: ConferenceMemberModel):ConferenceCallState()
    object InviteMembersSuccess : ConferenceCallState()
    /**
     * confMembersModel defaults to null, so this state can be emitted without any member data.
     */
    class LoadConfMembersSuccess(val confMembersModel: GetConfMembersModel?=null) : ConferenceCallState()
    /**
     * data is nullable, so this state can be emitted with no registration model.
     */
    class RegisterPubNub(val data: BackupPubNubRegisterModel?):ConferenceCallState()
    object OnCallConnected:ConferenceCallState()
    object Quit:ConferenceCallState()
}
