/*
 * Runs the screen for a conference voice call. It starts from a call invite in its intent, passes
 * accept, end, invite, digit and speaker actions to ConferenceCallViewModel, and redraws the
 * header, member list and keypad from the ConferenceCallState values passed to observeState. The
 * launch intent goes through processOnCreatedIntent from onCreate, and later intents go through
 * processNewIntent from onNewIntent. Both read the invite and notification id extras, then clear
 * the action or flag. Conference push messages from pubNubService are forwarded to the view model,
 * and a RegisterPubNub state starts that service. isInitiatorCC is read once from the intent and
 * decides in onCallConnected whether the user presses key 1 or it is sent automatically.
 */
package ch.tus.ain.presentation.conferencecall

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.tus.ain.R
import ch.tus.ain.common.extension.hasPermissions
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.common.utils.DateFormatUtils
import ch.tus.ain.common.utils.Util
import ch.tus.ain.data.remote.dto.conference.ConferenceMemberModel
import ch.tus.ain.data.remote.dto.conference.ConferenceMessageDto
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.databinding.ActivityConferenceCallBinding
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.presentation.conferencecall.base.ConferenceBaseActivity
import ch.tus.ain.presentation.dialogs.DialogManager
import ch.tus.ain.presentation.splash.SplashScreenActivity
import com.twilio.voice.CallInvite
import com.twilio.voice.CancelledCallInvite
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ConferenceCallActivity : Hilt_ConferenceCallActivity<ActivityConferenceCallBinding, ConferenceCallState, ConferenceCallViewModel>() {
    /**
     * viewModels() scopes the view model to this activity, so it outlives configuration changes
     * while the activity fields below do not.
     */
    override val viewModel:ConferenceCallViewModel by viewModels()

    /**
     * Created on the first member list in showConferenceMembers and released in onDestroy. While
     * it is null, onResume counts zero members and skips the reload.
     */
    private var conferenceMembersAdapter : ConferenceMembersAdapter? = null
    /**
     * Read from the intent in restoreDataFromIntent and passed into AcceptCall. It is set back to
     * false after onCallConnected sends key 1, so a later connect in the same instance shows the
     * keypad instead.
     */
    private var isInitiatorCC: Boolean = false

    companion object {
        /**
         * This lives in the companion object, so it is shared by every instance for the life of
         * the process. Because setupVolumeControlStream only writes it while it is 0, the first
         * recorded stream is kept.
         */
        private var savedVolumeControlStream = 0

        /**
         * When isFinishRemoveTask is true, NEW_TASK with CLEAR_TASK starts the screen in a fresh
         * task. Otherwise CLEAR_TOP with SINGLE_TOP reuses an instance already on top, and the
         * intent arrives through onNewIntent. Passing isReopenCCByClickingOnFAB as true makes
         * processNewIntent skip accepting the invite again.
         */
        fun open(activity: Activity, callInvite: CallInvite, isInitiatorCC : Boolean,
                 isFinishRemoveTask: Boolean, isReopenCCByClickingOnFAB : Boolean = false) {
            val intent = Intent(activity, ConferenceCallActivity::class.java).apply {
                // Both intent handlers check for this action. On create, any other action,
                // including null, shows the failure layout.
                action = "ACTION_ACCEPT_CALL"
                putExtra("EXTRA_INCOMING_CALL_INVITE", callInvite)
                putExtra("EXTRA_IS_INITIATOR_CC", isInitiatorCC)
                putExtra("EXTRA_IS_REOPEN_CC_BY_CLICKING_ON_FAB", isReopenCCByClickingOnFAB)
                // CLEAR_TASK only takes effect together with NEW_TASK, so the two are set as a
                // pair.
                flags = if (isFinishRemoveTask) {
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                } else {
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            }
            activity.startActivity(intent)
        }
    }

    override fun provideViewBinding(): ActivityConferenceCallBinding {
        return ActivityConferenceCallBinding.inflate(layoutInflater)
    }

    /**
     * isInitiatorCC must be restored before processOnCreatedIntent, because handleCasesAcceptCall
     * passes it into AcceptCall. setup runs first, so the observers and view state exist before
     * any accept action is sent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupFlagsTurnScreenOnWhenLocked()
        restoreDataFromIntent(intent)
        setup()
        intent?.also { processOnCreatedIntent(it) }
    }

    private fun restoreDataFromIntent(intent : Intent) {
        // A missing bundle or key gives false.
        isInitiatorCC = (intent.extras?.getBoolean("EXTRA_IS_INITIATOR_CC", false) ?: false)
        intent.extras?.putBoolean("EXTRA_IS_INITIATOR_CC", false)
    }

    private fun processOnCreatedIntent(intent: Intent) {
        when (intent.action) {
            "ACTION_ACCEPT_CALL" -> handleIntentToAcceptCall()
            else -> setVisibilityOnFailed()
        }
        // With the action cleared, a later pass over this same intent object, such as onCreate
        // after recreation reading getIntent, takes the else branch and shows the failure layout
        // instead of accepting again.
        intent.action = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        processNewIntent(intent)
    }

    private fun processNewIntent(intent: Intent?) {
        // The flag is true when the screen is only being brought back. In that case the whole
        // accept block below is skipped.
        val isReopenCCByClickingOnFAB: Boolean =
            intent?.extras?.getBoolean("EXTRA_IS_REOPEN_CC_BY_CLICKING_ON_FAB", false) ?: false

        intent?.extras?.putBoolean("EXTRA_IS_REOPEN_CC_BY_CLICKING_ON_FAB", false)

        if (intent?.action == "ACTION_ACCEPT_CALL" && isReopenCCByClickingOnFAB.not()) {
            val callInvite = intent.let {
                Util.getParcelableExtra(
                    it,
                    "EXTRA_INCOMING_CALL_INVITE",
                    CallInvite::class.java
                )
            }

            if (callInvite != null) {
                // The invite button and keypad stay hidden until the new call connects, when
                // onCallConnected or pressKey1OnKeypad shows them again.
                lifecycleScope.launch(Dispatchers.Main) {
                    viewBinding.btnInvite.visibility = View.GONE
                    viewBinding.keypadFrameLayout.visibility = View.GONE
                }
                // -1 is the default when the intent carries no notification id.
                val notificationIdIncomingCall =
                    intent.getIntExtra("NOTIFICATION_ID_INCOMING_CALL", -1)
                // This path always sends AcceptNewCall. The create path in handleCasesAcceptCall
                // chooses between AcceptNewCall and AcceptCall.
                viewModel.handleAction(
                    ConferenceCallAction.AcceptNewCall(
                        callInvite,
                        notificationIdIncomingCall
                    )
                )
            } else {
                // A second intent without an invite only shows this toast. The current call and
                // screen are left as they are.
                Toast.makeText(
                    this,
                    getString(R.string.CC_HAS_BEEN_ENDED),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Observers are launched before the Initialize action is sent. setupViews then reads the view
     * model's call state to restore the button layout.
     */
    private fun setup() {
        setupObservers()
        initializeAction()
        setupViews()
        setupVolumeControlStream()
    }

    private fun setupObservers() {
        viewModel.failureObserver.onEach { observeFailure(it) }.launchIn(lifecycleScope)
    }

    private fun initializeAction() {
        viewModel.handleAction(ConferenceCallAction.Initialize)
    }

    private fun setupViews() {
        setupSpeakerButton()
        setupEndCallButton()
        setupInviteButton()
        setupKeypadView()
        // Only the "1" key does anything. Any other string from the keypad is ignored.
        viewBinding.keypadView.setOnClickListener { string: String ->
            when (string) {
                "1" -> pressKey1OnKeypad()
            }
        }
        setupBtnCollapseCC()
    }

    // Restore the invite button / keypad state of an ongoing call
    private fun setupKeypadView() {
        // Key 1 already sent: the invite button shows and the keypad hides. In a call without key
        // 1: the keypad shows and accepts clicks. Not in a call: both views keep their layout
        // defaults.
        if (viewModel.isPressedKey1()) {
            viewBinding.btnInvite.visibility = View.VISIBLE
            viewBinding.keypadFrameLayout.visibility = View.GONE
        } else if (viewModel.isCalling()) {
            viewBinding.btnInvite.visibility = View.GONE
            viewBinding.keypadFrameLayout.visibility = View.VISIBLE
            viewBinding.keypadView.enableClickEvent()
        }
    }

    /**
     * This is the state that setupKeypadView later restores when isPressedKey1 is true: keypad
     * hidden, invite button shown.
     */
    private fun pressKey1OnKeypad() {
        viewBinding.keypadFrameLayout.visibility = View.GONE
        viewModel.handleAction(ConferenceCallAction.SendDigits("1"))
        viewBinding.btnInvite.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Members are reloaded only when some are already displayed and a signal id is set, with 0
        // meaning no signal. So the first resume after creation never reloads.
        val conferenceMembersCount = conferenceMembersAdapter?.itemCount ?: 0
        val signalId = viewModel.currentSignalId
        if (conferenceMembersCount > 0 && signalId != 0) {
            viewModel.handleAction(
                ConferenceCallAction.LoadConferenceMembersCall(signalId)
            )
        }
    }

    private fun setupInviteButton() {
        viewBinding.btnInvite.setSingleClickListener {
            // The offline users come back as a ShowInvitationScreen state, which opens the member
            // picker in handleStateShowInvitationScreen.
            viewModel.handleAction(ConferenceCallAction.GetConferenceOfflineUsers)
        }
    }

    private fun setupEndCallButton() {
        viewBinding.btnEndCall.setSingleClickListener {
            viewModel.handleAction(ConferenceCallAction.EndCall)
        }
    }

    private fun setupSpeakerButton() {
        // reflect whether the speakerphone is on or off
        viewBinding.imageSpeakerphone.isSelected = viewModel.isEnableSpeakerPhone()
        var isProcessingSpeaker = false
        viewBinding.imageSpeakerphone.setSingleClickListener {
            if (isProcessingSpeaker.not()) {
                isProcessingSpeaker = true
                // The tap toggles: speaker on switches to the default audio device, speaker off
                // turns the speaker on. The icon is then re-read from the view model rather than
                // flipped locally.
                if (viewModel.isEnableSpeakerPhone()) {
                    viewModel.activateDefaultAudioDevice()
                } else {
                    viewModel.enableSpeakerPhone()
                }
                viewBinding.imageSpeakerphone.isSelected = viewModel.isEnableSpeakerPhone()
                isProcessingSpeaker = false
            }
        }
    }

    private fun onCallConnected() {
        lifecycleScope.launch(Dispatchers.Main) {
            // A non-initiator gets a clickable keypad to press 1 themselves. The initiator waits
            // 500 ms, then key 1 is sent automatically.
            if (!isInitiatorCC) {
                viewBinding.keypadFrameLayout.visibility = View.VISIBLE
                viewBinding.keypadView.enableClickEvent()
            } else {
                delay(500)
                pressKey1OnKeypad()
                isInitiatorCC = false
            }
        }
    }

    private fun setupBtnCollapseCC() {
        viewBinding.imageCollapse.setSingleClickListener {
            // When this is the only activity in the task, SplashScreenActivity is started first,
            // so collapsing the call still leaves an app screen. The no-op animation hides the
            // switch.
            if (isTaskRoot) {
                val intent = Intent(this, SplashScreenActivity::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.nothing, R.anim.nothing)
                finish()
            } else {
                finish()
            }
        }
    }


    private fun setupFlagsTurnScreenOnWhenLocked() {
        // FLAG_KEEP_SCREEN_ON applies on every API level. showing over the lock screen and turning
        // the screen on are only set from API 27 (O_MR1).
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }
    }

    /*
     * Let the hardware volume buttons change the call volume
     */
    private fun setupVolumeControlStream() {
        // 0 means no stream has been saved yet.
        if (savedVolumeControlStream == 0) {
            // Get the current volume control stream
            savedVolumeControlStream = volumeControlStream
        }

        //Volume Control Stream to stream voice call (STREAM_VOICE_CALL)
        volumeControlStream = AudioManager.STREAM_VOICE_CALL
    }

    /**
     * There are three cases. A null invite ends the previous call and closes the screen. Without
     * RECORD_AUDIO, the rationale dialog is shown and the call is accepted anyway. Otherwise the
     * call is accepted. Removing the invite extra afterwards stops this intent from yielding the
     * invite again.
     */
    private fun handleIntentToAcceptCall() {
        val callInvite =
            intent.let {
                Util.getParcelableExtra(it,"EXTRA_INCOMING_CALL_INVITE", CallInvite::class.java)
            }

        val notificationIdCallInvite =
            intent.getIntExtra("NOTIFICATION_ID_INCOMING_CALL", -1)

        if (callInvite == null) {
            handleCaseNullCallInvite(notificationIdCallInvite)
        } else if (!this.hasPermissions(Manifest.permission.RECORD_AUDIO)) {
            handleCaseNoPermission()
            // The call is still accepted while the microphone rationale dialog is shown
            handleCasesAcceptCall(callInvite, notificationIdCallInvite)
        } else {
            handleCasesAcceptCall(callInvite, notificationIdCallInvite)
        }
        intent.removeExtra("EXTRA_INCOMING_CALL_INVITE")
    }

    private fun handleCasesAcceptCall(callInvite: CallInvite, notificationIdCallInvite: Int?) {
        // Example: during a call for signal A, an invite for signal B sends AcceptNewCall. With no
        // ongoing call, or an invite for the current signal, AcceptCall is sent with
        // isInitiatorCC. The notification id extra is removed only on the AcceptCall path.
        if (viewModel.isCalling() && viewModel.isSignalIdOnOngoingCall(callInvite).not()) {
            viewModel.handleAction(
                ConferenceCallAction.AcceptNewCall(
                    callInvite,
                    notificationIdCallInvite
                )
            )
        } else {
            viewModel.handleAction(
                ConferenceCallAction.AcceptCall(
                    callInvite,
                    notificationIdCallInvite,
                    isInitiatorCC
                )
            )
            intent.removeExtra("NOTIFICATION_ID_INCOMING_CALL")
        }
    }


    override fun observe() {
        super.observe()

        //observe conference push notification
        pubNubService.pushConferenceFlow.onEach {
            handlePubNubMsgConference(it)
        }.launchIn(lifecycleScope)

        viewModel.loadingObserver.onEach {
            if (it) {
                showProgressDialog()
            } else {
                hideProgressDialog()
            }
        }.launchIn(lifecycleScope)
    }

    private fun showProgressDialog() {
        viewBinding.progressLoading.root.visibility = View.VISIBLE
    }


    private fun hideProgressDialog() {
        viewBinding.progressLoading.root.visibility = View.GONE
    }

    private fun handlePubNubMsgConference(confRemoteMessage: ConferenceMessageDto) {
        viewModel.handleAction(
            ConferenceCallAction.ReceiveCallRemoteMessage(confRemoteMessage)
        )
    }

    override fun observeState(state: ConferenceCallState) {
        // States not listed here are ignored.
        when (state) {
            is ConferenceCallState.LoadConfMembersSuccess -> handleStateLoadConfMembersSuccess(
                state
            )
            is ConferenceCallState.Loading -> handleStateLoading()
            is ConferenceCallState.RegisterPubNub -> handleStateRegisterPubNub(state)
            is ConferenceCallState.UpdateConfMemberStatus -> handleStateUpdateConfMembers(state)
            is ConferenceCallState.Quit -> quit()
            is ConferenceCallState.ShowInvitationScreen -> handleStateShowInvitationScreen(state)
            is ConferenceCallState.InviteMembersSuccess -> handleStateInviteMembersSuccess()
            is ConferenceCallState.OnCallConnected -> onCallConnected()
            else -> {}
        }
    }

    private fun handleStateLoadConfMembersSuccess(state: ConferenceCallState.LoadConfMembersSuccess) {
        lifecycleScope.launch(Dispatchers.Main) {
            // Null members, whether the model or its list is missing, switch to the failure
            // layout. Otherwise the header count is the size of the received list.
            val conferenceMembers = state.confMembersModel?.members
            if (conferenceMembers == null) {
                setVisibilityOnFailed()
                return@launch
            }
            setVisibilityGetConfMembersSuccess()
            showHeaderContentViews(
                state.confMembersModel?.objectId, state.confMembersModel?.signalLabel,
                state.confMembersModel?.activatedAt, conferenceMembers.size
            )
            showConferenceMembers(conferenceMembers)
        }
    }

    fun showHeaderContentViews(
        objectId: Int?,
        signalLabel: String?,
        activatedAt: String?,
        nMembers: Int
    ) {
        // A null object id or signal label shows the UNKNOWN string.
        viewBinding.tvObjectValue.text = objectId?.toString() ?: getString(R.string.UNKNOWN)
        viewBinding.tvSignalValue.text = signalLabel ?: getString(R.string.UNKNOWN)

        showStartedDateTime(viewBinding.tvStartedValue, activatedAt)
        viewBinding.tvNumberOfMembersValue.text = nMembers.toString()
    }

    private fun showStartedDateTime(
        tvStartedDateTime: TextView,
        activatedAt: String?
    ) {
        // The timestamp is parsed and formatted in the Swiss timezone as day.month.year
        // hour:minute. A null result or any exception during parsing or formatting leaves
        // formattedDate null, so UNKNOWN is shown.
        var formattedDate: String? = null
        try {
            val date = DateFormatUtils.parseStringToDateWithSwissTimezone(activatedAt)
            date?.let {
                formattedDate = DateFormatUtils.formatWithSwissTimezone(
                    it,
                    "dd.MM.yyyy HH:mm"
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        tvStartedDateTime.text = formattedDate ?: getString(R.string.UNKNOWN)
    }

    fun showConferenceMembers(conferenceMembers: ArrayList<ConferenceMemberModel>) {
        // The adapter, its listener and the layout manager are set up once. Later calls only
        // submit a new list, which the differ compares with the current one.
        if (conferenceMembersAdapter == null) {
            conferenceMembersAdapter = ConferenceMembersAdapter()
            conferenceMembersAdapter?.setListener(
                object : ConferenceMembersAdapter.Listener {
                    override fun onUpdateView(isAllItemsVisible: Boolean) {
                        // INVISIBLE keeps the space of the "more" arrow, so the layout does not
                        // shift when every row fits.
                        viewBinding.imgDownMore.visibility =
                            if (isAllItemsVisible) View.INVISIBLE
                            else View.VISIBLE
                    }
                }
            )
            viewBinding.rvMembersConference.adapter = conferenceMembersAdapter
            viewBinding.rvMembersConference.layoutManager =
                LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        }
        conferenceMembersAdapter?.differ?.submitList(conferenceMembers)
        volumeControlStream = 0
    }

    private fun handleStateRegisterPubNub(state: ConferenceCallState.RegisterPubNub) {
        lifecycleScope.launch {
            // State data is destructured into the conference channel, the current user channel and
            // the PubNub info. Null data skips initialization.
            state.data?.also { (conferenceChannel, currentUserChannel, pubnubInfo) ->
                pubNubService.initialize(
                    conferenceChannel,
                    currentUserChannel,
                    pubnubInfo,
                    false,
                )
            }
        }
    }

    private fun handleStateUpdateConfMembers(state: ConferenceCallState.UpdateConfMemberStatus) {
        lifecycleScope.launch(Dispatchers.Main) {
            val updatedMember = state.updatedConfMember
            // The adapter applies the single changed member, then the callback refreshes the
            // count. The "1" fallback is used only if the adapter field is null by the time the
            // callback runs.
            conferenceMembersAdapter?.update(updatedMember) {
                viewBinding.tvNumberOfMembersValue.text =
                    conferenceMembersAdapter?.itemCount?.toString() ?: "1"
            }
        }
    }

    override fun handleFailure(failure: Failure) {
        // Any failure switches the screen to the error layout after the base handling.
        super.handleFailure(failure)
        setVisibilityOnFailed()
    }

    private fun handleCaseNoPermission() {
        // Dismissing the rationale through its callback sends EndCall. The call accepted in
        // handleIntentToAcceptCall is not ended otherwise.
        DialogManager.createRationaleMicroPermissionDialog(this) {
            viewModel.handleAction(ConferenceCallAction.EndCall)
        }.show(this)
        setVisibilityOnFailed()
    }

    private fun handleCaseNullCallInvite(notificationIdCallInvite: Int?) {
        lifecycleScope.launch(Dispatchers.Main) {
            // The view model call finishes before the screen closes. As task root,
            // finishAndRemoveTask also drops the task from recents.
            viewModel.endPreviousCallAnNotJoinNewCall(notificationIdCallInvite)

            if (isTaskRoot) {
                finishAndRemoveTask()
            } else {
                finish()
            }
        }
    }

    private fun handleStateLoading() {
        lifecycleScope.launch(Dispatchers.Main) {
            viewBinding.headerContent.visibility = View.GONE
            // The list is set INVISIBLE rather than GONE, so it keeps its size while the progress
            // overlay is shown.
            viewBinding.rvMembersConference.visibility = View.INVISIBLE
            viewBinding.imgDownMore.visibility = View.INVISIBLE
            viewBinding.footer.visibility = View.GONE
            viewBinding.tvError.visibility = View.GONE
            viewBinding.progressLoading.root.visibility = View.VISIBLE
        }
    }

    fun setVisibilityOnFailed() {
        // The footer and end call button stay visible on failure, so the user can always end the
        // call.
        viewBinding.headerContent.visibility = View.GONE
        viewBinding.rvMembersConference.visibility = View.GONE
        viewBinding.imgDownMore.visibility = View.INVISIBLE
        viewBinding.tvError.visibility = View.VISIBLE
        viewBinding.footer.visibility = View.VISIBLE
        viewBinding.btnEndCall.visibility = View.VISIBLE
        viewBinding.progressLoading.root.visibility = View.GONE
    }

    fun setVisibilityGetConfMembersSuccess() {
        // This is the opposite of setVisibilityOnFailed, except for imgDownMore, which the adapter
        // listener controls.
        viewBinding.headerContent.visibility = View.VISIBLE
        viewBinding.rvMembersConference.visibility = View.VISIBLE
        viewBinding.footer.visibility = View.VISIBLE
        viewBinding.btnEndCall.visibility = View.VISIBLE
        viewBinding.tvError.visibility = View.GONE
        viewBinding.progressLoading.root.visibility = View.GONE
    }

    private fun quit() {
        lifecycleScope.launch(Dispatchers.Main) {
            if (isTaskRoot) {
                finishAndRemoveTask()
            } else {
                finish()
            }
            // The closing screen slides down while the screen underneath does not animate.
            overridePendingTransition(R.anim.nothing, R.anim.slide_down)
        }
    }

    override fun onCallCancelled(cancelledCallInvite: CancelledCallInvite) {
        // A cancelled Twilio invite is handed to the view model.
        viewModel.handleAction(ConferenceCallAction.CancelCall(cancelledCallInvite))
    }

    override fun restartMainActivity() {
        // The call is ended before the base class restarts the main screen.
        viewModel.handleAction(ConferenceCallAction.EndCall)
        super.restartMainActivity()
    }

    /**
     * Back press is ignored on this screen.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        //do nothing
    }

    override fun onDestroy() {
        // The adapter is detached from the RecyclerView before it is disposed, so the view no
        // longer refers to it.
        viewBinding.rvMembersConference.adapter = null
        conferenceMembersAdapter?.dispose()
        conferenceMembersAdapter = null
        // pubNubService is terminated only when there is no user session. A logged-in user keeps
        // it running after this screen closes.
        if (UserPreferencesRepository.userSession == null) {
            pubNubService.terminate()
        }
        super.onDestroy()
    }

    // region pop up select conference members
    private fun handleStateShowInvitationScreen(state: ConferenceCallState.ShowInvitationScreen) {
        // The picker lists state.members. The chosen receivers are sent with the signal id
        // captured from this state. A successful invite arrives as InviteMembersSuccess, which
        // closes the picker.
        DialogManager.showPopupSelectCCMembers(
            this,
            state.members
        ) { receivers ->
            val signalId = state.signalId
            viewModel.handleAction(
                ConferenceCallAction.InviteMembers(
                    signalId,
                    receivers
                )
            )
        }
    }

    private fun handleStateInviteMembersSuccess() {
        DialogManager.dismissSelectConfMembersDialog(this)
    }

    override fun shouldOpenObjectDetailsScreen(): Boolean {
        return true
    }

    // endregion pop up select conference members
}
