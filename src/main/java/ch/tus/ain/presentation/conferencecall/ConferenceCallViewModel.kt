package ch.tus.ain.presentation.conferencecall

import androidx.lifecycle.viewModelScope
import ch.tus.ain.common.utils.ToastUtils
import ch.tus.ain.data.remote.dto.conference.ConferenceMemberModel
import ch.tus.ain.data.remote.dto.conference.ConferenceStatusType
import ch.tus.ain.data.remote.dto.conference.GetConfMembersResponse
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.domain.exception.SessionTimeout
import ch.tus.ain.domain.repository.conference.ConferenceManager
import ch.tus.ain.domain.repository.conference.ConferenceTracker
import ch.tus.ain.domain.usecase.LoginUseCase
import ch.tus.ain.domain.usecase.conference.GetConferenceMembersUseCase
import ch.tus.ain.domain.usecase.conference.JoinConferenceUseCase
import ch.tus.ain.domain.usecase.pubnub.GetBackupPubNubDataUseCase
import ch.tus.ain.presentation.conferencecall.base.CancellableCallViewModel
import com.twilio.voice.CallInvite
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Manager of conference call ui screen
 *
 * @param conferenceManager extracts call signal ids and removes call notifications
 * @property conferenceTracker tracks the signal ids of ongoing calls
 * @param loginUseCase use to refresh token when it expired
 * @param getMembersUserCase handle load members available on conference call and offline contact
 * @param getBackupPubNubDataUseCase use to get back up pub nub data
 * @param joinConferenceUseCase use to invite offline contact to join conference call.
 */
class ConferenceCallViewModel @Inject constructor(
    conferenceManager: ConferenceManager,
    private val conferenceTracker: ConferenceTracker,
    private val conferenceHandler: ConferenceHandler,
    private val loginUseCase: LoginUseCase,
    private val getMembersUserCase: GetConferenceMembersUseCase,
    private val getBackupPubNubDataUseCase: GetBackupPubNubDataUseCase,
    private val joinConferenceUseCase: JoinConferenceUseCase
) : CancellableCallViewModel<ConferenceCallState, ConferenceCallAction>(conferenceManager),
    CallListener {

    /**
     * Set while conference members are being loaded, so that loads do not overlap.
     */
    internal var isLoading = false

    /**
     * Store call invite value. It will be null except:
     *  when we user accept call from notification while the different call are currently running,
     *  we temporary store call invite waiting previous call end.
     */
    private var newCallInvite: NewCallInvite? = null

    /**
     * Check whether the signal id of this call is tracked as the ongoing call.
     *
     * @param callInvite
     * @return true if the call is the ongoing one, false if not.
     */
    fun isSignalIdOnOngoingCall(callInvite: CallInvite): Boolean {
        // The int signal id is compared as a string, since the tracker keeps ids as strings.
        val signalId = conferenceManager.extractSignalIdIntValue(callInvite).toString()
        return conferenceTracker.isSignalIdOnOngoingCall(signalId)
    }

    /**
     *@property quitJob Delayed emission of the quit state
     */
    private var quitJob: Job? = null
    var currentSignalId: Int = 0
    override fun provideInitialState(): ConferenceCallState {
        return ConferenceCallState.Initiation
    }

    override fun handleAction(action: ConferenceCallAction) {
        when (action) {
            is ConferenceCallAction.Initialize -> handleActionInitialize()
            is ConferenceCallAction.AcceptCall -> handleActionAcceptCall(action)
            is ConferenceCallAction.RegisterPubNub -> handleActionRegisterPubNub(action.loadMembersAction)
            is ConferenceCallAction.LoadConferenceMembersCall -> handleActionLoadConfMembers(action)
            is ConferenceCallAction.ReceiveCallRemoteMessage -> handleActionReceiveRemoteMessage(
                action
            )

            is ConferenceCallAction.AcceptNewCall -> handleActionChangeCall(action)
            is ConferenceCallAction.CancelCall -> handleActionCancelCall(action.cancelledCallInvite)
            is ConferenceCallAction.EndCall -> handleActionEndCall()
            is ConferenceCallAction.GetConferenceOfflineUsers -> doGetConferenceOfflineUsers()
            is ConferenceCallAction.InviteMembers -> doInviteMembers(action)
            is ConferenceCallAction.SendDigits -> doSendDigits(action)
        }
    }


    /**
     * Clear created call tracking and register this view model as call listener.
     *
     */
    private fun handleActionInitialize() {
        viewModelScope.launch {
            // Created-call tracking is cleared before this view model is registered as the
            // listener.
            conferenceTracker.clearCreatedCallTracking()
            conferenceHandler.setConferenceListener(this@ConferenceCallViewModel)
        }
    }

    /**
     * Accept call
     *
     * @param action
     */
    private fun handleActionAcceptCall(action: ConferenceCallAction.AcceptCall) {
        acceptCall(action.callInvite, action.notificationId, action.isInitiatorCC)
    }

    /**
     * Accept call
     *
     * @param callInvite
     * @param notificationId
     * @param isInitiatorCC
     */
    private fun acceptCall(
        callInvite: CallInvite,
        notificationId: Int?,
        isInitiatorCC: Boolean
    ) {
        viewModelScope.launch {
            val signalId: Int = conferenceManager.extractSignalIdIntValue(callInvite)
            // The ringing notification and sound are stopped before the call is accepted.
            removeNotificationAndStopSound(notificationId)
            conferenceHandler.acceptCall(callInvite, isInitiatorCC)
            // A signal id of 0 or below means the invite carries no usable id, so the call is
            // ended instead of tracked.
            if (signalId > 0) {
                val loadMembersAction =
                    ConferenceCallAction.LoadConferenceMembersCall(signalId)
                // Old tracking for this signal id is cleared before it is marked as the ongoing
                // call, so events and cancels for it match this call.
                conferenceTracker.clearTracking(signalId.toString())
                conferenceTracker.setSignalIdOnOngoingCall(signalId.toString())
                // Without a session, the backup PubNub data is loaded first and then the members,
                // in that order.
                if (UserPreferencesRepository.userSession == null) {
                    // Without a session, load the backup data before loading the members
                    handleAction(ConferenceCallAction.RegisterPubNub(loadMembersAction))
                } else {
                    handleAction(loadMembersAction)
                }
            } else {
                handleActionEndCall()
            }
        }
    }

    private fun removeNotificationAndStopSound(notificationId: Int?) {
        // Null, 0 and negative ids mean there is no notification to remove.
        if (notificationId != null && notificationId > 0) {
            conferenceManager.removeNotificationAndStopSound(notificationId)
        }
    }

    /**
     * Handle action register pubNub
     *
     * @param loadMembersAction
     */
    private fun handleActionRegisterPubNub(loadMembersAction: ConferenceCallAction.LoadConferenceMembersCall) {
        getBackupPubNubDataUseCase.invoke().onEach { response ->
            emitState(ConferenceCallState.RegisterPubNub(response))
            // The member load runs for each emission of the backup data flow, after its
            // RegisterPubNub state.
            handleAction(loadMembersAction)
        }.launchIn(viewModelScope)
    }

    /**
     * When receive conference event, check and update conferenceCallState UI by conferenceCallState status and user status.
     *
     * @param action
     */
    private fun handleActionReceiveRemoteMessage(
        action: ConferenceCallAction.ReceiveCallRemoteMessage
    ) {
        viewModelScope.launch {
            val event = action.event
            // Events for any other signal id are ignored, so only the ongoing conference updates
            // this screen.
            if(conferenceTracker.isSignalIdOnOngoingCall(event.signalId)) {
                val status = event.type ?: return@launch
                when (status) {
                    ConferenceStatusType.PARTICIPANT_NEW, ConferenceStatusType.PARTICIPANT_JOIN, ConferenceStatusType.PARTICIPANT_LEAVE -> {
                        val memberId = event.participant ?: return@launch
                        val member = ConferenceMemberModel(
                            id = memberId,
                            online = status == ConferenceStatusType.PARTICIPANT_JOIN,
                            firstName = event.firstName.orEmpty(),
                            lastName = event.lastName.orEmpty()
                        )
                        emitState(ConferenceCallState.UpdateConfMemberStatus(member))
                    }
                    ConferenceStatusType.CONFERENCE_END -> handleActionEndCall()
                    else -> {}
                }
            }
        }
    }

    /**
     * Store the new call invite and disconnect the current call;
     * the new call is accepted once the current one is disconnected.
     *
     * @param action
     */
    private fun handleActionChangeCall(action: ConferenceCallAction.AcceptNewCall) {
        // Reset before the disconnect so the old conference id is not used for offline users or
        // invites while switching calls.
        currentSignalId = 0
        viewModelScope.launch {
            newCallInvite = NewCallInvite(action.callInvite)
            removeNotificationAndStopSound(action.notificationId)
            emitState(ConferenceCallState.Loading)
            // The switch finishes in onCallDisconnected, which accepts the stored invite.
            conferenceHandler.disconnect()
        }
    }

    fun endPreviousCallAnNotJoinNewCall(notificationId: Int?) {
        removeNotificationAndStopSound(notificationId)
        // Clearing the invite makes the following disconnect end the screen instead of joining a
        // new call.
        newCallInvite = null
        conferenceHandler.disconnect()
    }

    /**
     * Check whether the cancelled call is the ongoing call.
     *
     * @param cancelledCallSignalId
     * @return true or false
     */
    override fun hasThisCallCancelled(cancelledCallSignalId: String?): Boolean {
        return conferenceTracker.isSignalIdOnOngoingCall(cancelledCallSignalId)
    }

    /**
     * Handle call when receive call cancel
     *
     */
    override fun onCallCancelled() {
        handleActionEndCall()
    }


    /**
     * Load members was joined on conference
     *
     * @param action
     */
    internal fun handleActionLoadConfMembers(
        action: ConferenceCallAction.LoadConferenceMembersCall,
        retryRefreshToken: Boolean = true
    ) {
        // Drops a load while one is running; the flag is set in onStart and cleared in
        // onCompletion.
        if (isLoading) return
        currentSignalId = action.signalId
        // participantsOnly = 1 asks for members on the call, while doGetConferenceOfflineUsers uses
        // participantsOnly = 0 for offline contacts.
        getMembersUserCase.invoke(currentSignalId, GetConferenceMembersUseCase.Params(participantsOnly = 1))
            .onStart {
                isLoading = true
                emitState(ConferenceCallState.Loading)
            }.onEach {
                it.fold({ failure ->
                    if(failure is SessionTimeout && retryRefreshToken) {
                        refreshToken(action)
                    } else {
                        handleActionEndCall()
                        ToastUtils.showConferenceCallEnded()
                    }
                }, { response ->
                    handleCaseGetMembersSuccess(response)
                })
            }
            .onCompletion {
                isLoading = false
            }.launchIn(viewModelScope)
    }

    /**
     * Log in again when loading members gets SessionTimeout, then reload the members.
     *
     * @param action
     */
    internal fun refreshToken(action: ConferenceCallAction.LoadConferenceMembersCall) {
        val isRemember = UserPreferencesRepository.getUserAuthenticationIsRemember()
        val email = UserPreferencesRepository.getUserAuthenticationEmail()
        val password = UserPreferencesRepository.getUserAuthenticationPassword()
        val token = UserPreferencesRepository.getDeviceToken()
        // Logs in again with the stored credentials and device token to get a fresh session.
        val params = LoginUseCase.Params(email = email, password = password, token = token)
        loginUseCase.invoke(params, isRemember)
            .onStart {
            }.onEach { either ->
                either.fold({
                    // A failed re-login ends the call, because members cannot be loaded without a
                    // session.
                    handleActionEndCall()
                }, {
                    // The first load flow may not have completed yet, so the flag is reset here or
                    // the retry would return early at the isLoading check.
                    isLoading = false
                    handleActionLoadConfMembers(action, false)
                })
            }.launchIn(viewModelScope)
    }

    /**
     * Emit the loaded conference members.
     *
     * @param response
     */
    internal fun handleCaseGetMembersSuccess(response: GetConfMembersResponse) {
        viewModelScope.launch {
            emitState(ConferenceCallState.LoadConfMembersSuccess(response.toGetConfMembersModel()))
        }
    }

    /**
     * Disconnect the call and emit the quit state after a short delay.
     *
     */
    internal fun handleActionEndCall() {
        conferenceHandler.disconnect()
        viewModelScope.launch {
            // The job is kept so onCallDisconnected and onCleared can cancel it; a disconnect
            // callback that arrives first emits Quit at once and cancels this delayed one, so Quit
            // is not emitted twice.
            quitJob = launch {
                // Quit is emitted 800 ms after disconnect() unless the disconnect callback or
                // onCleared cancels it first.
                delay(800)
                if (isActive) {
                    emitState(ConferenceCallState.Quit)
                }
            }
        }
    }

    /**
     * Do gets conference offline users
     *
     */
    private fun doGetConferenceOfflineUsers() {
        // The id is read once so the invitation screen gets the same id the request used, even if
        // currentSignalId changes meanwhile.
        val signalId = currentSignalId
        getMembersUserCase.invoke(currentSignalId, GetConferenceMembersUseCase.Params(participantsOnly = 0))
            .onStart {
                emitLoading(true)
            }.onEach { either ->
                either.fold({ failure ->
                    emitFailure(failure)
                }, { response ->
                    viewModelScope.launch {
                        emitState(
                            ConferenceCallState.ShowInvitationScreen(
                                signalId, response.getConferenceOfflineUsers()
                            )
                        )
                    }
                })
            }.onCompletion {
                emitLoading(false)
            }.launchIn(viewModelScope)
    }

    /**
     * Do invite members
     *
     * @param action
     */
    private fun doInviteMembers(action: ConferenceCallAction.InviteMembers) {
        val signalId = action.signalId
        val contactIds = ArrayList<Int>()
        action.members.forEach {
            contactIds.add(it.id)
        }
        joinConferenceUseCase.invoke(signalId, JoinConferenceUseCase.Params(contactIds))
            .onStart {
                emitLoading(true)
            }.onEach { either ->
                either.fold({ failure ->
                    emitLoading(false)
                    // Loading is turned off only on failure here; on success
                    // reloadMembersOnConference turns it off when its flow completes.
                    emitFailure(failure)
                }, {
                    emitState(ConferenceCallState.InviteMembersSuccess)
                    // After a successful invite the joined list is reloaded with the same signal
                    // id.
                    reloadMembersOnConference(signalId)
                })
            }.launchIn(viewModelScope)
    }

    /**
     * User invite new call member, we reload the list members are connected on call.
     *
     * @param signalId
     */
    internal fun reloadMembersOnConference(signalId: Int) {
        getMembersUserCase.invoke(signalId, GetConferenceMembersUseCase.Params(participantsOnly = 1))
            .onStart {

            }
            .onEach { either ->
                either.fold({ failure -> emitFailure(failure) }, { response ->
                    handleCaseGetMembersSuccess(response)
                })

            }
            .onCompletion {
                emitLoading(false)
            }
            .launchIn(viewModelScope)
    }

    /**
     * On call disconnected
     *
     */
    override fun onCallDisconnected() {
        viewModelScope.launch {
            // A stored invite means this disconnect was asked for by handleActionChangeCall, so
            // the waiting call is accepted instead of quitting the screen.
            val callInvite = newCallInvite?.callInvite
            if (callInvite != null) {
                // notificationId -1 makes removeNotificationAndStopSound skip, since that
                // notification was already removed when the new call was chosen.
                handleAction(
                    ConferenceCallAction.AcceptCall(
                        callInvite, notificationId = -1, isInitiatorCC = false
                    )
                )
                // Cleared after accepting so a later disconnect of the new call ends the screen
                // normally.
                newCallInvite = null
            } else {
                // Cancels the pending delayed Quit from handleActionEndCall so Quit is emitted
                // only once here.
                quitJob?.cancel()
                emitState(ConferenceCallState.Quit)
            }
        }
    }

    /**
     * On call reconnecting
     *
     */
    override fun onCallReconnecting() {
        // not yet implement
    }

    /**
     * On call reconnected
     *
     */
    override fun onCallReconnected() {
        // not yet implement
    }

    /**
     * Will delay emit call connected state
     *
     */
    override fun onCallConnected() {
        viewModelScope.launch {
            // OnCallConnected is emitted 3000 ms after the connect callback, and this delay is not
            // cancelled by a later disconnect.
            delay(3000)
            emitState(ConferenceCallState.OnCallConnected)
        }
    }

    /**
     * Do send digits
     *
     * @param action
     */
    private fun doSendDigits(action: ConferenceCallAction.SendDigits) {
        conferenceHandler.sendDigits(action.digits)
    }

    /**
     * Last call is calling
     *
     */
    fun isCalling(): Boolean {
        return conferenceHandler.isCalling()
    }

    /**
     * On clear viewModel
     *
     */
    override fun onCleared() {
        quitJob?.cancel()
        // The handler is disposed when the view model is cleared, after the pending Quit is
        // cancelled.
        conferenceHandler.dispose()
        super.onCleared()
    }

    /**
     * Is pressed key 1
     *
     */
    fun isPressedKey1(): Boolean {
        return conferenceHandler.isPressedKey1()
    }

    /**
     * Enable speaker phone
     *
     */
    fun enableSpeakerPhone() {
        conferenceHandler.enableSpeakerPhone()
    }

    /**
     * Is enable speaker phone
     *
     */
    fun isEnableSpeakerPhone(): Boolean {
        return conferenceHandler.isEnableSpeakerPhone()
    }

    /**
     * Activate default audio device
     *
     */
    fun activateDefaultAudioDevice() {
        conferenceHandler.activateDefaultAudioDevice()
    }
}
