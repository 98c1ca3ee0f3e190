/*
 * Shows the details of one object: it asks the view model to load them, and on each successful
 * load it rebuilds a header view, the alarm views and the signal views inside the layout. Loads
 * are triggered by onStart, by the incident-intervention event from NotificationCenter, and by
 * revision notices from the host activity that match the loaded object id. User actions in the
 * child views are routed to phone calls, instructions, flippering screens, intervention dialogs,
 * protocol navigation and conference calls. The position of each alarm view in arrayAlarmViews is
 * the index sent with acknowledgeAlarm, so AcknowledgeAlarmSuccess can update the matching view.
 * The receiver for created calls is registered in onCreate and unregistered in onDestroy, so it
 * spans any recreation of the view.
 */
package ch.tus.ain.presentation.objectdetails

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import ch.tus.ain.R
import ch.tus.ain.application.AndroidApplication
import ch.tus.ain.arch.base.BaseActivity
import ch.tus.ain.arch.mvvm.MvvmFragment
import ch.tus.ain.common.annotation.ToolbarOptions
import ch.tus.ain.common.extension.callPhone
import ch.tus.ain.common.extension.hasPermissions
import ch.tus.ain.common.extension.openAppSettings
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.common.livedata.NotificationCenter
import ch.tus.ain.common.livedata.NotificationCenterKey
import ch.tus.ain.common.livedata.NotificationData
import ch.tus.ain.common.utils.ToastUtils
import ch.tus.ain.common.utils.Util
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.databinding.FragmentObjectDetailsBinding
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.exception.InvalidParametersFailure
import ch.tus.ain.domain.model.conferencecall.SelectableConfMemberModel
import ch.tus.ain.domain.model.newprotocol.SearchProtocolModel
import ch.tus.ain.domain.model.notice.Notice
import ch.tus.ain.domain.model.notice.NoticeSoundName
import ch.tus.ain.domain.model.notice.NoticeSounds
import ch.tus.ain.domain.model.objectdata.AlarmDataSource
import ch.tus.ain.domain.model.objectdata.ObjectConfig
import ch.tus.ain.domain.model.objectdata.Objekt
import ch.tus.ain.domain.model.objectdata.PushNoticeTypes
import ch.tus.ain.domain.model.objectdata.SignalDataSource
import ch.tus.ain.domain.model.objectdata.TestMode
import ch.tus.ain.presentation.MainActivity
import ch.tus.ain.presentation.dialogs.DialogManager
import ch.tus.ain.presentation.dialogs.conferencecall.TwoOptionsSelectConfMembersDialog
import ch.tus.ain.presentation.instruction.InstructionActivity
import ch.tus.ain.presentation.notice.AlertNoticeView
import ch.tus.ain.presentation.singleflippering.SingleFlipperingActivity
import ch.tus.ain.presentation.widgets.ObjectDetailsAlarmView
import ch.tus.ain.presentation.widgets.ObjectDetailsSignalProtocolButton
import ch.tus.ain.presentation.widgets.ObjectDetailsSignalView
import ch.tus.ain.presentation.widgets.ObjectDetailsTopView
import ch.tus.ain.services.conference.TwilioRegistration

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Fragment that also acts as the listener of the injected created-call receiver, so the receiver
 * can report a created call back through onCreatedCallReceived.
 */
@AndroidEntryPoint
@ToolbarOptions(isBackButtonVisible = true, isMenuButtonVisible = true, title = R.string.OBJECT_DETAIL)
class ObjectDetailsFragment :
    Hilt_ObjectDetailsFragment<FragmentObjectDetailsBinding, ObjectDetailsState, ObjectDetailsAction, ObjectDetailsViewModel>(),
    WaitCreatedCallBroadcastReceiver.IListener {

    /**
     * Its listener is set to this fragment in registerReceiver, before it is registered with
     * LocalBroadcastManager.
     */
    @Inject
    lateinit var waitCreatedCallBroadcastReceiver: WaitCreatedCallBroadcastReceiver

    private val objectArgs: ObjectDetailsFragmentArgs by navArgs()
    /**
     * Holds the number across the permission request, because the launcher callback only receives
     * the granted flag.
     */
    private var interventionPhone: String? = null
    /**
     * Guards against registering the receiver twice and against unregistering one that was never
     * registered.
     */
    private var isReceiverRegister = false
    /**
     * One-shot flag: set before leaving for an external URL, then consumed by the next onStart so
     * that one reload is skipped.
     */
    private var shouldNotReloadScreenInOnStart = false
    /**
     * Main-thread handler shared with every signal view; all of its pending callbacks are removed
     * in onDestroy.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Filled in the same order as objectDetails.alarms, so an alarm's index in that list is also
     * its position here.
     */
    private val arrayAlarmViews = arrayListOf<ObjectDetailsAlarmView>()
    private val arraySignalViews = arrayListOf<ObjectDetailsSignalView>()
    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, which
     * the Activity Result API requires.
     */
    private val requestPhoneCallPermission =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isAccept: Boolean ->
            if (isAccept) {
                // Permission granted: dial the stored number; if no number was stored, nothing
                // happens.
                interventionPhone?.let {
                    activity?.let { activity ->
                        activity.callPhone(it)
                    }
                }
            } else {
                // Permission denied: below API M nothing is done. From M on, a false rationale
                // result after a denial means the system will not show the prompt again, so the
                // user is sent to the app settings with a hint toast.
                activity?.let { activity ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                            activity.openAppSettings()
                            Toast.makeText(activity, getString(R.string.please_grant_phone_permission),
                                Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }

    override fun provideViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentObjectDetailsBinding {
        return FragmentObjectDetailsBinding.inflate(inflater, container, false)
    }

    override val viewModel: ObjectDetailsViewModel by viewModels()

    /**
     * The receiver is registered here rather than with the view, so it stays active until
     * onDestroy even while the view is destroyed and recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isShowingObjectDetails = true
        registerReceiver()
        TwilioRegistration.retryToRegisterTwilioInObjectDetails()
    }

    /**
     * Does nothing without a context, and the flag then stays false. The action string has to
     * match the action of the local broadcast that announces a created call, and
     * LocalBroadcastManager only delivers broadcasts sent within this process.
     */
    private fun registerReceiver() {
        context?.let { ctx ->
            if (!isReceiverRegister) {
                waitCreatedCallBroadcastReceiver.setListener(this)
                val intentFilter = IntentFilter()
                intentFilter.addAction("ACTION_RECEIVE_CREATED_CALL")
                LocalBroadcastManager.getInstance(ctx).registerReceiver(waitCreatedCallBroadcastReceiver, intentFilter)
                isReceiverRegister = true
            }
        }
    }

    /**
     * The observer is tied to the view lifecycle, so it stops when the view is destroyed. On an
     * incident-intervention event it reloads the object from the navigation argument id and then
     * posts kInitialData with no payload.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        NotificationCenter.observe(viewLifecycleOwner) { notificationData ->
            run {
                if (notificationData.notificationKey == NotificationCenterKey.kIncidentInterventionEvent) {
                    viewModel.handleAction(
                        ObjectDetailsAction.CallGetObjectDetailsAPI(
                            objectArgs.objectId
                        )
                    )
                    NotificationCenter.post(NotificationData(NotificationCenterKey.kInitialData, null))
                }
            }
        }
        // Both collectors below use viewLifecycleOwner, so they start after the base setup and end
        // with the view.
        super.onViewCreated(view, savedInstanceState)
        observeProgressCallConference()

        setListenerForRevisionFromPubNub()
    }

    /**
     * Only runs when the host is a BaseActivity. A notice's string objectId is parsed and compared
     * with the loaded object's id: "42" matches id 42 and triggers a reload, while a non-numeric
     * id parses to null and never matches. Before the first load there is no id to compare, so
     * notices are ignored.
     */
    private fun setListenerForRevisionFromPubNub() {
        val baseActivity = (activity as? BaseActivity<*>) ?: return
        baseActivity.pubNubService.pushRevisionNotice
            .onEach {
            viewModel.objectDetails?.let { objectDetails ->
                objectDetails.id?.let { objectId ->
                    if (it.objectId?.toIntOrNull() == objectId) {
                        viewModel.handleAction(ObjectDetailsAction.CallGetObjectDetailsAPI(objectId))
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Without a user session nothing is loaded. Otherwise every start reloads, except right after
     * an external URL was opened: the flag is reset and that single reload is skipped.
     */
    override fun onStart() {
        super.onStart()
        if (UserPreferencesRepository.userSession == null) return
        if (shouldNotReloadScreenInOnStart) {
            shouldNotReloadScreenInOnStart = false
        } else {
            viewModel.handleAction(ObjectDetailsAction.CallGetObjectDetailsAPI(objectArgs.objectId))
        }
    }

    /**
     * Without a session neither the banner nor a pending notice is shown.
     */
    override fun onResume() {
        super.onResume()

        if (UserPreferencesRepository.userSession == null) return

        (activity as? MainActivity)?.showOrHideBanner(true)

        // A notice passed in the arguments is shown once; showToastNotice removes it from the
        // arguments.
        getNoticeData()?.let { notice ->
            showToastNotice(notice)
        }
    }

    /**
     * The revision view lives in the activity, so it is hidden when this screen stops being
     * visible.
     */
    override fun onStop() {
        super.onStop()
        hideRevisionInfo()
    }

    /**
     * The base class handles the failure first; only InvalidParametersFailure adds the
     * action-failed toast.
     */
    override fun observeFailure(failure: Failure) {
        super.observeFailure(failure)
        if (failure is InvalidParametersFailure) {
            ToastUtils.showActionFailed(context)
        }
    }

    /**
     * Stages without a branch, including the two conference stages with empty handlers, change
     * nothing here.
     */
    override fun observeState(state: ObjectDetailsState) {
        when (state.stage) {
            ObjectDetailsUiStage.GetObjectDetailsAPISuccess -> {
                displayUI(viewModel.objectDetails)
            }
            ObjectDetailsUiStage.AcknowledgeAlarmSuccess-> {
                // The index comes from the view model and refers to the list built by the last
                // displayUI; the bounds check and the try block keep a stale index from crashing
                // the screen.
                if (state.indexArrayAlarmViews < arrayAlarmViews.size) {
                    try {
                        arrayAlarmViews[state.indexArrayAlarmViews].updateAcknowledgeAlarm()
                    }catch (e:Exception){
                        Log.e("ERROR","ObjectDetailsFragment - AcknowledgeAlarmSuccess", e)
                    }
                }
            }
            ObjectDetailsUiStage.CreateConferenceSuccess -> {
                handleStageCreateConference()
            }
            ObjectDetailsUiStage.JoinMemberSuccess -> {
                handleStageJoinMember()
            }
            ObjectDetailsUiStage.GetObjectRevisionSuccess -> {
                displayRevisionInfo()
            }
            else -> {}
        }
    }

    /**
     * Shows the view model's revision title and text in the activity's revision view; passing
     * nulls, as hideRevisionInfo does, hides it.
     */
    private fun displayRevisionInfo() {
        lifecycleScope.launch {
            (activity as? MainActivity)?.showOrHideRevisionView(viewModel.revisionTitle,
                viewModel.revisionText)
        }
    }

    private fun hideRevisionInfo() {
        lifecycleScope.launch {
            (activity as? MainActivity)?.showOrHideRevisionView(null,null)
        }
    }

    private fun handleStageJoinMember() {
        // Do nothing
    }

    private fun handleStageCreateConference() {
        // Do nothing
    }

    /**
     * Returns early when the host is not an AppCompatActivity or nothing has been loaded. Any test
     * mode other than NOT_TEST gets the test background. The content description is set along with
     * it and records which background is shown. The old child views are released before new ones
     * are added, which gives the order header, alarms, protocol button, signals.
     */
    private fun displayUI(objectDetails: Objekt?) {
        val act = (activity as? AppCompatActivity) ?: return
        objectDetails ?: return

        if (objectDetails.test != TestMode.NOT_TEST) {
            viewBinding.llRootView.setBackgroundResource(R.drawable.bg_test_state)
            viewBinding.llRootView.contentDescription = "bg_test_state"
        } else {
            viewBinding.llRootView.setBackgroundColor(ContextCompat.getColor(act, R.color.main_background_color))
            viewBinding.llRootView.contentDescription = "main_background_color"
        }

        displayIllustrationView(objectDetails, act)
        releaseAlarmViewsAndSignalViews()
        displayAlarms(objectDetails, act)
        displaySignals(objectDetails, act)
    }

    /**
     * Only the first child is released as an ObjectDetailsTopView, but every child is removed from
     * the container.
     */
    private fun releaseTopView() {
        val topParentView = viewBinding.topView
        if (topParentView.childCount > 0) {
            val topView = topParentView.getChildAt(0) as? ObjectDetailsTopView
            topView?.release()
            topParentView.removeAllViews()
        }
    }

    /**
     * Only the alarm views get releaseViews; the signal views are dropped from their list and
     * removed from the layout.
     */
    private fun releaseAlarmViewsAndSignalViews() {
        arrayAlarmViews.forEach {
            it.releaseViews()
        }
        arrayAlarmViews.clear()
        arraySignalViews.clear()
        viewBinding.llAlarmsAndSignals.removeAllViews()
    }

    /**
     * A new header view replaces the previous one on every load, and its protocol button opens the
     * new-protocol screen for this object.
     */
    private fun displayIllustrationView(objectDetails: Objekt, act:Activity) {
        releaseTopView()

        val detailsTopView = ObjectDetailsTopView(act, null)
        viewBinding.topView.addView(detailsTopView)
        detailsTopView.displayUI(objectDetails, act)

        detailsTopView.protocolButton.setSingleClickListener {
            goToNewProtocolFragment(objectDetails)
        }
    }

    /**
     * No alarm views are added when alarms is null. A null permissions object or a null confCall
     * both count as no conference permission.
     */
    private fun displayAlarms(objectDetails: Objekt, act: AppCompatActivity) {
        val isObjectTest = objectDetails.test != TestMode.NOT_TEST
        objectDetails.alarms?.let {
            it.forEachIndexed { index, alarmData ->
                val alarmView = ObjectDetailsAlarmView(context ?: act, null)
                val objectPermissions = objectDetails.permissions
                val hasPermissionCallConference = objectPermissions?.confCall ?: false
                alarmView.setObjectTestAndPermissionConfCall(isObjectTest, hasPermissionCallConference)

                showAlarmUI(alarmView, alarmData, act, index, objectDetails)
            }
        }
    }

    /**
     * Binds the alarm view's callbacks in the order displayUI expects them: open URL, open
     * instruction, call intervention number, confirm intervention cost, open flippering,
     * acknowledge, start conference call.
     */
    private fun showAlarmUI(alarmView: ObjectDetailsAlarmView, alarmData: AlarmDataSource, act: AppCompatActivity,
                            index: Int, objectDetails: Objekt) {
        alarmView.displayUI(alarmData, { url ->
            shouldNotReloadScreenInOnStart = true
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            activity?.startActivity(intent)
        }, {
            // open instruction
            InstructionActivity.openInstructionActivity(act, alarmData, objectDetails.getInstallerInfo())
        }, {phoneNumber ->
            if (phoneNumber.isNullOrEmpty()) {
                val message = act.getString(R.string.INTERVENTION_NO_TELEPHONE_NUMBER_CONFIGURED)
                DialogManager.showOkDialog(act, null, message)
            } else {
                interventionPhone = phoneNumber
                requestPhoneCallPermission.launch(Manifest.permission.CALL_PHONE)
            }
        }, { alarmDataSourceId ->
            showInterventionCostMessageDialog(alarmDataSourceId)
        }, { alarmDataSource ->
            startSingleFlipperingActivity(alarmDataSource, null)
        }, {
            // The index is this alarm's position in alarms and in arrayAlarmViews, so the success
            // stage updates this very view.
            viewModel.acknowledgeAlarm(index, alarmData)
        }, {
            // An alarm without a signal id cannot start a conference call, so the click is
            // ignored.
            val signalId = alarmData.signalId ?: return@displayUI
            handleEventClickCallButton(signalId, alarmData.membersConferenceCall)
        })

        viewBinding.llAlarmsAndSignals.addView(alarmView)
        arrayAlarmViews.add(alarmView)
        // The first callback sets changeBetweenCollapseAndExpand(true) on every alarm view,
        // including the one that fired; the second callback does nothing.
        alarmView.setCollapseExpandListener({
            arrayAlarmViews.forEach {
                it.changeBetweenCollapseAndExpand(true)
            }
        }, {})
    }

    /**
     * Only acts when the host is a MainActivity. If triggerFABClick returns true, the click is
     * consumed there and nothing else happens. A conference needs RECORD_AUDIO: when it is
     * missing, the microphone rationale dialog is shown and the member popup is not.
     */
    fun handleEventClickCallButton(signalId:Int, conferenceMembers: ArrayList<SelectableConfMemberModel>) {
        (activity as? MainActivity)?.let { mainActivity ->
            if (mainActivity.triggerFABClick()) {
                return
            }
            if (mainActivity.hasPermissions(Manifest.permission.RECORD_AUDIO)) {
                showPopupTwoOptionsSelectConfMembers(mainActivity, signalId, conferenceMembers)
            } else {
                mainActivity.let {
                    val rationaleMicroPermissionDialog = DialogManager.createRationaleMicroPermissionDialog(it, null)
                    rationaleMicroPermissionDialog.show(it)
                }
            }
        }
    }

    /**
     * The protocol button is added even when there are no signals. The call button is enabled only
     * when confCall is true and the object is not in test mode; for example, confCall true with a
     * test object gives false.
     */
    private fun displaySignals(objectDetails: Objekt, act:Activity) {
        val protocolButton = ObjectDetailsSignalProtocolButton(act, null)
        viewBinding.llAlarmsAndSignals.addView(protocolButton)

        objectDetails.signals?.let {
            if (it.isNotEmpty()) {
                val isNotObjectTest = objectDetails.test == TestMode.NOT_TEST
                it.forEach {  signalData ->
                    val signalView = ObjectDetailsSignalView(act, null)
                    val objectPermissions = objectDetails.permissions
                    val hasPermissionCallConference = objectPermissions?.confCall ?: false
                    val shouldAllowClickButtonNr = hasPermissionCallConference && isNotObjectTest
                    signalView.displayUI(act, viewLifecycleOwner, handler, signalData, shouldAllowClickButtonNr,
                        { signalDataSource ->
                        startSingleFlipperingActivity(null, signalDataSource)
                    }, { signalId, conferenceMembers ->
                        handleEventClickCallButton(signalId, conferenceMembers)
                    })
                    viewBinding.llAlarmsAndSignals.addView(signalView)
                    arraySignalViews.add(signalView)
                }
            }
        }
    }

    /**
     * Confirming the cost dialog closes it and asks the view model to create the intervention
     * incident for that alarm data source id.
     */
    private fun showInterventionCostMessageDialog(alarmDataSourceId: Int) {
        val act = (activity as? AppCompatActivity) ?: return
        DialogManager.showInterventionCostMessageDialog(act, { descriptionDialog ->
            descriptionDialog.dismiss()
            viewModel.createInterventionIncident(alarmDataSourceId)
        })
    }

    /**
     * Callers pass one source and null for the other. The method returns without opening anything
     * when no object is loaded, when ObjectConfig yields no flippering source, or when there is no
     * activity. flagMFD can only come from an alarm, and signals always use false.
     */
    private fun startSingleFlipperingActivity(alarmDataSource: AlarmDataSource?, signalDataSource: SignalDataSource?) {
        val objectDetails = viewModel.objectDetails ?: return
        val flipperingDataSource = ObjectConfig.getFlipperingDataSourceFrom(alarmDataSource, signalDataSource, objectDetails)
        flipperingDataSource ?: return
        val installerInfo = objectDetails.getInstallerInfo()
        val activity = activity ?: return
        val flagMFD = alarmDataSource?.flagMFD ?: false
        SingleFlipperingActivity.openSingleFlipperingActivity(activity, flipperingDataSource, installerInfo, flagMFD, false)
    }

    /**
     * The warning for the notice's alarm is deleted right after the dialog is shown, not when the
     * user dismisses it.
     */
    private fun showInterventionFailedDialog(notice: Notice) {
        val act = (activity as? AppCompatActivity) ?: return

        val title = act.getString(R.string.CRITICAL_ALERT_TITLE)
        val message = Util.getInterventionFailedMessage(act, notice.displayId, notice.signalLabel, notice.ispName, notice.ispPhoneNumber)

        DialogManager.showInterventionFailed(act, title, message, notice.ispPhoneNumber)
        viewModel.deleteInterventionWarning(notice.alarmId)
    }

    /**
     * The notice is removed from the arguments first, so a later onResume will not show it again.
     * An intervention-failed notice is shown only as a dialog and plays no sound. Any other notice
     * replaces all content of the activity's top layout with a single AlertNoticeView.
     */
    private fun showToastNotice(notice: Notice) {
        arguments?.remove("notice")

        if (notice.type.equals(PushNoticeTypes.INTERVENTION_FAILED.value, ignoreCase = true)) {
            showInterventionFailedDialog(notice)
            return
        }

        val mainActivity = (activity as? MainActivity) ?: return
        val linearLayout = mainActivity.linearLayoutOnTop ?: return
        linearLayout.removeAllViews()

        val alertNoticeView = AlertNoticeView(linearLayout.context)
        alertNoticeView.setNoticeData(notice)
        linearLayout.addView(alertNoticeView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        val userSession = UserPreferencesRepository.userSession
        val flagOverrideDeviceSound = userSession?.flagOverrideDeviceSound
        processVolumeAndPlaySound(notice, flagOverrideDeviceSound)
    }

    /**
     * Nothing plays while the app is in the background. When the session flag is true, the volume
     * is raised and the sound plays whatever the ringer mode; when it is false or null, the sound
     * plays only in normal ringer mode and the volume is left unchanged. Sounds other than
     * INCIDENT and QUITE play nothing.
     */
    private fun processVolumeAndPlaySound(notice: Notice, flagOverrideDeviceSound: Boolean?) {
        if (AndroidApplication.isInBackground) return

        if (flagOverrideDeviceSound == true) {
            if (notice.sound == NoticeSounds.INCIDENT) {
                changeVolume()
                playSound(NoticeSoundName.SIREN)
            } else if (notice.sound == NoticeSounds.QUITE) {
                changeVolume()
                playSound(NoticeSoundName.PING)
            }
        } else {
            val ring = context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            ring?.let {
                if (it.ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                    if (notice.sound == NoticeSounds.INCIDENT) {
                        playSound(NoticeSoundName.SIREN)
                    } else if (notice.sound == NoticeSounds.QUITE) {
                        playSound(NoticeSoundName.PING)
                    }
                }
            }
        }
    }

    /**
     * Sets the music stream to half its maximum using integer division, for example a maximum of
     * 15 gives 7. Flag 0 shows no volume UI, and a failure is only logged.
     */
    private fun changeVolume() {
        (context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.let {
            try {
                it.setStreamVolume(AudioManager.STREAM_MUSIC, it.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, 0)
            } catch (e: Exception) {
                Log.e("BaseFragment", "changeVolume", e)
            }
        }
    }

    /**
     * Each call creates its own player, which stops and releases itself once playback completes;
     * prepare is synchronous.
     */
    private fun playSound(soundName: NoticeSoundName) {
        context ?: return
        val mediaPlayer = MediaPlayer()
        // stop the mediaPlayer and release resources when it has finished playing.
        mediaPlayer.setOnCompletionListener {
            mediaPlayer.stop()
            mediaPlayer.release()
        }
        val soundUri = getSoundUri(soundName) ?: return
        mediaPlayer.setDataSource(requireContext(), soundUri)
        mediaPlayer.prepare()
        mediaPlayer.start()
    }

    private fun getSoundUri(soundName: NoticeSoundName) : Uri? {
        val packageName = context?.packageName ?: return null
        val sb = StringBuilder()
        sb.append(ContentResolver.SCHEME_ANDROID_RESOURCE)
        sb.append("://")
        sb.append(packageName)
        sb.append("/raw/")

        val pathBuilder = when (soundName) {
            NoticeSoundName.SIREN -> {
                sb.append("siren")
            }
            NoticeSoundName.PING -> {
                sb.append("beep")
            }
            else -> {
                sb.append("empty")
            }
        }

        return Uri.parse(pathBuilder.toString())
    }

    /**
     * From API 33 the typed getParcelable overload is used; older versions use the untyped call.
     */
    private fun getNoticeData(): Notice? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("notice", Notice::class.java)
        } else {
            arguments?.getParcelable("notice")
        }
    }

    /**
     * The child views are released before super, while the view binding can still be accessed.
     */
    override fun onDestroyView() {
        releaseTopView()
        releaseAlarmViewsAndSignalViews()
        super.onDestroyView()
    }

    /**
     * Clears the handler so no queued callback of a signal view runs after destruction.
     * hideProgress is guarded because the view may already be gone at this point.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        unregisterReceiver()
        try {
            hideProgress()
        } catch (e:Exception) {
            Log.e("BaseFragment","ObjectDetailsFragment - onDestroy",e)
        }
        super.onDestroy()
    }

    private fun unregisterReceiver() {
        context?.let {
            if (isReceiverRegister) {
                LocalBroadcastManager.getInstance(it).unregisterReceiver(waitCreatedCallBroadcastReceiver)
                isReceiverRegister = false
            }
        }
    }

    /**
     * Progress is shown by the overlay view in this layout.
     */
    override fun showProgressDialog() {
        viewBinding.progressDialogView.visibility = View.VISIBLE
    }

    override fun hideProgressDialog() {
        viewBinding.progressDialogView.visibility = View.GONE
    }

    /**
     * True shows the progress and false hides it; collection ends when the view is destroyed.
     */
    private fun observeProgressCallConference() {
        viewModel.progressObserver.onEach {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Calling all numbers does nothing when the member list is empty. Selecting opens a picker and
     * creates the conference with the members chosen there, for the same signal id.
     */
    private fun showPopupTwoOptionsSelectConfMembers(activity: FragmentActivity, signalId: Int,
                                                     conferenceMembers: ArrayList<SelectableConfMemberModel>) {
        DialogManager.showPopupTwoOptionsSelectConfMembers(activity, object : TwoOptionsSelectConfMembersDialog.Listener {
            override fun onClickCallAllNRs() {
                if (!conferenceMembers.isEmpty()) {
                    viewModel.handleAction(ObjectDetailsAction.CreateConference(conferenceMembers, signalId))
                }
            }

            override fun onClickSelectNRs() {
                (activity as? AppCompatActivity)?.let {
                    DialogManager.showPopupSelectCCMembers(it, conferenceMembers
                    ) { selectedConfMembers ->
                        viewModel.handleAction(ObjectDetailsAction.CreateConference(selectedConfMembers, signalId))
                    }
                }
            }
        })
    }

    /**
     * Called by the injected receiver, whose listener is this fragment from registerReceiver
     * onward.
     */
    override fun onCreatedCallReceived() {
        // The call was created: stop waiting and dismiss the progress
        viewModel.cancelDelayAndDismissProgress()
    }

    /**
     * A missing object id stops navigation, although only displayId is passed on. Navigation
     * errors, such as the current destination lacking this action, are logged and not rethrown.
     */
    private fun goToNewProtocolFragment(objectDetails: Objekt) {
        try {
            val objectId = objectDetails.id
            objectId ?: return
            val searchProtocolModel = SearchProtocolModel(objectDetails.displayId)
            val actionNavigation = ObjectDetailsFragmentDirections
                .actionObjectDetailsFragmentToNewProtocolFragment(searchProtocolModel)

            findNavController().navigate(actionNavigation)

        } catch (e: Exception) {
            Log.e("ERROR", "ObjectDetailsFragment - goToNewProtocolFragment", e)
        }
    }

    /**
     * Set to true in onCreate and kept in the companion object, so any other code can read it
     * without a reference to this fragment.
     */
    companion object {
        var isShowingObjectDetails = false
    }

}
