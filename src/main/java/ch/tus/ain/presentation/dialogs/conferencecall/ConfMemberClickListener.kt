/*
 * Callback that receives a conference member after its selection state changes.
 */
package ch.tus.ain.presentation.dialogs.conferencecall

import ch.tus.ain.domain.model.conferencecall.SelectableConfMemberModel

interface ConfMemberClickListener {
    fun onClickMemberCC(memberConferenceCall: SelectableConfMemberModel)
}
