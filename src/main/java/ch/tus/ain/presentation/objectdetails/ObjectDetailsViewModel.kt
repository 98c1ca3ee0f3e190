/*
 * Backs an object details screen: it loads an object's details and then its revision notice,
 * acknowledges alarms, reports interventions, and creates or joins a conference call for an alarm
 * signal. Each operation collects a use-case flow in viewModelScope, turns failures into
 * emitFailure and results into an ObjectDetailsState tagged with a stage. A conference request
 * first checks the conference status, then creates a call, checks once more after five seconds, or
 * joins members. Its spinner runs on a separate progressFlow, which after a success stays visible
 * for up to a minute unless cancelDelayAndDismissProgress hides it earlier. Revision results and
 * details successes increase forceUpdateState, so each one yields a state that differs from the
 * last.
 */
package ch.tus.ain.presentation.objectdetails

import androidx.lifecycle.viewModelScope

import ch.tus.ain.R
import ch.tus.ain.arch.mvvm.BaseViewModel
import ch.tus.ain.common.Konst
import ch.tus.ain.data.remote.dto.conference.GetConfMembersResponse
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.model.conferencecall.SelectableConfMemberModel
import ch.tus.ain.domain.model.objectdata.AlarmDataSource
import ch.tus.ain.domain.model.objectdata.Objekt
import ch.tus.ain.domain.model.objectdata.ConferenceStatus
import ch.tus.ain.domain.model.revision.RevisionModel
import ch.tus.ain.domain.repository.conference.ConferenceTracker
import ch.tus.ain.domain.usecase.AcknowledgeAlarmUseCase
import ch.tus.ain.domain.usecase.CreateInterventionUseCase
import ch.tus.ain.domain.usecase.DeleteInterventionWarningUseCase
import ch.tus.ain.domain.usecase.GetObjectDetailsUseCase
import ch.tus.ain.domain.usecase.conference.CreateConferenceUseCase
import ch.tus.ain.domain.usecase.conference.GetConferenceMembersUseCase
import ch.tus.ain.domain.usecase.conference.JoinConferenceUseCase
import ch.tus.ain.domain.usecase.revision.GetObjectRevisionUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * The use cases are injected by Hilt; conferenceTracker is internal rather than private, so other
 * code in the module can reach the same tracker.
 */
@HiltViewModel
class ObjectDetailsViewModel @Inject constructor(
    private val getObjectDetailsUseCase: GetObjectDetailsUseCase,
    private val acknowledgeAlarmUseCase: AcknowledgeAlarmUseCase,
    private val createInterventionUseCase: CreateInterventionUseCase,
    private val deleteInterventionWarningUseCase: DeleteInterventionWarningUseCase,
    private val createConferenceUseCase: CreateConferenceUseCase,
    private val joinConferenceUseCase: JoinConferenceUseCase,
    private val checkConferenceStatusUseCase: GetConferenceMembersUseCase,
    internal val conferenceTracker: ConferenceTracker,
    private val getObjectRevisionUseCase: GetObjectRevisionUseCase
) :
    BaseViewModel<ObjectDetailsState, ObjectDetailsAction>() {

    override fun provideInitialState(): ObjectDetailsState {
        return ObjectDetailsState()
    }

    /**
     * Only two actions are routed here. CreateConference starts the status check with retryTime 0,
     * which is what makes that first check show the spinner.
     */
    override fun handleAction(action: ObjectDetailsAction) {
        when (action) {
            is ObjectDetailsAction.CallGetObjectDetailsAPI -> {
                getObjectDetails(action.objectId)
            }
            is ObjectDetailsAction.CreateConference -> {
                // Checks the conference status before starting
                checkConferenceStatusBeforeStarting(action, 0)
            }
        }
    }

    /**
     * Holds the most recent successful details result and is replaced on each success; it stays
     * null until the first one arrives.
     */
    var objectDetails: Objekt? = null
    private val progressFlow = MutableSharedFlow<Boolean>()
    /**
     * Guards against overlapping detail loads. It is set in onStart and cleared in onCompletion,
     * so a request made while one is running is dropped, not queued.
     */
    var isCallingAPI = false

    /**
     * Exposing function to the outer class
     */
    val progressObserver: SharedFlow<Boolean>
        get() = progressFlow.asSharedFlow()


    private fun getObjectDetails(objectId: Int) {
        if (isCallingAPI) return
        getObjectDetailsUseCase.invoke(objectId)
            .onStart {
                isCallingAPI = true
                emitLoading(true)
            }.onEach {
                it.fold(
                    { failure ->
                        emitFailure(failure)
                    }, { onSuccess ->
                        objectDetails = onSuccess
                        // The stored object prepares its derived info before the success state is
                        // emitted, so the UI reads it already prepared.
                        objectDetails?.generateInfoForObjectDetails()
                        // forceUpdateState is increased (for example 3 becomes 4), so two
                        // successive successes for the same objectId still produce unequal states.
                        emitState(
                            currentState.copy(
                                stage = ObjectDetailsUiStage.GetObjectDetailsAPISuccess,
                                objectId = objectId,
                                forceUpdateState = currentState.forceUpdateState + 1
                            )
                        )
                    }
                )
            }.onCompletion {
                emitLoading(false)
                isCallingAPI = false
                // The revision lookup runs from onCompletion, so it follows every details load,
                // whether the load failed or succeeded.
                getObjectRevisionInfo(objectId)
            }.launchIn(viewModelScope)
    }

    /**
     * Call api createConferenceCall
     */
    internal fun doActionCreateConferenceCall(action: ObjectDetailsAction.CreateConference) {
        val signalId = action.signalId
        val params = CreateConferenceUseCase.Params(getParamsCreateConference(action.membersConferenceCall))
        // A local flag is set in onEach and read in onCompletion, because onCompletion itself
        // cannot tell a success from a failure.
        var isSuccess = false
        createConferenceUseCase.invoke(
            signalId,
            params
        )
            .onStart {
                emitProgress(true)
            }.onEach {
                it.fold(
                    { failure ->
                        emitProgress(false)
                        // On failure the spinner is hidden at once; on success it is left showing
                        // for the delayed dismissal below.
                        emitFailure(failure)
                    }, { onSuccess ->
                        isSuccess = true
                        conferenceTracker.setCreatedCallTracking(signalId.toString())
                        // A fresh ObjectDetailsState is built rather than a copy, so fields not
                        // passed here, such as objectId and forceUpdateState, go back to their
                        // defaults.
                        emitState(ObjectDetailsState(
                            stage = ObjectDetailsUiStage.CreateConferenceSuccess,
                            signalId = signalId,
                            memberConferenceCall = action.membersConferenceCall
                        ))
                    })
            }.onCompletion {
                // dismissProgressJob is overwritten with the new timer;
                // cancelDelayAndDismissProgress works on whichever job it holds at the time.
                if (isSuccess) {
                    dismissProgressJob = emitDelayBeforeDismissProgress()
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Checks the conference status before creating or joining one.
     */
    private fun checkConferenceStatusBeforeStarting(action: ObjectDetailsAction.CreateConference, retryTime: Int) {
        val signalId = action.signalId
        val params = GetConferenceMembersUseCase.Params(1)
        checkConferenceStatusUseCase.invoke(signalId, params).onStart {
            // The first check turns the spinner on. The retry instead waits five seconds before
            // the request, with the spinner still showing from the first pass.
            if (retryTime == 0) emitProgress(true) else delay(5000L)
        }.onEach {
            // Any failure, whatever its content, is reported as the same not-permitted message
            // with code 0.
            it.fold({
                emitProgress(false)
                emitFailure(Failure.ServerError(0, UserPreferencesRepository.context.getString(R.string.CC_IS_NOT_PERMITTED)))
            }, { onSuccess ->
                when {
                    // The current conference is active, processing join conference or re-create conference call
                    onSuccess.status == ConferenceStatus.CC_IS_GOING_ON.value -> {
                        // A running conference leads either to one more status check or to joining
                        // members.
                        processConferenceGoingOn(onSuccess, action, retryTime)
                    }
                    // Conference is ended, we can create conference again
                    onSuccess.status == ConferenceStatus.CC_ENDED.value -> {
                        // An ended conference lets a new call be created, and this also holds on
                        // the retry pass.
                        doActionCreateConferenceCall(action)
                    }
                    // Cannot start conference for this alarm
                    else -> {
                        emitProgress(false)
                        emitFailure(Failure.ServerError(0, UserPreferencesRepository.context.getString(R.string.CC_IS_NOT_PERMITTED)))
                    }
                }
            })
        }.launchIn(viewModelScope)
    }

    /**
     * Case Main conference is active.
     */
    internal fun processConferenceGoingOn(
        response: GetConfMembersResponse,
        action: ObjectDetailsAction.CreateConference,
        retryTime: Int
    ) {
        // Active main conference but at most one member online:
        // check the status once more after 5 seconds, otherwise join the members.
        val users = response.users
        // Online members are counted only when more than one user is listed. Users [A online, B
        // offline, C online] give 2, while a single user, an empty list or null give 0.
        val numMembersOnline = if (users != null && users.size > 1) users.count { it.online } else 0
        // On the first pass, one or no member online triggers a single re-check with retryTime 1.
        // On that re-check, a conference that is still running is joined whatever the count.
        if (retryTime == 0 && numMembersOnline <= 1) {
            checkConferenceStatusBeforeStarting(action, 1)
        } else {
            doActionJoinMember(action)
        }
    }

    /**
     * Get list users need to be called with current user
     */
    private fun getParamsCreateConference(membersConferenceCall: ArrayList<SelectableConfMemberModel>): ArrayList<Int> {
        // Builds the member ids plus the current user. Members [5, 7] with user 9 give [5, 7, 9],
        // and with user 7 give [5, 7]. Duplicates among the members are kept.
        val users = ArrayList<Int>()
        val currentUser = UserPreferencesRepository.userId
        for (member in membersConferenceCall) {
            users.add(member.id)
        }
        if (!users.contains(currentUser)) {
            users.add(currentUser)
        }
        return users
    }

    /**
     * Join the members to the running conference call.
     */
    private fun doActionJoinMember(action: ObjectDetailsAction.CreateConference) {
        val signalId = action.signalId
        // Joining sends the same id list that creation would send.
        val params = JoinConferenceUseCase.Params(getParamsCreateConference(action.membersConferenceCall))
        var isJoinCCSuccess = false
        joinConferenceUseCase.invoke(signalId, params).onStart {
            emitProgress(true)
        }.onEach {
            it.fold({
                emitProgress(false)
                emitFailure(it)
            }, {
                isJoinCCSuccess = true
                conferenceTracker.setCreatedCallTracking(signalId.toString())
                // This fresh state also resets other fields and carries no member list, unlike the
                // create-success state.
                emitState(
                    ObjectDetailsState(
                        stage = ObjectDetailsUiStage.JoinMemberSuccess,
                        signalId = signalId
                    )
                )
            })
        }.onCompletion {
            if (isJoinCCSuccess) {
                dismissProgressJob = emitDelayBeforeDismissProgress()
            }
        }.launchIn(viewModelScope)
    }


    /**
     * Hide the progress after one minute unless it is cancelled before.
     */
    internal var dismissProgressJob: Job? = null
    /**
     * Starts a one-minute timer. When it runs out it clears the job reference and emits false
     * directly on progressFlow.
     */
    internal fun emitDelayBeforeDismissProgress(): Job {
        return viewModelScope.launch {
            delay(60 * 1000)
            if (isActive) {
                dismissProgressJob = null
                progressFlow.emit(false)
            }
        }
    }

    /**
     * Acts only while a dismissal timer is pending. It cancels the timer and hides the spinner,
     * and with no pending timer it emits nothing.
     */
    fun cancelDelayAndDismissProgress() {
        dismissProgressJob?.let {
            it.cancel()
            dismissProgressJob = null
            emitProgress(false)
        }
    }

    /**
     * Emit showing/hiding progress bar from any place
     */
    internal fun emitProgress(isProgressing: Boolean) {
        // Emission is launched because emit suspends and callers here are not suspending. The flow
        // has no replay, so a value emitted while nothing collects is lost.
        viewModelScope.launch {
            progressFlow.emit(isProgressing)
        }
    }

    /**
     * Call acknowledge alarm
     */
    fun acknowledgeAlarm(indexArrayAlarmViews: Int, alarmDataSource: AlarmDataSource) {
        // Alarms without a signal id return without any loading, state or failure emission.
        val signalId = alarmDataSource.signalId ?: return
        acknowledgeAlarmUseCase.invoke(signalId)
            .onStart { emitLoading(true) }
            .onEach {
                it.fold({
                    emitFailure(it)
                }, {
                    // The passed alarm object is changed in place, and indexArrayAlarmViews tells
                    // the UI which alarm view to refresh.
                    alarmDataSource.acknowledged = true
                    emitState(
                        currentState.copy(
                            stage = ObjectDetailsUiStage.AcknowledgeAlarmSuccess,
                            indexArrayAlarmViews = indexArrayAlarmViews
                        )
                    )
                })
            }
            .onCompletion { emitLoading(false) }
            .launchIn(viewModelScope)
    }

    /**
     * Call api call Intervention incident
     * @param alarmId
     */
    fun createInterventionIncident(alarmId: Int) {
        // Only the loading indicator and failures become visible here; a success emits no state.
        createInterventionUseCase.invoke(alarmId).onStart { emitLoading(true) }
            .onEach {
                it.fold({ failure ->
                    emitFailure(failure)
                }, { onSuccess ->

                })
            }.onCompletion { emitLoading(false) }.launchIn(viewModelScope)
    }

    /**
     * Delete the intervention warning of the current user
     * @param alarmId
     */
    fun deleteInterventionWarning(alarmId: Int?) {
        // Returns silently when alarmId or the session's userId is null.
        alarmId ?: return
        val userId = UserPreferencesRepository.userSession?.userId ?: return
        // The flow is only launched; its result and failures are not looked at.
        deleteInterventionWarningUseCase.invoke(userId, alarmId).launchIn(viewModelScope)
    }

    /**
     * Revision
     */
    var revisionTitle: String? = null
        private set
    var revisionText: String? = null
        private set

    fun getObjectRevisionInfo(objectId: Int) {
        getObjectRevisionUseCase.invoke(objectId).onStart {
        }.onEach {
            // A failed lookup is handled like a missing revision, which clears any earlier title
            // and text.
            it.fold({
                processRevision(null)
            }, {
                processRevision(it)
            })

        }.launchIn(viewModelScope)
    }

    internal fun processRevision(revisionModel: RevisionModel?) {
        // A missing model or a null status counts as 0, which clears the notice.
        val revisionStatus = revisionModel?.status ?: 0
        if (revisionStatus == 0) {
            revisionTitle = null
            revisionText = null
        } else {
            // A nonzero status with a null message leaves the previous title and text as they
            // were.
            revisionModel?.message?.let { message ->
                when (UserPreferencesRepository.getDeviceLanguage()) {
                    Konst.CODE_LANGUAGE_GERMANY -> {
                        if (Konst.isHekatron) {
                            revisionTitle = message.dh.title
                            revisionText = message.dh.text
                        } else {
                            revisionTitle = message.de.title
                            revisionText = message.de.text
                        }
                    }
                    Konst.CODE_LANGUAGE_FRENCH -> {
                        revisionTitle = message.fr.title
                        revisionText = message.fr.text
                    }
                    Konst.CODE_LANGUAGE_ITALIAN -> {
                        revisionTitle = message.it.title
                        revisionText = message.it.text
                    }
                    else -> {
                        revisionTitle = message.de.title
                        revisionText = message.de.text
                    }
                }
            }
        }
        // The state is emitted in every case, including when the notice was cleared, and
        // forceUpdateState is increased so that observers see a change.
        emitState(
            currentState.copy(
                stage = ObjectDetailsUiStage.GetObjectRevisionSuccess,
                forceUpdateState = currentState.forceUpdateState + 1
            )
        )
    }
}
