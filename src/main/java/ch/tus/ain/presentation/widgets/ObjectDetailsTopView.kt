/*
 * Draws a connection-status diagram for one Objekt: a left home icon and a right network icon
 * joined by a top lane and an optional bottom lane. Each lane has a status icon, a title and a
 * pulsing ripple, and the view also shows alarm squares, a shaking bell and a quiet button. The
 * host calls displayUI, which fills the fixed parts and then calls processSignals to pick the
 * visual state. processConnectionType runs first to set lane visibility, and each process* handler
 * reads that visibility to decide whether to touch the bottom lane. Handlers paint every element
 * OK, critical or inactive through tint, drawable, ripple color and a contentDescription string.
 * Ripples, strobes and the bell loop keep running until release stops them.
 */
package ch.tus.ain.presentation.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import ch.tus.ain.R
import ch.tus.ain.common.Konst
import ch.tus.ain.common.extension.colorCritical
import ch.tus.ain.common.extension.colorInactive
import ch.tus.ain.common.extension.colorOK
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.common.extension.setTint
import ch.tus.ain.databinding.ObjectDetailsTopViewBinding
import ch.tus.ain.domain.model.objectdata.AlarmObState
import ch.tus.ain.domain.model.objectdata.ConnectionTypes
import ch.tus.ain.domain.model.objectdata.ObjectStatuses
import ch.tus.ain.domain.model.objectdata.Objekt
import ch.tus.ain.domain.model.objectdata.SignalValues
import ch.tus.ain.presentation.objectdetails.overview.ObjectDetailsOverviewActivity
import com.google.android.material.button.MaterialButton

/**
 * The two-argument constructor is the one the framework uses when this view is declared in an XML
 * layout; attrs goes straight to LinearLayout.
 */
class ObjectDetailsTopView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Assigned once in init; every method reaches the child views through it.
     */
    private lateinit var binding: ObjectDetailsTopViewBinding
    /**
     * Only release sets this. The bell's onAnimationEnd reads it to decide whether to schedule
     * another shake, so once it is true the loop ends after the current run.
     */
    private var isStopShakingBell = false

    init {
        // attachToParent is true, so the inflated layout's views become children of this
        // LinearLayout instead of being returned detached.
        binding = ObjectDetailsTopViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Fills the whole view from objekt; activity is used only as the launch context for the
     * details screen. Call release when the view goes away, because the ripples started here and
     * the strobe and bell animations started below repeat indefinitely.
     */
    fun displayUI(objekt: Objekt, activity: Activity) {
        binding.pulseLeftImage.startRippleAnimation()
        binding.pulseRightImage.startRippleAnimation()
        binding.pulseTopImage.startRippleAnimation()
        binding.pulseBottomImage.startRippleAnimation()
        // The square views receive their overview data directly; this method does not inspect it.
        binding.alarmObserveSquareView.displayAlarmObserve(objekt.alarmObserveSquareOverview)
        binding.alarmPlusSquareView.displayAlarmPlus(objekt.alarmPlusSquareOverview)
        // SP objects get the alarm-plus title and count label greyed out as inactive. Other types
        // keep the layout's text color and only get a description.
        if (objekt.connectionType == ConnectionTypes.SP) {
            binding.tvAlarmPlusTitle.setTextColor(context.colorInactive())
            binding.tvAlarmPlusTitle.contentDescription = "Inactive"
            binding.alarmPlusSquareView.setAlarmCountLabelInactive("Inactive")
        } else {
            binding.tvAlarmPlusTitle.contentDescription = "Tertiary"
        }
        // A null isShowBell counts as false, which hides the bell.
        showOrHideBell(context, objekt.isShowBell == true)
        // All four checks must pass: acknowledged and enabled must be exactly true, and the state
        // must exist and differ from OK. Example: acknowledged true, enabled true, state OK gives
        // INVISIBLE, which keeps the button's space.
        if (objekt.alarmObAcknowledged == true && objekt.alarmObState != null && objekt.alarmObState != AlarmObState.OK && objekt.flagAlarmObEnabled == true) {
            binding.btnQuiet.visibility = View.VISIBLE
        } else {
            binding.btnQuiet.visibility = View.INVISIBLE
        }
        // Acts only when the previous branch left the button INVISIBLE and the alarm observe flag
        // is false or null. In that case the button collapses to GONE and the disabled label is
        // shown in its place. With the flag true but no active state, the button stays INVISIBLE
        // and the label is left alone.
        if (binding.btnQuiet.visibility != View.VISIBLE && objekt.flagAlarmObEnabled != true) {
            binding.btnQuiet.visibility = View.GONE
            binding.tvAlarmObserverDisable.visibility = View.VISIBLE
        }
        val displayId = objekt.displayId
        // Only toggles the static object text; the id itself is set in both cases.
        if (Konst.isHekatron) {
            binding.tvObjectText.visibility = View.GONE
        } else {
            binding.tvObjectText.visibility = View.VISIBLE
        }
        binding.tvObjectId.text = displayId
        // The listener captures the objekt passed to this call, so the overview screen opens with
        // that data.
        binding.tvDetails.setSingleClickListener {
            ObjectDetailsOverviewActivity.openObjectDetailsOverviewActivity(activity, objekt)
        }
        processSignals(objekt)
    }

    /**
     * Exposes the protocol button so the host can attach its own click handling; this class sets
     * no listener on it.
     */
    val protocolButton: MaterialButton
        get() = binding.btnProtocol

    /**
     * Builds one strobe animation and passes that same instance to each handler that strobes a
     * lane. processConnectionType must run first, because the handlers read bottomSignalLine and
     * pulseBottomImage visibility to decide whether to paint the bottom lane.
     */
    private fun processSignals(objekt: Objekt) {
        // With REVERSE, each fade-out takes 800 ms and the fade back in another 800 ms, so one
        // full blink takes 1600 ms.
        val strobeAnimation = AlphaAnimation(1.0f, 0.2f) //Change alpha from fully visible to faint
        strobeAnimation.duration = 800                                                 //duration - 800 ms
        strobeAnimation.repeatCount = Animation.INFINITE                              //Repeat animation infinitely
        strobeAnimation.repeatMode = Animation.REVERSE                                //Reverse animation at the end so the line will fade back in

        processConnectionType(objekt.connectionType)
        // Have to use latest signal as affected signal default to Connection Loss for override cases
        var affectedSignal = objekt.affectedSignal
        // The fallback chain is the explicit affected signal, then the signal of the last update,
        // then CONNECTION_LOSS if the object is CRITICAL. Example: both signals null and state
        // CRITICAL gives CONNECTION_LOSS, so both lanes strobe critical.
        if (affectedSignal == null) affectedSignal = objekt.lastUpdatedSignal?.signal
        if (affectedSignal == null && objekt.state === ObjectStatuses.CRITICAL)
            affectedSignal = SignalValues.CONNECTION_LOSS
        // Anything not listed, including a null signal on a non-critical object, falls to the else
        // branch. There, objects whose alarm observe flag is exactly true are drawn all OK and the
        // rest are drawn inactive.
        when (affectedSignal) {
            SignalValues.CONNECTION_LOSS,
            SignalValues.CONTROL_CALL_MISSING,
            SignalValues.OUT_OF_OPERATION,
            SignalValues.DEVICE_CHANGE,
            SignalValues.BLOCKED_MODE,
            SignalValues.ERROR_ON_DATA_INTERFACE_1,
            SignalValues.ERROR_ON_DATA_INTERFACE_2,
            SignalValues.ERROR_ON_DATA_INTERFACE_3,
            SignalValues.ERROR_ON_DATA_INTERFACE_4,
            SignalValues.TEST_MODE,
            SignalValues.TEST_MODE_ACTIVE,
            SignalValues.TEST_MODE_INACTIVE -> processTestModeInactive(strobeAnimation)
            SignalValues.PRIMARY_CONNECTION_ERROR_IP -> processPrimaryConnectionErrorIP(strobeAnimation)
            SignalValues.SECONDARY_CONNECTION_ERROR_MOBILE -> processSecondaryConnectionErrorMobile(strobeAnimation)
            SignalValues.POWER_SUPPLY_1_FAILURE_MAIN, SignalValues.POWER_SUPPLY_2_FAILURE_BACKUP -> processPowerSupply12FailureMain()
            SignalValues.ERROR_ON_CRITERIA_3, SignalValues.ERROR_ON_EXTENSION_CARD -> processErrorOnCriteria3AndExtensionCard()
            else -> if (objekt.flagAlarmObEnabled == true) processElseCase() else processNoneSignal()
        }
    }

    /**
     * Only DP and SP change anything. A null or other type leaves lane visibility and the top
     * title as the layout or an earlier call left them.
     */
    private fun processConnectionType(connectionType: ConnectionTypes?) {
        when (connectionType) {
            ConnectionTypes.DP -> {
                //show all signal line in all cases
                binding.bottomSignalLine.visibility = View.VISIBLE
                binding.bottomTitle.visibility = View.VISIBLE
                binding.pulseBottomImage.visibility = View.VISIBLE
            }

            ConnectionTypes.SP -> {
                //hide bottom signal lane if this object is SP
                binding.bottomSignalLine.visibility = View.INVISIBLE
                binding.bottomTitle.visibility = View.INVISIBLE
                binding.pulseBottomImage.visibility = View.INVISIBLE
                // With a single lane, the top lane is relabeled with the IP string.
                binding.topTitle.text = context.getString(R.string.IP)
            }

            else -> {}
        }
    }

    /**
     * Draws both lanes dashed and strobing, and makes both end icons and all lane icons critical.
     * Despite its name, it serves every connection-loss, control-call, out-of-operation,
     * device-change, blocked, data-interface and test-mode signal listed in processSignals.
     */
    private fun processTestModeInactive(strobeAnimation: Animation) {
        //testMode,errorOnDataInterface -> top and bottom signal lines -> critical state
        binding.topSignalLine.setBackgroundResource(R.drawable.rectangle_dash_line_hide_bottom_line)
        binding.topSignalLine.contentDescription = "dash_line_critical"
        binding.topSignalLine.startAnimation(strobeAnimation)
        // On SP the bottom lane is INVISIBLE, so it is neither restyled nor strobed.
        if (binding.bottomSignalLine.visibility == View.VISIBLE) {
            binding.bottomSignalLine.setBackgroundResource(R.drawable.rectangle_dash_line_hide_top_line)
            binding.bottomSignalLine.contentDescription = "dash_line_critical"
            binding.bottomSignalLine.startAnimation(strobeAnimation)
        }
        binding.leftImageHome.setTint(colorCritical)
        binding.leftImageHome.contentDescription = "Critical"
        binding.pulseLeftImage.updateRippleColor(colorCritical)
        binding.rightImageTusNet.setTint(colorCritical)
        binding.rightImageTusNet.contentDescription = "Critical"
        binding.pulseRightImage.updateRippleColor(colorCritical)
        binding.topTitle.setTextColor(colorCritical)
        binding.topTitle.contentDescription = "Critical"
        binding.topImage.setImageResource(R.drawable.ic_warning)
        binding.topImage.setTint(colorCritical)
        binding.topImage.setBackgroundResource(R.drawable.ic_circle_critical)
        binding.topImage.contentDescription = "ic_warning_critical"
        binding.pulseTopImage.updateRippleColor(colorCritical)
        // This checks the ripple's visibility rather than the line's. processConnectionType sets
        // both together, so they normally agree.
        if (binding.pulseBottomImage.visibility == View.VISIBLE) {
            binding.bottomTitle.setTextColor(colorCritical)
            binding.bottomTitle.contentDescription = "Critical"
            binding.bottomImage.setImageResource(R.drawable.ic_warning)
            binding.bottomImage.setTint(colorCritical)
            binding.bottomImage.setBackgroundResource(R.drawable.ic_circle_critical)
            binding.bottomImage.contentDescription = "ic_warning_critical"
            binding.pulseBottomImage.updateRippleColor(colorCritical)
        }
    }

    /**
     * The IP path (top lane) stays OK while the bottom lane is critical and strobing. On SP the
     * bottom lane is hidden, so the visible IP lane is drawn critical and strobing instead.
     */
    private fun processPrimaryConnectionErrorIP(strobeAnimation: Animation) {
        if (binding.bottomSignalLine.visibility != View.VISIBLE) {
            // Single path: the only visible lane is the IP one, so it carries the error.
            processSecondaryConnectionErrorMobile(strobeAnimation)
            return
        }
        //primaryConnectionErrorIP -> top signal line ok, bottom signal line critical
        binding.topSignalLine.setBackgroundResource(R.drawable.rectangle_ok_hide_bottom_line)
        binding.topSignalLine.contentDescription = "straight_line_ok"
        binding.bottomSignalLine.setBackgroundResource(R.drawable.rectangle_dash_line_hide_top_line)
        binding.bottomSignalLine.contentDescription = "dash_line_critical"
        binding.bottomSignalLine.startAnimation(strobeAnimation)
        binding.leftImageHome.setTint(colorOK)
        binding.leftImageHome.contentDescription = "OK"
        binding.pulseLeftImage.updateRippleColor(colorOK)
        binding.rightImageTusNet.setTint(colorOK)
        binding.rightImageTusNet.contentDescription = "OK"
        binding.pulseRightImage.updateRippleColor(colorOK)

        binding.topTitle.setTextColor(colorOK)
        binding.topTitle.contentDescription = "OK"
        binding.topImage.setImageResource(R.drawable.ic_check)
        binding.topImage.setTint(colorOK)
        binding.topImage.setBackgroundResource(R.drawable.ic_circle_ok)
        binding.topImage.contentDescription = "ic_check_ok"
        binding.pulseTopImage.updateRippleColor(colorOK)
        // The bottom line is known to be visible here, but the ripple is still checked separately,
        // as in the other handlers.
        if (binding.pulseBottomImage.visibility == View.VISIBLE) {
            binding.bottomTitle.setTextColor(colorCritical)
            binding.bottomTitle.contentDescription = "Critical"
            binding.bottomImage.setImageResource(R.drawable.ic_warning)
            binding.bottomImage.setTint(colorCritical)
            binding.bottomImage.setBackgroundResource(R.drawable.ic_circle_critical)
            binding.bottomImage.contentDescription = "ic_warning_critical"
            binding.pulseBottomImage.updateRippleColor(colorCritical)
        }
    }

    /**
     * Makes the top lane critical and strobing, the bottom lane OK, and both end icons OK.
     * processPrimaryConnectionErrorIP also calls it when only the top lane is visible, so on SP
     * both connection errors look the same.
     */
    private fun processSecondaryConnectionErrorMobile(strobeAnimation: Animation) {
        //secondaryConnectionErrorMobile -> show signal line top -> critical state
        binding.topSignalLine.setBackgroundResource(R.drawable.rectangle_dash_line_hide_bottom_line)
        binding.topSignalLine.contentDescription = "dash_line_critical"
        binding.topSignalLine.startAnimation(strobeAnimation)
        // No strobe starts on the bottom lane here; only its drawable switches to the solid OK
        // line.
        if (binding.bottomSignalLine.visibility == View.VISIBLE) {
            binding.bottomSignalLine.setBackgroundResource(R.drawable.rectangle_ok_hide_top_line)
            binding.bottomSignalLine.contentDescription = "straight_line_ok"
        }
        binding.leftImageHome.setTint(colorOK)
        binding.leftImageHome.contentDescription = "OK"
        binding.pulseLeftImage.updateRippleColor(colorOK)
        binding.rightImageTusNet.setTint(colorOK)
        binding.rightImageTusNet.contentDescription = "OK"
        binding.pulseRightImage.updateRippleColor(colorOK)
        binding.topTitle.setTextColor(colorCritical)
        binding.topTitle.contentDescription = "Critical"
        binding.topImage.setImageResource(R.drawable.ic_warning)
        binding.topImage.setTint(colorCritical)
        binding.topImage.setBackgroundResource(R.drawable.ic_circle_critical)
        binding.topImage.contentDescription = "ic_warning_critical"
        binding.pulseTopImage.updateRippleColor(colorCritical)
        if (binding.pulseBottomImage.visibility == View.VISIBLE) {
            binding.bottomTitle.setTextColor(colorOK)
            binding.bottomTitle.contentDescription = "OK"
            binding.bottomImage.setImageResource(R.drawable.ic_check)
            binding.bottomImage.setTint(colorOK)
            binding.bottomImage.setBackgroundResource(R.drawable.ic_circle_ok)
            binding.bottomImage.contentDescription = "ic_check_ok"
            binding.pulseBottomImage.updateRippleColor(colorOK)
        }
    }

    /**
     * Lanes and the network icon stay OK; only the home icon and its ripple turn critical. Handles
     * both the main and the backup power failure signals.
     */
    private fun processPowerSupply12FailureMain() {
        //powerSupply1FailureMain + powerSupply2FailureBackup -> signal lines ok, home icon critical
        binding.topSignalLine.setBackgroundResource(R.drawable.rectangle_ok_hide_bottom_line)
        binding.topSignalLine.contentDescription = "straight_line_ok"
        if (binding.bottomSignalLine.visibility == View.VISIBLE) {
            binding.bottomSignalLine.setBackgroundResource(R.drawable.rectangle_ok_hide_top_line)
            binding.bottomSignalLine.contentDescription = "straight_line_ok"
        }
        binding.leftImageHome.setTint(colorCritical)
        binding.leftImageHome.contentDescription = "Critical"
        binding.pulseLeftImage.updateRippleColor(colorCritical)
        binding.rightImageTusNet.setTint(colorOK)
        binding.rightImageTusNet.contentDescription = "OK"
        binding.pulseRightImage.updateRippleColor(colorOK)

        binding.topTitle.setTextColor(colorOK)
        binding.topTitle.contentDescription = "OK"
        binding.topImage.setImageResource(R.drawable.ic_check)
        binding.topImage.setTint(colorOK)
        binding.topImage.setBackgroundResource(R.drawable.ic_circle_ok)
        binding.topImage.contentDescription = "ic_check_ok"
        binding.pulseTopImage.updateRippleColor(colorOK)
        if (binding.pulseBottomImage.visibility == View.VISIBLE) {
            binding.bottomTitle.setTextColor(colorOK)
            binding.bottomTitle.contentDescription = "OK"
            binding.bottomImage.setImageResource(R.drawable.ic_check)
            binding.bottomImage.setTint(colorOK)
            binding.bottomImage.setBackgroundResource(R.drawable.ic_circle_ok)
            binding.bottomImage.contentDescription = "ic_check_ok"
            binding.pulseBottomImage.updateRippleColor(colorOK)
        }
    }

    /**
     * Differs from processPowerSupply12FailureMain only in tinting the right network icon and its
     * ripple critical as well.
     */
    private fun processErrorOnCriteria3AndExtensionCard() {
        //errorOnCriteria3, errorOnExtensionCard -> signal lines ok, home and network icons critical
        binding.topSignalLine.setBackgroundResource(R.drawable.rectangle_ok_hide_bottom_line)
        binding.topSignalLine.contentDescription = "straight_line_ok"
        if (binding.bottomSignalLine.visibility == View.VISIBLE) {
            binding.bottomSignalLine.setBackgroundResource(R.drawable.rectangle_ok_hide_top_line)
            binding.bottomSignalLine.contentDescription = "straight_line_ok"
        }
        binding.leftImageHome.setTint(colorCritical)
        binding.leftImageHome.contentDescription = "Critical"
        binding.pulseLeftImage.updateRippleColor(colorCritical)
        binding.rightImageTusNet.setTint(colorCritical)
        binding.rightImageTusNet.contentDescription = "Critical"
        binding.pulseRightImage.updateRippleColor(colorCritical)

        binding.topTitle.setTextColor(colorOK)
        binding.topTitle.contentDescription = "OK"
        binding.topImage.setImageResource(R.drawable.ic_check)
        binding.topImage.setTint(colorOK)
        binding.topImage.setBackgroundResource(R.drawable.ic_circle_ok)
        binding.topImage.contentDescription = "ic_check_ok"
        binding.pulseTopImage.updateRippleColor(colorOK)
        if (binding.pulseBottomImage.visibility == View.VISIBLE) {
            binding.bottomTitle.setTextColor(colorOK)
            binding.bottomTitle.contentDescription = "OK"
            binding.bottomImage.setImageResource(R.drawable.ic_check)
            binding.bottomImage.setTint(colorOK)
            binding.bottomImage.setBackgroundResource(R.drawable.ic_circle_ok)
            binding.bottomImage.contentDescription = "ic_check_ok"
            binding.pulseBottomImage.updateRippleColor(colorOK)
        }
    }

    /**
     * Reached for any unmatched or missing signal when the alarm observe flag is exactly true.
     * Paints every element OK without starting a strobe.
     */
    private fun processElseCase() {
        //else -> show signal line top -> ok state
        binding.topSignalLine.setBackgroundResource(R.drawable.rectangle_ok_hide_bottom_line)
        binding.topSignalLine.contentDescription = "straight_line_ok"
        if (binding.bottomSignalLine.visibility == View.VISIBLE) {
            binding.bottomSignalLine.setBackgroundResource(R.drawable.rectangle_ok_hide_top_line)
            binding.bottomSignalLine.contentDescription = "straight_line_ok"
        }
        binding.leftImageHome.setTint(colorOK)
        binding.leftImageHome.contentDescription = "OK"
        binding.pulseLeftImage.updateRippleColor(colorOK)
        binding.rightImageTusNet.setTint(colorOK)
        binding.rightImageTusNet.contentDescription = "OK"
        binding.pulseRightImage.updateRippleColor(colorOK)

        binding.topTitle.setTextColor(colorOK)
        binding.topTitle.contentDescription = "OK"
        binding.topImage.setImageResource(R.drawable.ic_check)
        binding.topImage.setTint(colorOK)
        binding.topImage.setBackgroundResource(R.drawable.ic_circle_ok)
        binding.topImage.contentDescription = "ic_check_ok"
        binding.pulseTopImage.updateRippleColor(colorOK)
        if (binding.pulseBottomImage.visibility == View.VISIBLE) {
            binding.bottomTitle.setTextColor(colorOK)
            binding.bottomTitle.contentDescription = "OK"
            binding.bottomImage.setImageResource(R.drawable.ic_check)
            binding.bottomImage.setTint(colorOK)
            binding.bottomImage.setBackgroundResource(R.drawable.ic_circle_ok)
            binding.bottomImage.contentDescription = "ic_check_ok"
            binding.pulseBottomImage.updateRippleColor(colorOK)
        }
    }

    /**
     * Used when the alarm observe flag is false or null and no listed signal matched. Unlike the
     * other handlers, it paints the bottom line without checking visibility, forces the bottom
     * ripple VISIBLE even on SP, and hides both titles with GONE. The greyed icons are set through
     * the two helpers below.
     */
    private fun processNoneSignal() {
        //no alarm_ob_enabled and no any signal -> inactive straight lines top and bottom
        binding.topSignalLine.setBackgroundResource(R.drawable.rectangle_inactive_hide_bottom_line)
        binding.topSignalLine.contentDescription = "straight_line_inactive"

        binding.bottomSignalLine.setBackgroundResource(R.drawable.rectangle_inactive_hide_top_line)
        binding.bottomSignalLine.contentDescription = "straight_line_inactive"

        binding.leftImageHome.setTint(colorInactive)
        binding.leftImageHome.contentDescription = "straight_line_inactive"
        binding.pulseLeftImage.updateRippleColor(colorInactive)
        binding.rightImageTusNet.setTint(colorInactive)
        binding.rightImageTusNet.contentDescription = "straight_line_inactive"
        binding.pulseRightImage.updateRippleColor(colorInactive)

        binding.topTitle.visibility = View.GONE
        setTopGraphics(
            R.drawable.ic_check,
            R.drawable.ic_circle_inactive,
            colorInactive,
            "ic_check_inactive"
        )

        // Only the ripple is forced visible; bottomSignalLine keeps whatever visibility
        // processConnectionType gave it.
        binding.pulseBottomImage.visibility = View.VISIBLE
        binding.bottomTitle.visibility = View.GONE
        setBottomGraphics(
            R.drawable.ic_check,
            R.drawable.ic_circle_inactive,
            colorInactive,
            "ic_check_inactive"
        )
    }

    /**
     * Applies icon, tint, background circle, description and ripple color to the top lane in one
     * step; the other handlers inline the same five calls.
     */
    private fun setTopGraphics(icRes: Int, icBgRes: Int, color: Int, contentDescription: String) {
        binding.topImage.setImageResource(icRes)
        binding.topImage.setTint(color)
        binding.topImage.setBackgroundResource(icBgRes)
        binding.topImage.contentDescription = contentDescription
        binding.pulseTopImage.updateRippleColor(color)
    }

    /**
     * The bottom-lane twin of setTopGraphics. It does not check visibility, so the caller decides
     * whether the bottom lane should be painted.
     */
    private fun setBottomGraphics(icRes: Int, icBgRes: Int, color: Int, contentDescription: String) {
        binding.bottomImage.setImageResource(icRes)
        binding.bottomImage.setTint(color)
        binding.bottomImage.setBackgroundResource(icBgRes)
        binding.bottomImage.contentDescription = contentDescription
        binding.pulseBottomImage.updateRippleColor(color)
    }

    /**
     * context is the caller's; displayUI passes this view's own context.
     */
    private fun showOrHideBell(context: Context, isShowBell: Boolean) {
        if (isShowBell) {
            binding.bellIcon.visibility = View.VISIBLE
            // One Animation instance is reused for every shake, and the listener below restarts
            // it.
            val animationBell = AnimationUtils.loadAnimation(context, R.anim.shake_bell)
            animationBell.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                // Forms a loop: each shake ends, waits 600 ms and starts again, until release sets
                // isStopShakingBell.
                override fun onAnimationEnd(animation: Animation) {
                    if (!isStopShakingBell) {
                        binding.bellIcon.postDelayed(
                            { binding.bellIcon.startAnimation(animationBell) },
                            600
                        )
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            binding.bellIcon.startAnimation(animationBell)
            // Tapping the bell shows an alarm description popup anchored to topCenterView.
            binding.bellIcon.setSingleClickListener {
                PopupWindowAlarmDescription().showPopupWindow(binding.topCenterView)
            }
        } else {
            binding.bellIcon.visibility = View.GONE
        }
    }

    /**
     * Stops everything that displayUI and the handlers started. The flag is set before the
     * animation is cleared, so an onAnimationEnd that runs after this point does not post another
     * shake.
     */
    fun release() {
        isStopShakingBell = true
        binding.bellIcon.clearAnimation()
        binding.pulseLeftImage.stopRippleAnimation()
        binding.pulseRightImage.stopRippleAnimation()
        binding.pulseBottomImage.stopRippleAnimation()
        binding.pulseTopImage.stopRippleAnimation()
        // Clears the strobe started by whichever handler ran; lines that never strobed are
        // unaffected.
        binding.topSignalLine.clearAnimation()
        binding.bottomSignalLine.clearAnimation()
    }
}
