/*
 * Defines the requests the object-details screen sends its view model: fetch one object by id, or
 * start a conference with selected members for a signal.
 */
package ch.tus.ain.presentation.objectdetails

import ch.tus.ain.arch.mvvm.Action
import ch.tus.ain.domain.model.conferencecall.SelectableConfMemberModel

sealed class ObjectDetailsAction : Action {
    class CallGetObjectDetailsAPI(val objectId: Int) : ObjectDetailsAction()
    class CreateConference(
        val membersConferenceCall: ArrayList<SelectableConfMemberModel>,
        val signalId: Int
    ) : ObjectDetailsAction()
}
