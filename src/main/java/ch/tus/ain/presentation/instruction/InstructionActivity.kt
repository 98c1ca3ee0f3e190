/*
 * Shows the instructions for one alarm. The caller puts the alarm and location data in companion
 * fields and starts the screen, and onCreate moves that data into the view model before it builds
 * the views and click handlers. The view model's loading, failure and state flows are collected on
 * the lifecycle scope. When the stage is StopAlarmSuccess, the reset button is hidden and the
 * screen closes after a short pause. The conference button is checked again on each resume and is
 * hidden when a call disconnects.
 */
package ch.tus.ain.presentation.instruction

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import ch.tus.ain.R
import ch.tus.ain.arch.base.BaseActivity
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.databinding.ActivityInstructionBinding
import ch.tus.ain.domain.model.objectdata.AlarmDataSource
import ch.tus.ain.domain.model.objectdata.LocationDataSource
import ch.tus.ain.domain.model.objectdata.ObjectConfig
import ch.tus.ain.domain.model.objectdata.ObjectStatuses
import ch.tus.ain.presentation.conferencecall.CallDisconnectedListener
import ch.tus.ain.presentation.contactconstructor.ContactConstructorActivity
import ch.tus.ain.presentation.faq.FAQActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InstructionActivity : Hilt_InstructionActivity<ActivityInstructionBinding>(), CallDisconnectedListener {

    companion object {
        // Handed over to the view model in onCreate, then cleared
        var staticAlarmDataSource: AlarmDataSource? = null
        var staticLocation: LocationDataSource? = null

        /**
         * onCreate reads both fields, so they are set before startActivity. If this is called a
         * second time before onCreate runs, the second pair overwrites the first.
         */
        fun openInstructionActivity(
            activity: Activity,
            alarmDataSource: AlarmDataSource,
            locationDataSource: LocationDataSource?
        ) {
            staticAlarmDataSource = alarmDataSource
            staticLocation = locationDataSource
            activity.startActivity(Intent(activity, InstructionActivity::class.java))
            // The slide_up enter animation pairs with the slide_down exit in onBackPressed.
            activity.overridePendingTransition(R.anim.slide_up, R.anim.nothing)
        }
    }

    val viewModel by viewModels<InstructionViewModel>()

    override fun provideViewBinding(): ActivityInstructionBinding {
        return ActivityInstructionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeColorStatusBar(R.color.color_caution)
        setupObserver()
        // The copy happens only while the static field is set. When the activity is recreated, the
        // fields are already null, and the view model, which outlives configuration changes, keeps
        // the values it was given.
        if (staticAlarmDataSource != null) {
            viewModel.alarmDataSource = staticAlarmDataSource
            viewModel.locationDataSource = staticLocation
            staticAlarmDataSource = null
            staticLocation = null
        }
        // If the view model holds no alarm data, no views or click handlers are set up.
        viewModel.alarmDataSource?.let { alarmData ->
            initViews(alarmData)
            // A null flagMFD counts as false. The value is later passed on to the contact
            // constructor screen.
            val flagMFD = alarmData.flagMFD ?: false
            setEvents(flagMFD)
        }
    }

    /**
     * The flows are collected on lifecycleScope, so collection stops when the activity is
     * destroyed.
     */
    private fun setupObserver() {
        viewModel.loadingObserver.onEach { isLoading ->
            if (isLoading) {
                showProgress()
            } else {
                hideProgress()
            }
        }.launchIn(lifecycleScope)
        viewModel.failureObserver.onEach { failure ->
            observeFailure(failure)
        }.launchIn(lifecycleScope)
        viewModel.stateObserver.onEach { state ->
            observeState(state)
        }.launchIn(lifecycleScope)
    }

    private fun initViews(alarmData: AlarmDataSource) {
        viewBinding.toolbarView.toolbarTitle.text = getString(R.string.INSTRUCTION)
        viewBinding.tvTitle.text = alarmData.label.orEmpty()
        viewBinding.tvStatus.text = ObjectConfig.getStatusText(
            this,
            alarmData.state ?: ObjectStatuses.SILENCE
        )
        processInstruction(alarmData)
        // A null isOwner or flagSilent counts as false, so the button shows only when both are
        // true.
        if (alarmData.isOwner == true && alarmData.flagSilent == true) {
            viewBinding.btnResetQuiet.visibility = View.VISIBLE
        } else {
            viewBinding.btnResetQuiet.visibility = View.GONE
        }
    }

    /**
     * There are three cases. With no custom text, the Tus option is checked and the default text,
     * if any, is shown. With custom text only, the custom text is shown and both buttons are
     * disabled. With both texts, both buttons are enabled and switching between them swaps the
     * text.
     */
    private fun processInstruction(alarmData: AlarmDataSource) {
        if (alarmData.customInstruction.isNullOrEmpty()) {
            viewBinding.btnCustom.isEnabled = false
            viewBinding.btnCustom.setTextColor(ContextCompat.getColor(this, R.color.color_text_disable))
            viewBinding.toggleGroup.check(R.id.btn_tus)
            // The checked Tus button is disabled but keeps black text, while the custom button is
            // greyed out.
            viewBinding.btnTus.isEnabled = false
            viewBinding.btnTus.setTextColor(ContextCompat.getColor(this, R.color.black))
            // With neither text present, the content view is hidden rather than left empty.
            if (alarmData.defaultInstruction.isNullOrEmpty()) {
                viewBinding.tvInstructionContent.visibility = View.GONE
            } else {
                viewBinding.tvInstructionContent.visibility = View.VISIBLE
                viewBinding.tvInstructionContent.text = alarmData.defaultInstruction
            }
        } else {
            // This check runs before any change listener is set, so it does not trigger a text
            // swap itself.
            viewBinding.toggleGroup.check(R.id.btn_custom)
            viewBinding.tvInstructionContent.visibility = View.VISIBLE
            viewBinding.tvInstructionContent.text = alarmData.customInstruction
            if (alarmData.defaultInstruction.isNullOrEmpty()) {
                viewBinding.btnCustom.isEnabled = false
                viewBinding.btnCustom.setTextColor(ContextCompat.getColor(this, R.color.color_text_disable))
                viewBinding.btnTus.isEnabled = false
                viewBinding.btnTus.setTextColor(ContextCompat.getColor(this, R.color.color_text_disable))
            } else {
                viewBinding.btnCustom.isEnabled = true
                viewBinding.btnCustom.setTextColor(ContextCompat.getColor(this, R.color.black))
                viewBinding.btnTus.isEnabled = true
                viewBinding.btnTus.setTextColor(ContextCompat.getColor(this, R.color.black))
                // The listener is installed only when both texts exist. For example, checking
                // btn_custom shows customInstruction, and any other id shows defaultInstruction.
                viewBinding.toggleGroup.setOnCheckedChangeListener { _, checkedId ->
                    if (checkedId == R.id.btn_custom) {
                        viewBinding.tvInstructionContent.text = alarmData.customInstruction
                    } else {
                        viewBinding.tvInstructionContent.text = alarmData.defaultInstruction
                    }
                }
            }
        }
    }

    private fun setEvents(flagMFD: Boolean) {
        viewBinding.toolbarView.toolbarLeftIcon.setSingleClickListener {
            onBackPressed()
        }
        viewBinding.btnContactConstructor.setSingleClickListener {
            // The contact button does nothing when no location was passed to
            // openInstructionActivity.
            viewModel.locationDataSource?.let {
                ContactConstructorActivity.openContactConstructorActivity(this, it, flagMFD)
            }
        }
        viewBinding.btnFAQ.setSingleClickListener {
            FAQActivity.openFAQActivity(this)
        }
        viewBinding.btnResetQuiet.setSingleClickListener {
            viewModel.resetQuietAlarm()
        }
        viewBinding.fabConference.setSingleClickListener {
            performClickFAB()
        }
    }

    private fun observeState(state: InstructionState) {
        when (state.stage) {
            InstructionStage.StopAlarmSuccess -> {
                viewBinding.btnResetQuiet.visibility = View.GONE
                // After 200 ms the screen closes. The guard skips onBackPressed if the coroutine
                // was cancelled or the activity is already finishing or destroyed.
                lifecycleScope.launch {
                    delay(200)
                    if (isActive && !isFinishing && !isDestroyed) {
                        onBackPressed()
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * The slide_down exit matches the slide_up entry used when the screen was opened.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_down)
    }

    override fun onCallDisconnected() {
        // The update is launched on the main dispatcher, so the view is changed on the UI thread
        // whatever thread invokes the callback.
        lifecycleScope.launch(Dispatchers.Main) {
            viewBinding.fabConference.visibility = View.GONE
        }
    }

    private fun showHideFABConferenceCall() {
        if (isOnAConferenceCall()) {
            viewBinding.fabConference.visibility = View.VISIBLE
        } else {
            viewBinding.fabConference.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The check runs again on each resume, so coming back from another screen shows the
        // current call state.
        showHideFABConferenceCall()
    }

}
