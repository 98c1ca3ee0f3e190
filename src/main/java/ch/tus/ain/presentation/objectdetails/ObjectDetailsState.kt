package ch.tus.ain.presentation.objectdetails

import ch.tus.ain.arch.mvvm.State
import ch.tus.ain.domain.model.conferencecall.SelectableConfMemberModel

/**
 * Represents the state of the object details screen
 */
data class ObjectDetailsState(
    val stage: ObjectDetailsUiStage = ObjectDetailsUiStage.Initial,
    val objectId: Int = 0,
    val forceUpdateState: Long = 0L,
    val indexArrayAlarmViews: Int = 0,
    val memberConferenceCall: ArrayList<SelectableConfMemberModel>? = null,
    val signalId: Int? = null
) : State
