/*
 * Builds one alarm card on an object's detail screen from an AlarmDataSource and the callbacks the
 * host passes in. The host calls setObjectTestAndPermissionConfCall first, because displayUI reads
 * the two flags it stores. displayUI then paints the state-colored header and hides every optional
 * section. It shows again only the sections that the alarm's mute, owner, silent, test and
 * intervention flags allow, and wires the click callbacks. After that the host can toggle the body
 * with setCollapseExpandListener or changeBetweenCollapseAndExpand, mark the alarm confirmed, dim
 * or enable the conference call icon, and clear click listeners with releaseViews.
 */
package ch.tus.ain.presentation.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import ch.tus.ain.R
import ch.tus.ain.common.extension.colorOK
import ch.tus.ain.common.extension.colorPrimary
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.common.extension.setTint
import ch.tus.ain.common.utils.DateFormatUtils
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.databinding.ObjectDetailsAlarmViewBinding
import ch.tus.ain.domain.model.objectdata.AlarmDataSource
import ch.tus.ain.domain.model.objectdata.AlarmUser
import ch.tus.ain.domain.model.objectdata.ColorAndContentDescription
import ch.tus.ain.domain.model.objectdata.ObjectConfig
import ch.tus.ain.domain.model.objectdata.ObjectStatuses
import ch.tus.ain.domain.model.objectdata.SignalTypes
import ch.tus.ain.domain.model.objectdata.TestMode
import com.bumptech.glide.Glide

/**
 * Uses the two-argument constructor, the one XML inflation calls. The message and user child views
 * built below are created the same way, with null attrs.
 */
class ObjectDetailsAlarmView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private lateinit var binding: ObjectDetailsAlarmViewBinding
    /**
     * Starts false, but init sets it to true, so a fresh view is collapsed. displayUI and
     * changeBetweenCollapseAndExpand keep it in step with what is shown.
     */
    private var isCollapsed = false
    /**
     * Set only through setObjectTestAndPermissionConfCall. displayUI reads both flags (test
     * background, callable check), so that call must come first for the values to take effect.
     */
    private var isObjectTest = false
    private var hasObjectCallPermission = false

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the layout's views become children of this LinearLayout.
        // Assigning binding here lets every later method use it.
        binding = ObjectDetailsAlarmViewBinding.inflate(inflater, this, true)
        isCollapsed = true
    }

    fun setObjectTestAndPermissionConfCall(isObjectTest: Boolean, isPermissionConfCall: Boolean){
        this.isObjectTest = isObjectTest
        hasObjectCallPermission = isPermissionConfCall
    }

    fun displayUI(alarmDataSource: AlarmDataSource,
                  onClickUrl:(url: String) -> Unit,
                  onClickInstructionView:() -> Unit,
                  onClickInterventionPhone:(String?) -> Unit,
                  onClickInterventionCar:(Int) -> Unit,
                  onClickFlippering:(AlarmDataSource) -> Unit,
                  onClickConfirmationChannel:() -> Unit,
                  onClickConferenceCall:() -> Unit
    ){
        // One color and content description, derived from the alarm state, is reused by the status
        // mark, signal icon, time, channel, label and state text, so all of them share the state's
        // color.
        val colorCode = ObjectConfig.getStatusColor(context, alarmDataSource.state)
        // The three steps before setAllButtonsGone only touch views it does not reset. The reset
        // must come before the instruction, intervention, arcs, messages and users steps, because
        // those only ever set sections VISIBLE and rely on it to hide what no longer applies.
        processTestBgAndCollapseExpandAndSignalType(alarmDataSource,isObjectTest, colorCode)
        showHideFlippering(context, alarmDataSource, onClickFlippering)
        processChannelTestAndAlarmLabelAndState(alarmDataSource, colorCode)
        setAllButtonsGone()
        processInstructionAndConfirmationChannel(alarmDataSource,onClickInstructionView)
        processInterventionAndAcknowledgeAlarm(alarmDataSource)

        // The arcs card shows only for an unmuted alarm with at least one arc; a null or empty
        // list leaves it hidden by the reset. The title depends on whether the signal type is
        // CRITERIAS.
        alarmDataSource.arcs?.let { arcs ->
            if(arcs.size > 0 && alarmDataSource.getMute() == 0){
                binding.cardViewArcs.visibility = View.VISIBLE
                binding.tvArcsTitle.text = if(alarmDataSource.signalType == SignalTypes.CRITERIAS) context.getString(R.string.ARC_ALARM_PLUS_TITLE) else context.getString(R.string.ALARM_MESSAGE_TITLE)
                // Joins the arcs' toString() values with newlines and no trailing separator, e.g.
                // arcs A, B, C become "A\nB\nC".
                var arcList = ""
                for(i in arcs.indices) {
                    if(i > 0){
                        arcList += "\n"
                    }
                    arcList += arcs[i].toString()
                }
                binding.tvArcsList.text = arcList
            }
        }

        // Each message gets its own ObjectDetailsAlarmMessageView, which receives onClickUrl and
        // is appended to llMessagesGroup in list order.
        alarmDataSource.messages?.let { messages ->
            if(messages.size >0 && alarmDataSource.getMute() == 0){
                binding.llMessagesGroup.visibility = View.VISIBLE
                messages.forEach {
                    val objectDetailsAlarmMessageView = ObjectDetailsAlarmMessageView(context, null)
                    objectDetailsAlarmMessageView.displayUI(it, onClickUrl)
                    binding.llMessagesGroup.addView(objectDetailsAlarmMessageView)
                }
            }
        }

        // Only users whose hidden flag is false are listed. The home icon and the users group
        // appear together and stay hidden for a null or empty list. The alarm's acknowledged value
        // is handed to every user row.
        val users = alarmDataSource.usersWithFlagHiddenFalse
        if(!users.isNullOrEmpty()){
            binding.homeIconAboveUsersGroup.visibility = View.VISIBLE
            binding.llUsersGroup.visibility = View.VISIBLE
            displayAlarmUser(users, alarmDataSource.acknowledged)
        }

        // Every displayUI call starts collapsed, even if the user had expanded the card before,
        // and hides llExpandView again.
        isCollapsed = true
        changeBetweenCollapseAndExpand(isCollapsed)

        binding.btnConfirmationChannel.setSingleClickListener {
            onClickConfirmationChannel()
        }

        // The intervention phone may be null, and the callback receives it as is.
        binding.btnInterventionPhone.setSingleClickListener {
            onClickInterventionPhone(alarmDataSource.intervention?.phone)
        }

        // A null alarm id makes this click do nothing.
        binding.btnInterventionPoliceCar.setSingleClickListener {
            alarmDataSource.id?.let { alarmId ->
                onClickInterventionCar(alarmId)
            }
        }

        // The conference call listener is attached only when the alarm is callable; otherwise the
        // icon is hidden.
        if(isAlarmCallable(alarmDataSource)){
            binding.imageViewConferenceCall.visibility = View.VISIBLE
            // isEnabled is false only while onClickConferenceCall runs synchronously; it is set
            // back to true as soon as the callback returns.
            binding.imageViewConferenceCall.setSingleClickListener { button->
                button.isEnabled = false
                onClickConferenceCall()
                button.isEnabled = true
            }
        }else{
            binding.imageViewConferenceCall.visibility = View.GONE
        }
    }

    /**
     * All six conditions must hold: feature flag on, object not in test, alarm test mode neither
     * MANUAL_TEST nor DEVICE_TEST, hasCallPermission true, and at least one conference member. One
     * false, e.g. an empty membersConferenceCall, hides the icon.
     */
    private fun isAlarmCallable(alarmDataSource: AlarmDataSource):Boolean{
        return UserPreferencesRepository.isTwilioSupportToShowCCIcon &&
                isObjectTest.not() &&
                alarmDataSource.test != TestMode.MANUAL_TEST &&
                alarmDataSource.test != TestMode.DEVICE_TEST &&
                hasCallPermission(alarmDataSource) &&
                alarmDataSource.membersConferenceCall.isNotEmpty()
    }

    /**
     * The per-user permission is granted only if an entry of the full users list (hidden users
     * included) has the logged-in user's id and flagConfCall set. Null user info or a null users
     * list leaves it false. The result also needs the object-level permission, confCallPermitted
     * exactly true, and a state other than OK.
     */
    private fun hasCallPermission(alarmDataSource: AlarmDataSource):Boolean{
        val loginUserId = UserPreferencesRepository.getUserInfo()?.id
        var hasUserPermission = false
        alarmDataSource.users?.let { users ->
            loginUserId?.let {
                users.forEach {alarmUser ->
                    if(alarmUser.id == loginUserId && alarmUser.flagConfCall){
                        hasUserPermission = true
                    }
                }
            }
        }

        return hasObjectCallPermission
                && UserPreferencesRepository.getUserInfo()?.confCallPermitted == true
                && alarmDataSource.state != ObjectStatuses.OK
                && hasUserPermission
    }

    private fun processTestBgAndCollapseExpandAndSignalType(alarmDataSource: AlarmDataSource, isObjectTest:Boolean, colorCode: ColorAndContentDescription){
        // The test background shows for any test mode other than NOT_TEST, unless the whole object
        // is marked as in test.
        if(alarmDataSource.test != TestMode.NOT_TEST && isObjectTest.not()){//isTest
            binding.imageViewBgTest.visibility = View.VISIBLE
        }else{
            binding.imageViewBgTest.visibility = View.GONE
        }
        // A muted object (getMute() == 1) has no collapse/expand button, since its details sections
        // stay hidden anyway.
        if(alarmDataSource.getMute() == 1){//objectMuted
            binding.btnCollapseExpand.visibility = View.GONE
        }else{
            binding.btnCollapseExpand.visibility = View.VISIBLE
        }
        // Flash icon for hardware-state signals, signal icon for criteria. Any other type makes
        // the icon INVISIBLE, so it keeps its space. The two icon branches do not set visibility
        // themselves.
        when(alarmDataSource.signalType) {
            SignalTypes.TEG_HARDWARE_STATE -> {
                binding.imageSignal.setImageResource(R.drawable.ic_flash)
            }
            SignalTypes.CRITERIAS -> {
                binding.imageSignal.setImageResource(R.drawable.ic_signal)
            }
            else -> {
                binding.imageSignal.visibility = View.INVISIBLE
            }
        }
        binding.statusMarkView.background.setTint(colorCode.color)
        binding.statusMarkView.contentDescription = colorCode.contentDescription

        binding.imageSignal.setTint(colorCode.color)
        binding.imageSignal.contentDescription = colorCode.contentDescription
        binding.alertedAtView.text = DateFormatUtils.getFormalTime(alarmDataSource.alertedAt, context)
        binding.alertedAtView.setTextColor(colorCode.color)
        binding.alertedAtView.contentDescription = colorCode.contentDescription
        // A null flagIntervention counts as false and hides the intervention icon.
        if(alarmDataSource.flagIntervention != true){//!flagIntervention
            binding.imageViewIntervention.visibility = View.GONE
        }else{
            binding.imageViewIntervention.visibility = View.VISIBLE
        }
    }

    private fun showHideFlippering(context: Context, alarmData: AlarmDataSource, onClickFlippering:(AlarmDataSource) -> Unit){
        //flippering
        if (alarmData.isActivatedFlippering()) {
            binding.imageViewFlippering.visibility = View.VISIBLE
            Glide.with(context).load(R.drawable.flippering_activated).into(binding.imageViewFlippering)
            binding.imageViewFlippering.contentDescription = "activated_flippering_icon"
            binding.imageViewFlippering.setSingleClickListener {
                onClickFlippering(alarmData)
            }
        } else if (alarmData.isDetectedFlippering()) {
            binding.imageViewFlippering.visibility = View.VISIBLE
            Glide.with(context).load(R.drawable.flippering_detected).into(binding.imageViewFlippering)
            binding.imageViewFlippering.contentDescription = "detected_flippering_icon"
            binding.imageViewFlippering.setSingleClickListener {
                onClickFlippering(alarmData)
            }
        } else {
            binding.imageViewFlippering.visibility = View.GONE
        }
    }

    private fun processChannelTestAndAlarmLabelAndState(alarmDataSource: AlarmDataSource, colorCode: ColorAndContentDescription){
        // An empty label from getTestLabel hides the channel text; otherwise it is shown in the
        // state color.
        val testMode = alarmDataSource.getTestLabel(context)
        if(testMode.isEmpty()){
            binding.tvChannelText.visibility = View.GONE
        }else{
            binding.tvChannelText.visibility = View.VISIBLE
            binding.tvChannelText.text = testMode
            binding.tvChannelText.setTextColor(colorCode.color)
            binding.tvChannelText.contentDescription = colorCode.contentDescription
        }

        binding.tvAlarmLabel.text = alarmDataSource.label
        binding.tvAlarmLabel.setTextColor(colorCode.color)
        binding.tvAlarmLabel.contentDescription = colorCode.contentDescription
        binding.tvAlarmState.text = ObjectConfig.getStatusText(context, alarmDataSource.state)
        binding.tvAlarmState.setTextColor(colorCode.color)
        binding.tvAlarmState.contentDescription = colorCode.contentDescription
        // A null isOwner counts as not the owner. The no-permission notice appears for non-owners
        // only while the object is unmuted.
        if(alarmDataSource.isOwner != true && alarmDataSource.getMute() == 0){//!owner && !objectMuted
            binding.cardViewNoPermissionConfirmation.visibility = View.VISIBLE
        }else{
            binding.cardViewNoPermissionConfirmation.visibility = View.GONE
        }
    }

    private fun processInstructionAndConfirmationChannel(alarmDataSource: AlarmDataSource, onClickInstructionView:() -> Unit){
        // When muted, the whole instruction and confirmation block stays hidden from the reset. In
        // silent mode the quiet-tips button replaces the normal instruction button.
        if(alarmDataSource.getMute() == 0){
            binding.llInstructionAndConfirmation.visibility = View.VISIBLE
            if (alarmDataSource.flagSilent == true) {
                binding.btnInstructionQuietTips.visibility = View.VISIBLE
                binding.btnInstructionQuietTips.setSingleClickListener {
                    onClickInstructionView()
                }
                // In silent mode the confirmation button also needs a session whose isViewOnly()
                // is false; a null session hides it.
                if (UserPreferencesRepository.getUserSession()?.isViewOnly() == false && alarmDataSource.isOwner == true) {
                    binding.btnConfirmationChannel.visibility = View.VISIBLE
                }
            } else {
                binding.btnInstruction.visibility = View.VISIBLE
                binding.btnInstruction.setSingleClickListener {
                    onClickInstructionView()
                }
                // Outside silent mode, ownership alone shows the confirmation button.
                if (alarmDataSource.isOwner == true) {
                    binding.btnConfirmationChannel.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun processInterventionAndAcknowledgeAlarm(alarmDataSource: AlarmDataSource){
        // Intervention buttons are only for owners. The phone button needs flagIntervention. The
        // police car button needs flagManualIntervention, and flagIntervention sets its look: true
        // gives REQUESTED, OK tint, alpha 0.3 and disabled; otherwise REQUEST with the primary
        // tint.
        if (alarmDataSource.isOwner == true) {
            if (alarmDataSource.flagIntervention == true) {
                binding.btnInterventionPhone.visibility = View.VISIBLE
            }
            if (alarmDataSource.flagManualIntervention == true) {
                binding.btnInterventionPoliceCar.visibility = View.VISIBLE
                if (alarmDataSource.flagIntervention == true) {
                    binding.btnInterventionPoliceCar.text = context.getString(R.string.REQUESTED)
                    ViewCompat.setBackgroundTintList(binding.btnInterventionPoliceCar, ColorStateList.valueOf(context.colorOK()))
                    binding.btnInterventionPoliceCar.alpha = 0.3f
                    binding.btnInterventionPoliceCar.isEnabled = false
                } else {
                    ViewCompat.setBackgroundTintList(binding.btnInterventionPoliceCar, ColorStateList.valueOf(context.colorPrimary()))
                    binding.btnInterventionPoliceCar.text = context.getString(R.string.REQUEST)
                }
            }
        }
        // The confirmed look is applied whenever the alarm is acknowledged, even if the
        // confirmation button stayed hidden.
        if (alarmDataSource.acknowledged == true) {
            updateAcknowledgeAlarm()
        }
        // The mute error card shows only for getMute() == 1; in any other case it stays hidden
        // from the reset.
        if (alarmDataSource.getMute() == 1) {
            binding.cardViewObjectMuteErrorMessage.visibility = View.VISIBLE
        }
    }

    /**
     * Public, so the host can switch the confirmation button to CONFIRMED, disabled and at alpha
     * 0.4 after an acknowledgement without a full displayUI. displayUI also calls it for alarms
     * that are already acknowledged.
     */
    fun updateAcknowledgeAlarm(){
        binding.btnConfirmationChannel.text = context.getString(R.string.CONFIRMED)
        binding.btnConfirmationChannel.isEnabled = false
        binding.btnConfirmationChannel.alpha = 0.4f
    }

    /**
     * Hides each section that later steps only ever make visible, so one displayUI call never
     * leaves sections shown from the previous alarm data. llExpandView is hidden here as well, and
     * changeBetweenCollapseAndExpand hides it again.
     */
    private fun setAllButtonsGone(){
        binding.btnInstructionQuietTips.visibility = View.GONE
        binding.llInstructionAndConfirmation.visibility = View.GONE
        binding.btnInstruction.visibility = View.GONE
        binding.btnConfirmationChannel.visibility = View.GONE
        binding.btnInterventionPhone.visibility = View.GONE
        binding.btnInterventionPoliceCar.visibility = View.GONE

        binding.cardViewObjectMuteErrorMessage.visibility = View.GONE

        binding.llExpandView.visibility = View.GONE

        binding.cardViewArcs.visibility = View.GONE
        binding.llMessagesGroup.visibility = View.GONE
        binding.homeIconAboveUsersGroup.visibility = View.GONE
        binding.llUsersGroup.visibility = View.GONE
    }

    /**
     * expandListener runs while the card is still collapsed, before llExpandView is shown.
     * afterExpandListener runs once the body is visible. Collapsing calls neither.
     */
    fun setCollapseExpandListener(expandListener:() -> Unit, afterExpandListener:() -> Unit){
        binding.btnCollapseExpand.setSingleClickListener {
            if(isCollapsed){
                expandListener()
            }
            isCollapsed = !isCollapsed
            changeBetweenCollapseAndExpand(isCollapsed)

            if(isCollapsed.not()){
                afterExpandListener()
            }
        }
    }

    /**
     * Public. Because it writes the field, the toggle in setCollapseExpandListener stays correct
     * when the host changes the state directly. Collapsed shows a right arrow, the EXPAND label
     * and no body; expanded shows a down arrow, the DECREASE label and the body.
     */
    fun changeBetweenCollapseAndExpand(isCollapsed: Boolean){
        this.isCollapsed = isCollapsed
        if(this.isCollapsed){
            binding.btnCollapseExpand.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_right, 0, 0, 0)
            binding.btnCollapseExpand.text = context.getString(R.string.EXPAND)
            binding.llExpandView.visibility = View.GONE
        }else{
            binding.btnCollapseExpand.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_down, 0, 0, 0)
            binding.btnCollapseExpand.text = context.getString(R.string.DECREASE)
            binding.llExpandView.visibility = View.VISIBLE
        }
    }
    /**
     * Each user view is added before displayUI and is told whether it is last, e.g. with 3 users
     * only index 2 gets isHideLeftLineBelowDot = true.
     */
    private fun displayAlarmUser(userList: ArrayList<AlarmUser>, acknowledged:Boolean?){
        val usersCount = userList.size
        userList.forEachIndexed { index, alarmUser ->
            val objectDetailsAlarmUserView = ObjectDetailsAlarmUserView(context, null)
            binding.llUsersGroup.addView(objectDetailsAlarmUserView)
            objectDetailsAlarmUserView.displayUI(alarmUser = alarmUser, isHideLeftLineBelowDot = index == (usersCount - 1), acknowledged = acknowledged)
        }
    }

    /**
     * Dims the icon to alpha 0.5 and disables it; enableCallButton restores alpha 1.0 and enables
     * it. Neither changes visibility, so while the icon is GONE they show no effect.
     */
    fun disableCallButton(){
        binding.imageViewConferenceCall.alpha = 0.5f
        binding.imageViewConferenceCall.isEnabled = false
    }

    fun enableCallButton(){
        binding.imageViewConferenceCall.alpha = 1.0f
        binding.imageViewConferenceCall.isEnabled = true
    }

    /**
     * Clears the View click listener on the six buttons below. The flippering icon and the
     * conference call icon keep theirs.
     */
    fun releaseViews(){
        binding.btnInstructionQuietTips.setOnClickListener(null)
        binding.btnInstruction.setOnClickListener(null)

        binding.btnConfirmationChannel.setOnClickListener(null)

        binding.btnInterventionPoliceCar.setOnClickListener(null)
        binding.btnInterventionPhone.setOnClickListener(null)

        binding.btnCollapseExpand.setOnClickListener(null)
    }
}
