/*
 * Renders one value of the AlarmObserveTegSummaryIllustration enum as a small diagram of status
 * icons, connecting lines, pulsing dials and labels, drawn into an inflated view binding.
 * displayUI is the single entry point. It chooses between the silent and non-silent panels, calls
 * one private handler per enum value to set visibility, drawables, tints, texts and accessibility
 * tags, then starts or stops the ripple animations and adjusts margins from what the handler left
 * visible. Handlers share a few common builders for the inactive, OK, critical, uncritical and
 * test-mode pictures. Several handlers delegate to another handler or patch one label afterwards.
 * Views keep their settings between calls, so the final ripple and margin steps must run after the
 * handler, whose output they read.
 */
package ch.tus.ain.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MarginLayoutParamsCompat

import ch.tus.ain.R
import ch.tus.ain.common.extension.colorCritical
import ch.tus.ain.common.extension.colorInactive
import ch.tus.ain.common.extension.colorOK
import ch.tus.ain.common.extension.colorTertiary
import ch.tus.ain.common.extension.colorUncritical
import ch.tus.ain.common.extension.setBackgroundCircleCritical
import ch.tus.ain.common.extension.setBackgroundCircleInactive
import ch.tus.ain.common.extension.setBackgroundCircleOk
import ch.tus.ain.common.extension.setTint
import ch.tus.ain.databinding.AlarmObserveTegSummaryIllustrationViewBinding
import ch.tus.ain.domain.model.objectdata.AlarmObserveTegSummaryIllustration
import ch.tus.ain.domain.model.objectdata.AlarmObserveTegSummaryIllustration.*

class AlarmObserveTegSummaryIllustrationView : FrameLayout {
    // Holds the inflated child views. It is assigned in the constructor, so every other method can
    // only use it after construction has finished.
    private lateinit var binding: AlarmObserveTegSummaryIllustrationViewBinding

    // Only this two-argument constructor exists, so the view can be created by XML inflation but
    // not from code with a context alone. Inflating with attachToRoot set to true adds the
    // layout's views as children of this FrameLayout.
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = AlarmObserveTegSummaryIllustrationViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    // Applies a new state in four stages: panel choice, per-state handler, ripple control, then
    // the line and bottom-text margin fixes. A second call reconfigures the same views in place
    // and nothing is reset first. Any view a handler does not touch keeps the look from the
    // previous call.
    fun displayUI(state: AlarmObserveTegSummaryIllustration) {
        with(binding) {
            when (state) {
                // Only the two silent states show silentView. Every other value, including
                // CASE_EXCEPTION and any value not matched below, shows notSilentView.
                CASE_SILENT_1, CASE_SILENT_2 -> {
                    silentView.visible()
                    notSilentView.gone()
                }
                else -> {
                    silentView.gone()
                    notSilentView.visible()
                }
            }

            // Maps each enum value to its handler. With the empty else branch, an unlisted value
            // only gets the panel switch above, and the diagram keeps whatever the previous state
            // drew.
            when (state) {
                CASE_SILENT_1 -> handleCaseSilent1()
                CASE_SILENT_2 -> handleCaseSilent2()
                CASE_1 -> handleCase1()
                CASE_2 -> handleCase2()
                CASE_3 -> handleCase3()
                CASE_4 -> handleCase4()
                CASE_5 -> handleCase5()
                CASE_6 -> handleCase6()
                CASE_7 -> handleCase7()
                CASE_8 -> handleCase8()
                CASE_9 -> handleCase9()
                CASE_10 -> handleCase10()
                CASE_11 -> handleCase11()
                CASE_12 -> handleCase12()
                CASE_13 -> handleCase13()
                CASE_14 -> handleCase14()
                CASE_15 -> handleCase15()
                CASE_16 -> handleCase16()
                CASE_17 -> handleCase17()
                CASE_18 -> handleCase18()
                CASE_19 -> handleCase19()
                CASE_20 -> handleCase20()
                CASE_21 -> handleCase21()
                CASE_22 -> handleCase22()
                CASE_23 -> handleCase23()
                CASE_24 -> handleCase24()
                CASE_25 -> handleCase25()
                CASE_26 -> handleCase26()
                CASE_27 -> handleCase27()
                CASE_28 -> handleCase28()
                CASE_29 -> handleCase29()
                CASE_30 -> handleCase30()
                CASE_31 -> handleCase31()
                CASE_32 -> handleCase32()
                CASE_33 -> handleCase33()
                CASE_34 -> handleCase34()
                CASE_35 -> handleCase35()
                CASE_36 -> handleCase36()
                CASE_37 -> handleCase37()
                CASE_EXCEPTION -> handleCaseException()
                else -> {}
            }

            // Ripples run only when the diagram panel is showing and the state is not one of the
            // two inactive ones. CASE_1 and CASE_2 do leave a pulse view visible, so without this
            // check their grey dial would animate. Silent states fall to the else branch and stop
            // both ripples.
            if (notSilentView.visibility == VISIBLE &&
                state != CASE_1 &&
                state != CASE_2
            ) {
                // Each handler shows at most one pulse; if both were visible, the middle one would
                // win. For example, CASE_9 hides pulseMiddle and shows pulseRight, so the right
                // ripple starts and the middle one stops. CASE_EXCEPTION hides both, so both stop.
                when {
                    pulseMiddle.visibility == VISIBLE -> {
                        pulseMiddle.startRippleAnimation()
                        pulseRight.stopRippleAnimation()
                    }
                    pulseRight.visibility == VISIBLE -> {
                        pulseMiddle.stopRippleAnimation()
                        pulseRight.startRippleAnimation()
                    }
                    else -> {
                        pulseMiddle.stopRippleAnimation()
                        pulseRight.stopRippleAnimation()
                    }
                }
            } else {
                pulseMiddle.stopRippleAnimation()
                pulseRight.stopRippleAnimation()
            }

            // Both steps read visibility and margins that the handler has just set, so they must
            // stay after the handler dispatch.
            changeBottomTextMarginTop(state)
            changeLayoutParamsTheLine(state)
        }
    }

    // Picks the gap above the bottom status text from the diagram shape. A visible middle pulse
    // gives _26sdp, the exception state gives _10sdp, and any other state gives _18sdp. For
    // example, CASE_6 shows pulseMiddle and gets _26sdp, while CASE_3 shows pulseRight instead and
    // gets _18sdp.
    private fun changeBottomTextMarginTop(state: AlarmObserveTegSummaryIllustration) {
        with(binding) {
            // The margin is left unchanged when the text is not VISIBLE. Every non-silent handler
            // makes tvAtBottom visible before this runs.
            if (tvAtBottom.isVisible()) {
                val topMargin = when {
                    pulseMiddle.visibility == VISIBLE -> {
                        resources.getDimensionPixelOffset(R.dimen._26sdp)
                    }
                    // CASE_EXCEPTION reaches this branch because its handler hides pulseMiddle.
                    // Since the pulse is checked first, the state test only matters when no middle
                    // pulse shows.
                    state == CASE_EXCEPTION -> {
                        resources.getDimensionPixelOffset(R.dimen._10sdp)
                    }
                    else -> {
                        resources.getDimensionPixelOffset(R.dimen._18sdp)
                    }
                }
                tvAtBottom.setTopMargin(topMargin)
            }
        }
    }

    // Restores the inset width of the full-length line after it has been stretched. Any state that
    // shows this line with a zero start margin, whether that comes from the layout or from the
    // exception state, gets the _8sdp side margins back through
    // shrinkWidthAndAlignCenterLayoutMiddle. Once restored, the start margin is non-zero, so
    // following states skip the call.
    private fun changeLayoutParamsTheLine(state: AlarmObserveTegSummaryIllustration) {
        with(binding) {
            // CASE_EXCEPTION is excluded because its handler has just set the start margin to 0;
            // without this test the stretch would be undone in the same call. The split-line
            // states (CASE_24, 25, 27, 28, 30, 31) hide leftToRightLine, so the restore waits for
            // a state that shows it.
            if (state != CASE_EXCEPTION &&
                leftToRightLine.isVisible() &&
                leftToRightLine.layoutParams.let {
                    // Layout params without margins count as a zero start margin.
                    if (it is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(it) else 0
                } == 0
            ) {
                shrinkWidthAndAlignCenterLayoutMiddle()
            }
        }
    }

    // Silent states only change the message text. The diagram views are not touched and keep their
    // previous settings while notSilentView is hidden.
    private fun handleCaseSilent1() {
        with(binding) {
            with(tvSilentMessage) {
                text = context.getString(R.string.QUIET_TEXT_INSTRUCTION)
                contentDescription = "ic_warning_caution"
            }
        }
    }

    // Same as the first silent state, but with the action variant of the instruction text.
    private fun handleCaseSilent2() {
        with(binding) {
            with(tvSilentMessage) {
                text = context.getString(R.string.QUIET_TEXT_INSTRUCTION_ACTION)
                contentDescription = "ic_warning_caution"
            }
        }
    }

    // Inactive single-dial layout: a check on the left, a straight line across and the dial at the
    // right, all in the inactive color, with the disabled text below. pulseRight is shown, but
    // displayUI keeps its ripple stopped for this state, and its ripple color is not changed here.
    private fun handleCase1() {
        val colorInactive = context.colorInactive()
        with(binding) {
            constraintLayoutTop.gone()

            imageLeft.visible()
            imageRight.gone()
            pulseMiddle.gone()
            pulseRight.visible()

            leftToRightLine.visible()
            leftLine.gone()
            rightLine.gone()

            imageLeft.setImageResource(R.drawable.ic_check)
            imageLeft.setTint(colorInactive)
            imageLeft.setBackgroundCircleInactive()
            // Content descriptions in this class are fixed literal tags, not string resources;
            // each one names the icon or line and its status.
            imageLeft.contentDescription = "ic_check_inactive"

            leftToRightLine.setBackgroundResource(R.drawable.straight_line)
            leftToRightLine.background.setTint(colorInactive)
            leftToRightLine.contentDescription = "straight_line_inactive"

            imageDialAtRight.setTint(colorInactive)
            imageDialAtRight.setBackgroundCircleInactive()
            imageDialAtRight.contentDescription = "Inactive_animation_stopped"

            tvAtBottom.visible()
            tvAtBottom.setTextColor(colorInactive)
            tvAtBottom.text = context.getString(R.string.ALARM_OBSERVER_DISABLED)
            tvAtBottom.contentDescription = "Inactive"
        }
    }

    // Inactive two-dial layout. It is like CASE_1 but adds a second inactive check on the right
    // and puts the inactive dial in the middle, using pulseMiddle instead of pulseRight.
    private fun handleCase2() {
        val colorInactive = context.colorInactive()
        with(binding) {
            constraintLayoutTop.gone()

            imageLeft.visible()
            imageRight.visible()
            pulseMiddle.visible()
            pulseRight.gone()

            leftToRightLine.visible()
            leftLine.gone()
            rightLine.gone()

            imageLeft.setImageResource(R.drawable.ic_check)
            imageLeft.setTint(colorInactive)
            imageLeft.setBackgroundCircleInactive()
            imageLeft.contentDescription = "ic_check_inactive"

            imageRight.setImageResource(R.drawable.ic_check)
            imageRight.setTint(colorInactive)
            imageRight.setBackgroundCircleInactive()
            imageRight.contentDescription = "ic_check_inactive"

            leftToRightLine.setBackgroundResource(R.drawable.straight_line)
            leftToRightLine.background.setTint(colorInactive)
            leftToRightLine.contentDescription = "straight_line_inactive"

            imageDialAtMiddle.setTint(colorInactive)
            imageDialAtMiddle.setBackgroundCircleInactive()
            imageDialAtMiddle.contentDescription = "Inactive_animation_stopped"

            tvAtBottom.visible()
            tvAtBottom.setTextColor(colorInactive)
            tvAtBottom.text = context.getString(R.string.ALARM_OBSERVER_DISABLED)
            tvAtBottom.contentDescription = "Inactive"
        }
    }

    // CASE_3 is the OK single-dial layout without the top label row.
    private fun handleCase3() {
        with(binding) {
            constraintLayoutTop.gone()
            handleCase345()
        }
    }

    // CASE_4 adds the top row with only the left IP label in OK color and the right label hidden,
    // then draws the same OK single-dial layout as CASE_3.
    private fun handleCase4() {
        with(binding) {
            constraintLayoutTop.visible()

            tvLeftTop.visible()
            tvLeftTop.text = context.getString(R.string.IP)
            tvLeftTop.setTextColor(context.colorOK())
            tvLeftTop.contentDescription = "OK"

            tvRightTop.gone()
            handleCase345()
        }
    }

    // CASE_5 draws exactly what CASE_4 draws.
    private fun handleCase5() {
        handleCase4()
    }

    // Shared OK single-dial layout for CASE_3 to CASE_5: a check on the left, a straight line, the
    // dial and ripple at the right, and the OK status text, all in OK color. It does not touch the
    // top row, so callers set that themselves.
    private fun handleCase345() {
        val colorOK = context.colorOK()
        with(binding) {
            imageLeft.visible()
            imageRight.gone()
            pulseMiddle.gone()
            pulseRight.visible()
            // The ripple color is set here; displayUI then starts this ripple because pulseRight
            // is the visible pulse.
            pulseRight.updateRippleColor(colorOK)

            leftToRightLine.visible()
            leftLine.gone()
            rightLine.gone()

            imageLeft.setImageResource(R.drawable.ic_check)
            imageLeft.setTint(colorOK)
            imageLeft.setBackgroundCircleOk()
            imageLeft.contentDescription = "ic_check_ok"

            leftToRightLine.setBackgroundResource(R.drawable.straight_line)
            leftToRightLine.background.setTint(colorOK)
            leftToRightLine.contentDescription = "straight_line_ok"

            imageDialAtRight.setTint(colorOK)
            imageDialAtRight.setBackgroundCircleOk()
            imageDialAtRight.contentDescription = "OK_animation_ok"

            tvAtBottom.visible()
            tvAtBottom.setTextColor(colorOK)
            tvAtBottom.text = context.getString(R.string.OK_STATUS)
            tvAtBottom.contentDescription = "OK"
        }
    }

    // CASE_6 is the OK two-dial layout without the top label row.
    private fun handleCase6() {
        with(binding) {
            constraintLayoutTop.gone()
            handle678()
        }
    }

    // CASE_7 shows both top labels as IP in OK color before drawing the shared OK two-dial layout.
    private fun handleCase7() {
        with(binding) {
            constraintLayoutTop.visible()

            tvLeftTop.visible()
            tvLeftTop.text = context.getString(R.string.IP)
            tvLeftTop.setTextColor(context.colorOK())
            tvLeftTop.contentDescription = "OK"

            tvRightTop.visible()
            tvRightTop.text = context.getString(R.string.IP)
            tvRightTop.setTextColor(context.colorOK())
            tvRightTop.contentDescription = "OK"

            handle678()
        }
    }

    private fun handleCase8() {
        with(binding) {
            // This call must run first: handleCase7 sets the right label to IP, and only
            // afterwards is that text replaced with the mobile text. The label keeps its OK color
            // and description. CASE_14, 30, 31, 32 and 37 follow the same pattern.
            handleCase7()
            tvRightTop.text = context.getString(R.string.MOBILE)
        }
    }

    // Shared OK two-dial layout for CASE_6 to CASE_8: OK checks on both sides joined by a straight
    // line, the dial and ripple in the middle, and the OK status text.
    private fun handle678() {
        val colorOK = context.colorOK()
        with(binding) {
            imageLeft.visible()
            imageRight.visible()
            pulseMiddle.visible()
            pulseMiddle.updateRippleColor(colorOK)
            pulseRight.gone()

            leftToRightLine.visible()
            leftLine.gone()
            rightLine.gone()

            imageLeft.setImageResource(R.drawable.ic_check)
            imageLeft.setTint(colorOK)
            imageLeft.setBackgroundCircleOk()
            imageLeft.contentDescription = "ic_check_ok"

            imageRight.setImageResource(R.drawable.ic_check)
            imageRight.setTint(colorOK)
            imageRight.setBackgroundCircleOk()
            imageRight.contentDescription = "ic_check_ok"

            leftToRightLine.setBackgroundResource(R.drawable.straight_line)
            leftToRightLine.background.setTint(colorOK)
            leftToRightLine.contentDescription = "straight_line_ok"

            imageDialAtMiddle.setTint(colorOK)
            imageDialAtMiddle.setBackgroundCircleOk()
            imageDialAtMiddle.contentDescription = "OK_animation_ok"

            tvAtBottom.visible()
            tvAtBottom.setTextColor(colorOK)
            tvAtBottom.text = context.getString(R.string.OK_STATUS)
            tvAtBottom.contentDescription = "OK"
        }
    }

    // CASE_9 is the critical single-dial layout without the top row.
    private fun handleCase9() {
        with(binding) {
            constraintLayoutTop.gone()
            handleCase9And10And11()
        }
    }

    // CASE_10 shows only the left IP label in critical color, then draws the shared critical
    // single-dial layout. CASE_11 reuses it unchanged.
    private fun handleCase10() {
        with(binding) {
            constraintLayoutTop.visible()

            tvLeftTop.visible()
            tvLeftTop.text = context.getString(R.string.IP)
            tvLeftTop.setTextColor(context.colorCritical())
            tvLeftTop.contentDescription = "Critical"

            tvRightTop.gone()
            handleCase9And10And11()
        }
    }

    private fun handleCase11() {
        handleCase10()
    }

    // Shared critical single-dial layout: a warning icon on the left, a dashed line, the critical
    // dial and ripple at the right, and the critical status text. It has the same structure as
    // handleCase345, but uses the dashed drawable and critical colors.
    private fun handleCase9And10And11() {
        val colorCritical = context.colorCritical()
        with(binding) {
            imageLeft.visible()
            imageRight.gone()
            pulseMiddle.gone()
            pulseRight.visible()
            pulseRight.updateRippleColor(colorCritical)

            leftToRightLine.visible()
            leftLine.gone()
            rightLine.gone()

            imageLeft.setImageResource(R.drawable.ic_warning)
            imageLeft.setTint(colorCritical)
            imageLeft.setBackgroundCircleCritical()
            imageLeft.contentDescription = "ic_warning_critical"

            leftToRightLine.setBackgroundResource(R.drawable.dash_line)
            leftToRightLine.background.setTint(colorCritical)
            leftToRightLine.contentDescription = "dash_line_critical"

            imageDialAtRight.setTint(colorCritical)
            imageDialAtRight.setBackgroundCircleCritical()
            imageDialAtRight.contentDescription = "Critical_animation_critical"

            tvAtBottom.visible()
            tvAtBottom.setTextColor(colorCritical)
            tvAtBottom.text = context.getString(R.string.CRITICAL_STATUS)
            tvAtBottom.contentDescription = "Critical"
        }
    }

    // CASE_12 is the critical two-dial layout without the top row.
    private fun handleCase12() {
        with(binding) {
            constraintLayoutTop.gone()
            handleCase12And13And14()
        }
    }

    // CASE_13 shows both top labels as IP in critical color. CASE_14 runs it and then switches the
    // right label to the mobile text.
    private fun handleCase13() {
        with(binding) {
            constraintLayoutTop.visible()

            tvLeftTop.visible()
            tvLeftTop.text = context.getString(R.string.IP)
            tvLeftTop.setTextColor(context.colorCritical())
            tvLeftTop.contentDescription = "Critical"

            tvRightTop.visible()
            tvRightTop.text = context.getString(R.string.IP)
            tvRightTop.setTextColor(context.colorCritical())
            tvRightTop.contentDescription = "Critical"

            handleCase12And13And14()
        }
    }

    private fun handleCase14() {
        with(binding) {
            handleCase13()
            tvRightTop.text = context.getString(R.string.MOBILE)
        }
    }

    // Shared critical two-dial layout: warning icons on both sides, a dashed line, the critical
    // dial and ripple in the middle, and the critical status text.
    private fun handleCase12And13And14() {
        val colorCritical = context.colorCritical()
        with(binding) {
            imageLeft.visible()
            imageRight.visible()
            pulseMiddle.visible()
            pulseMiddle.updateRippleColor(colorCritical)
            pulseRight.gone()

            leftToRightLine.visible()
            leftLine.gone()
            rightLine.gone()

            imageLeft.setImageResource(R.drawable.ic_warning)
            imageLeft.setTint(colorCritical)
            imageLeft.setBackgroundCircleCritical()
            imageLeft.contentDescription = "ic_warning_critical"

            imageRight.setImageResource(R.drawable.ic_warning)
            imageRight.setTint(colorCritical)
            imageRight.setBackgroundCircleCritical()
            imageRight.contentDescription = "ic_warning_critical"

            leftToRightLine.setBackgroundResource(R.drawable.dash_line)
            leftToRightLine.background.setTint(colorCritical)
            leftToRightLine.contentDescription = "dash_line_critical"

            imageDialAtMiddle.setTint(colorCritical)
            imageDialAtMiddle.setBackgroundCircleCritical()
            imageDialAtMiddle.contentDescription = "Critical_animation_critical"

            tvAtBottom.visible()
            tvAtBottom.setTextColor(colorCritical)
            tvAtBottom.text = context.getString(R.string.CRITICAL_STATUS)
            tvAtBottom.contentDescription = "Critical"
        }
    }

    // CASE_15 is an uncritical single-dial layout. The left icon is critical and the ripple is
    // critical, while the line and the dial itself stay in OK color.
    private fun handleCase15() {
        with(binding) {
            constraintLayoutTop.gone()

            // handleUncriticalSP leaves the ripple color, the dial description and the left icon
            // unset, so every caller sets them after it. Without that, they would keep the
            // previous state's values.
            handleUncriticalSP(context.colorOK())
            pulseRight.updateRippleColor(context.colorCritical())
            imageDialAtRight.contentDescription = "OK_animation_critical"

            imageLeft.setImageResource(R.drawable.ic_warning)
            imageLeft.setTint(context.colorCritical())
            imageLeft.setBackgroundCircleCritical()
            imageLeft.contentDescription = "ic_warning_critical"
        }
    }

    // Base for the uncritical single-dial states CASE_15 to CASE_23. It shows the left icon and
    // the right pulse, draws the straight line and right dial in the given color, and writes the
    // uncritical status text in the uncritical color whatever color is passed. Every caller here
    // passes the OK color.
    private fun handleUncriticalSP(colorOK: Int) {
        with(binding) {
            imageLeft.visible()
            imageRight.gone()
            pulseMiddle.gone()
            pulseRight.visible()

            leftToRightLine.visible()
            leftLine.gone()
            rightLine.gone()

            leftToRightLine.setBackgroundResource(R.drawable.straight_line)
            leftToRightLine.background.setTint(colorOK)
            leftToRightLine.contentDescription = "straight_line_ok"

            imageDialAtRight.setTint(colorOK)
            imageDialAtRight.setBackgroundCircleOk()

            tvAtBottom.visible()
            tvAtBottom.setTextColor(context.colorUncritical())
            tvAtBottom.text = context.getString(R.string.UNCRITICAL_STATUS)
            tvAtBottom.contentDescription = "Uncritical"
        }
    }

    // CASE_16 is the uncritical single-dial layout with everything in OK color except the bottom
    // text. CASE_17 reuses it.
    private fun handleCase16() {
        val colorOK = context.colorOK()
        with(binding) {
            constraintLayoutTop.gone()
            handleUncriticalSP(colorOK)

            pulseRight.updateRippleColor(colorOK)
            imageDialAtRight.contentDescription = "OK_animation_ok"

            imageLeft.setImageResource(R.drawable.ic_check)
            imageLeft.setTint(colorOK)
            imageLeft.setBackgroundCircleOk()
            imageLeft.contentDescription = "ic_check_ok"
        }
    }

    private fun handleCase17() {
        handleCase16()
    }

    // CASE_18 is CASE_15 plus the left IP label in critical color. CASE_21 reuses it.
    private fun handleCase18() {
        with(binding) {
            val colorCritical = context.colorCritical()

            constraintLayoutTop.visible()

            tvLeftTop.visible()
            tvLeftTop.text = context.getString(R.string.IP)
            tvLeftTop.setTextColor(colorCritical)
            tvLeftTop.contentDescription = "Critical"

            tvRightTop.gone()

            handleUncriticalSP(context.colorOK())
            pulseRight.updateRippleColor(colorCritical)
            imageDialAtRight.contentDescription = "OK_animation_critical"

            imageLeft.setImageResource(R.drawable.ic_warning)
            imageLeft.setTint(colorCritical)
            imageLeft.setBackgroundCircleCritical()
            imageLeft.contentDescription = "ic_warning_critical"
        }
    }

    // CASE_19 is CASE_16 plus the left IP label in OK color. CASE_20, CASE_22 and CASE_23 all end
    // up here, CASE_23 by way of CASE_22.
    private fun handleCase19() {
        with(binding) {
            val colorOK = context.colorOK()

            constraintLayoutTop.visible()

            tvLeftTop.visible()
            tvLeftTop.text = context.getString(R.string.IP)
            tvLeftTop.setTextColor(colorOK)
            tvLeftTop.contentDescription = "OK"

            tvRightTop.gone()

            handleUncriticalSP(colorOK)

            pulseRight.updateRippleColor(colorOK)
            imageDialAtRight.contentDescription = "OK_animation_ok"

            imageLeft.setImageResource(R.drawable.ic_check)
            imageLeft.setTint(colorOK)
            imageLeft.setBackgroundCircleOk()
            imageLeft.contentDescription = "ic_check_ok"
        }
    }

    private fun handleCase20() {
        handleCase19()
    }

    private fun handleCase21() {
        handleCase18()
    }

    private fun handleCase22() {
        handleCase19()
    }

    private fun handleCase23() {
        handleCase22()
    }

    // CASE_24 is the uncritical two-dial layout with a critical left side, without the top row.
    private fun handleCase24() {
        val colorOK = context.colorOK()
        val colorCritical = context.colorCritical()
        with(binding) {
            constraintLayoutTop.gone()
            handleCaseUncriticalAffectedSignalIsW1(colorOK, colorCritical)
        }
    }

    // Two-dial layout with the line split at the middle dial. The left warning icon is joined by a
    // dashed critical line, and the right check by a straight OK line. The dial is tinted OK, but
    // its ripple uses the critical color. Used by CASE_24, CASE_27 and CASE_30.
    private fun handleCaseUncriticalAffectedSignalIsW1(colorOK: Int, colorCritical: Int) {
        with(binding) {
            val colorUncritical = context.colorUncritical()
            imageLeft.visible()
            imageRight.visible()
            pulseMiddle.visible()
            pulseMiddle.updateRippleColor(colorCritical)
            pulseRight.gone()

            // Because the full-length line is hidden here, changeLayoutParamsTheLine skips these
            // states; it only acts when leftToRightLine is visible.
            leftToRightLine.gone()
            leftLine.visible()
            rightLine.visible()

            imageLeft.setImageResource(R.drawable.ic_warning)
            imageLeft.setTint(colorCritical)
            imageLeft.setBackgroundCircleCritical()
            imageLeft.contentDescription = "ic_warning_critical"

            imageRight.setImageResource(R.drawable.ic_check)
            imageRight.setTint(colorOK)
            imageRight.setBackgroundCircleOk()
            imageRight.contentDescription = "ic_check_ok"

            leftLine.setBackgroundResource(R.drawable.dash_line)
            leftLine.background.setTint(colorCritical)
            leftLine.contentDescription = "dash_line_critical"

            rightLine.setBackgroundResource(R.drawable.straight_line)
            rightLine.background.setTint(colorOK)
            rightLine.contentDescription = "straight_line_ok"

            imageDialAtMiddle.setTint(colorOK)
            imageDialAtMiddle.setBackgroundCircleOk()
            imageDialAtMiddle.contentDescription = "OK_animation_critical"

            tvAtBottom.visible()
            tvAtBottom.setTextColor(colorUncritical)
            tvAtBottom.text = context.getString(R.string.UNCRITICAL_STATUS)
            tvAtBottom.contentDescription = "Uncritical"
        }
    }

    private fun handleCase25() {
        val colorOK = context.colorOK()
        val colorCritical = context.colorCritical()
        with(binding) {
            constraintLayoutTop.gone()
            handleCaseUncriticalAffectedSignalIsW2(colorOK, colorCritical)
        }
    }

    // Mirror of the W1 layout: a left check with a straight OK line and a right warning with a
    // dashed critical line. Both the dial and its ripple are in OK color. Used by CASE_25, CASE_28
    // and CASE_31.
    private fun handleCaseUncriticalAffectedSignalIsW2(colorOK: Int, colorCritical: Int) {
        with(binding) {
            val colorUncritical = context.colorUncritical()
            imageLeft.visible()
            imageRight.visible()
            pulseMiddle.visible()
            pulseMiddle.updateRippleColor(colorOK)
            pulseRight.gone()

            leftToRightLine.gone()
            leftLine.visible()
            rightLine.visible()

            imageLeft.setImageResource(R.drawable.ic_check)
            imageLeft.setTint(colorOK)
            imageLeft.setBackgroundCircleOk()
            imageLeft.contentDescription = "ic_check_ok"

            imageRight.setImageResource(R.drawable.ic_warning)
            imageRight.setTint(colorCritical)
            imageRight.setBackgroundCircleCritical()
            imageRight.contentDescription = "ic_warning_critical"

            leftLine.setBackgroundResource(R.drawable.straight_line)
            leftLine.background.setTint(colorOK)
            leftLine.contentDescription = "straight_line_ok"

            rightLine.setBackgroundResource(R.drawable.dash_line)
            rightLine.background.setTint(colorCritical)
            rightLine.contentDescription = "dash_line_critical"

            imageDialAtMiddle.setTint(colorOK)
            imageDialAtMiddle.setBackgroundCircleOk()
            imageDialAtMiddle.contentDescription = "OK_animation_ok"

            tvAtBottom.visible()
            tvAtBottom.setTextColor(colorUncritical)
            tvAtBottom.text = context.getString(R.string.UNCRITICAL_STATUS)
            tvAtBottom.contentDescription = "Uncritical"
        }
    }

    // CASE_26 is the uncritical two-dial layout with both sides OK, without the top row.
    private fun handleCase26() {
        val colorOK = context.colorOK()
        with(binding) {
            constraintLayoutTop.gone()
            handleCaseUncriticalAffectedSignalIsNotW1W2(colorOK)
        }
    }

    // Draws the same picture as the OK two-dial layout of handle678, except that the bottom text
    // shows the uncritical status in the uncritical color. Used by CASE_26, CASE_29 and CASE_32.
    private fun handleCaseUncriticalAffectedSignalIsNotW1W2(colorOK: Int) {
        with(binding) {
            val colorUncritical = context.colorUncritical()
            imageLeft.visible()
            imageRight.visible()
            pulseMiddle.visible()
            pulseMiddle.updateRippleColor(colorOK)
            pulseRight.gone()

            leftToRightLine.visible()
            leftLine.gone()
            rightLine.gone()

            imageLeft.setImageResource(R.drawable.ic_check)
            imageLeft.setTint(colorOK)
            imageLeft.setBackgroundCircleOk()
            imageLeft.contentDescription = "ic_check_ok"

            imageRight.setImageResource(R.drawable.ic_check)
            imageRight.setTint(colorOK)
            imageRight.setBackgroundCircleOk()
            imageRight.contentDescription = "ic_check_ok"

            leftToRightLine.setBackgroundResource(R.drawable.straight_line)
            leftToRightLine.background.setTint(colorOK)
            leftToRightLine.contentDescription = "straight_line_ok"

            imageDialAtMiddle.setTint(colorOK)
            imageDialAtMiddle.setBackgroundCircleOk()
            imageDialAtMiddle.contentDescription = "OK_animation_ok"

            tvAtBottom.visible()
            tvAtBottom.setTextColor(colorUncritical)
            tvAtBottom.text = context.getString(R.string.UNCRITICAL_STATUS)
            tvAtBottom.contentDescription = "Uncritical"
        }
    }

    // CASE_27 labels the left side IP in critical color and the right side IP in OK color. This
    // matches the W1 split, whose left half is critical.
    private fun handleCase27() {
        with(binding) {
            constraintLayoutTop.visible()

            tvLeftTop.visible()
            tvLeftTop.text = context.getString(R.string.IP)
            tvLeftTop.setTextColor(context.colorCritical())
            tvLeftTop.contentDescription = "Critical"

            tvRightTop.visible()
            tvRightTop.text = context.getString(R.string.IP)
            tvRightTop.setTextColor(context.colorOK())
            tvRightTop.contentDescription = "OK"

            handleCaseUncriticalAffectedSignalIsW1(context.colorOK(), context.colorCritical())
        }
    }

    // CASE_28 is the reverse of CASE_27: the left label is OK and the right label is critical,
    // over the W2 split.
    private fun handleCase28() {
        with(binding) {
            constraintLayoutTop.visible()

            tvLeftTop.visible()
            tvLeftTop.text = context.getString(R.string.IP)
            tvLeftTop.setTextColor(context.colorOK())
            tvLeftTop.contentDescription = "OK"

            tvRightTop.visible()
            tvRightTop.text = context.getString(R.string.IP)
            tvRightTop.setTextColor(context.colorCritical())
            tvRightTop.contentDescription = "Critical"

            handleCaseUncriticalAffectedSignalIsW2(context.colorOK(), context.colorCritical())
        }
    }

    // CASE_29 shows both IP labels in OK color over the all-OK uncritical layout.
    private fun handleCase29() {
        with(binding) {
            val colorOK = context.colorOK()

            constraintLayoutTop.visible()

            tvLeftTop.visible()
            tvLeftTop.text = context.getString(R.string.IP)
            tvLeftTop.setTextColor(colorOK)
            tvLeftTop.contentDescription = "OK"

            tvRightTop.visible()
            tvRightTop.text = context.getString(R.string.IP)
            tvRightTop.setTextColor(colorOK)
            tvRightTop.contentDescription = "OK"

            handleCaseUncriticalAffectedSignalIsNotW1W2(colorOK)
        }
    }

    // Runs CASE_27, then replaces the right label's text; its OK color and description stay.
    private fun handleCase30() {
        with(binding) {
            handleCase27()
            tvRightTop.text = context.getString(R.string.MOBILE)
        }
    }

    // Runs CASE_28, then replaces the right label's text; its critical color and description stay.
    private fun handleCase31() {
        with(binding) {
            handleCase28()
            tvRightTop.text = context.getString(R.string.MOBILE)
        }
    }

    // Runs CASE_29, then replaces the right label's text with the mobile text.
    private fun handleCase32() {
        with(binding) {
            handleCase29()
            tvRightTop.text = context.getString(R.string.MOBILE)
        }
    }

    // CASE_33 is the test-mode single-dial layout without the top row.
    private fun handleCase33() {
        val colorOK = context.colorOK()
        with(binding) {
            constraintLayoutTop.gone()
            handleCaseTestModeSP(colorOK)
        }
    }

    // Test-mode single-dial layout. It draws the same OK single-dial picture as handleCase345, but
    // the bottom text is the test-mode status in the uncritical color, with the description
    // Uncritical.
    private fun handleCaseTestModeSP(colorOK: Int) {
        with(binding) {
            val colorUncritical = context.colorUncritical()
            imageLeft.visible()
            imageRight.gone()
            pulseMiddle.gone()
            pulseRight.visible()
            pulseRight.updateRippleColor(colorOK)

            leftToRightLine.visible()
            leftLine.gone()
            rightLine.gone()

            imageLeft.setImageResource(R.drawable.ic_check)
            imageLeft.setTint(colorOK)
            imageLeft.setBackgroundCircleOk()
            imageLeft.contentDescription = "ic_check_ok"

            leftToRightLine.setBackgroundResource(R.drawable.straight_line)
            leftToRightLine.background.setTint(colorOK)
            leftToRightLine.contentDescription = "straight_line_ok"

            imageDialAtRight.setTint(colorOK)
            imageDialAtRight.setBackgroundCircleOk()
            imageDialAtRight.contentDescription = "OK_animation_ok"

            tvAtBottom.visible()
            tvAtBottom.setTextColor(colorUncritical)
            tvAtBottom.text = context.getString(R.string.TEST_MODE_STATUS)
            tvAtBottom.contentDescription = "Uncritical"
        }
    }

    // CASE_34 adds the left IP label in OK color above the test-mode single-dial layout.
    private fun handleCase34() {
        with(binding) {
            constraintLayoutTop.visible()

            tvLeftTop.visible()
            tvLeftTop.text = context.getString(R.string.IP)
            tvLeftTop.setTextColor(context.colorOK())
            tvLeftTop.contentDescription = "OK"

            tvRightTop.gone()

            handleCaseTestModeSP(context.colorOK())
        }
    }

    // CASE_35 is the test-mode two-dial layout without the top row.
    private fun handleCase35() {
        val colorOK = context.colorOK()
        with(binding) {
            constraintLayoutTop.gone()
            handleCaseTestModeDP(colorOK)
        }
    }

    // Test-mode two-dial layout: the OK two-dial picture of handle678, with the test-mode bottom
    // text in the uncritical color.
    private fun handleCaseTestModeDP(colorOK: Int) {
        with(binding) {
            val colorUncritical = context.colorUncritical()
            imageLeft.visible()
            imageRight.visible()
            pulseMiddle.visible()
            pulseMiddle.updateRippleColor(colorOK)
            pulseRight.gone()

            leftToRightLine.visible()
            leftLine.gone()
            rightLine.gone()

            imageLeft.setImageResource(R.drawable.ic_check)
            imageLeft.setTint(colorOK)
            imageLeft.setBackgroundCircleOk()
            imageLeft.contentDescription = "ic_check_ok"

            imageRight.setImageResource(R.drawable.ic_check)
            imageRight.setTint(colorOK)
            imageRight.setBackgroundCircleOk()
            imageRight.contentDescription = "ic_check_ok"

            leftToRightLine.setBackgroundResource(R.drawable.straight_line)
            leftToRightLine.background.setTint(colorOK)
            leftToRightLine.contentDescription = "straight_line_ok"

            imageDialAtMiddle.setTint(colorOK)
            imageDialAtMiddle.setBackgroundCircleOk()
            imageDialAtMiddle.contentDescription = "OK_animation_ok"

            tvAtBottom.visible()
            tvAtBottom.setTextColor(colorUncritical)
            tvAtBottom.text = context.getString(R.string.TEST_MODE_STATUS)
            tvAtBottom.contentDescription = "Uncritical"
        }
    }

    // CASE_36 shows both IP labels in OK color. CASE_37 runs it and then switches the right label
    // to the mobile text.
    private fun handleCase36() {
        with(binding) {
            val colorOK = context.colorOK()

            constraintLayoutTop.visible()

            tvLeftTop.visible()
            tvLeftTop.text = context.getString(R.string.IP)
            tvLeftTop.setTextColor(colorOK)
            tvLeftTop.contentDescription = "OK"

            tvRightTop.visible()
            tvRightTop.text = context.getString(R.string.IP)
            tvRightTop.setTextColor(colorOK)
            tvRightTop.contentDescription = "OK"

            handleCaseTestModeDP(colorOK)
        }
    }

    private fun handleCase37() {
        with(binding) {
            handleCase36()
            tvRightTop.text = context.getString(R.string.MOBILE)
        }
    }

    // Exception layout: no icons, no pulses and no top row, only a full-width inactive stroke line
    // and the disabled text in the tertiary color. Hiding both pulses makes displayUI stop both
    // ripples, and makes changeBottomTextMarginTop fall through to the _10sdp exception gap.
    private fun handleCaseException() {
        with(binding) {
            silentView.gone()
            notSilentView.visible()

            constraintLayoutTop.gone()

            // constraintLayoutMiddle is only made visible here; no handler in this class hides it.
            constraintLayoutMiddle.visible()
            imageLeft.gone()
            imageRight.gone()
            pulseMiddle.gone()
            pulseRight.gone()

            // The line is stretched inside the handler. changeLayoutParamsTheLine then skips this
            // state, so the stretch lasts until a later state that shows the full line restores
            // the side margins.
            showFullWidthStrokeLine()
            setBottomTextOnCaseException()
        }
    }

    // Hides the split halves, switches the single full line to the stroke drawable tinted in the
    // inactive color, then removes its side margins.
    private fun showFullWidthStrokeLine() {
        with(binding) {
            leftLine.gone()
            rightLine.gone()

            leftToRightLine.visible()
            leftToRightLine.contentDescription = "straight_line_none"
            leftToRightLine.setBackgroundResource(R.drawable.straight_stroke_line)
            leftToRightLine.background.setTint(context.colorInactive())

            stretchWidthAndAlignCenterItemAlarm()
        }
    }

    // Removes the start and end margins so the line spans the available width, and adds a _12sdp
    // bottom margin. The params are cast to ConstraintLayout.LayoutParams, so leftToRightLine must
    // sit directly in a ConstraintLayout.
    private fun stretchWidthAndAlignCenterItemAlarm() {
        with(binding) {
            val marginBottom = resources.getDimensionPixelOffset(R.dimen._12sdp)
            (leftToRightLine.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = marginBottom
                marginStart = 0
                marginEnd = 0
            }
        }
    }

    // Reverses stretchWidthAndAlignCenterItemAlarm: the side margins go back to _8sdp and the
    // bottom margin to 0. The resulting non-zero start margin is what stops
    // changeLayoutParamsTheLine from calling this again.
    private fun shrinkWidthAndAlignCenterLayoutMiddle() {
        with(binding) {
            val marginSide = resources.getDimensionPixelOffset(R.dimen._8sdp)
            (leftToRightLine.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = 0
                marginStart = marginSide
                marginEnd = marginSide
            }
        }
    }

    // Bottom text for the exception layout. It uses the same disabled string as CASE_1 and CASE_2,
    // but in the tertiary color and with the description None.
    private fun setBottomTextOnCaseException() {
        with(binding) {
            tvAtBottom.visible()
            tvAtBottom.text = context.getString(R.string.ALARM_OBSERVER_DISABLED)
            tvAtBottom.setTextColor(colorTertiary)
            tvAtBottom.contentDescription = "None"
        }
    }

    // Sets only the top margin and leaves the other margins unchanged. Views whose params carry no
    // margins are skipped without an error. Assigning layoutParams back makes the view request a
    // new layout so the change takes effect.
    private fun View.setTopMargin(marginTop: Int) {
        val params = layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            params.topMargin = marginTop
            layoutParams = params
        }
    }

    // VISIBLE and GONE are the only visibility values the handlers set. GONE also removes the
    // view's space from the layout.
    private fun View.visible() {
        this.visibility = View.VISIBLE
    }

    private fun View.gone() {
        this.visibility = View.GONE
    }

    // A strict check: INVISIBLE counts as not visible, just like GONE.
    private fun View.isVisible(): Boolean = this.visibility == View.VISIBLE
}
