/*
 * Shows a one-line AlarmPlus status for an Objekt. When the AlarmPlus state is critical or
 * uncritical, it shows an alarm badge. Otherwise it shows a message row with a colored line for
 * rest or inactive. The layout is inflated once at construction, and displayUI shows one of the
 * two areas by toggling the visibility of the badge and the message layout.
 */
package ch.tus.ain.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import ch.tus.ain.R
import ch.tus.ain.common.extension.colorCritical
import ch.tus.ain.common.extension.colorInactive
import ch.tus.ain.common.extension.colorOK
import ch.tus.ain.common.extension.colorUncritical
import ch.tus.ain.databinding.AlarmPlusInfoViewBinding
import ch.tus.ain.domain.model.objectdata.AlarmPlState
import ch.tus.ain.domain.model.objectdata.Objekt

class AlarmPlusInfoView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val binding: AlarmPlusInfoViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = AlarmPlusInfoViewBinding.inflate(inflater, this, true)
    }

    /**
     * A null enabled flag counts as disabled, because the check is != true. The disabled branch
     * wins over any alarmPlState, so a flag of null with state CRITICAL still shows the inactive
     * message.
     */
    fun displayUI(objekt: Objekt) {
        //If the AlarmPlus-Flipperings are disabled --> show the inactive label
        //and draw the line in the inactive color, regardless of the states of the flipperings
        if (objekt.flagAlarmPlEnabled != true) {

            binding.tvCriticalOrUncritical.visibility = View.GONE
            binding.layoutRuheOrInactive.visibility = View.VISIBLE

            // The content descriptions set here mirror the chosen color, giving a readable marker
            // of the state that was drawn.
            binding.lineView.setBackgroundColor(context.colorInactive())
            binding.lineView.contentDescription = "Inactive"

            binding.tvAlarmPlusMessage.text = context.getString(R.string.ALARM_PLUS_INACTIVE)
            binding.tvAlarmPlusMessage.setTextColor(context.colorInactive())
            binding.tvAlarmPlusMessage.contentDescription = "Inactive"

        } else {
            // Any state other than CRITICAL or UNCRITICAL, including null, falls through to the
            // rest message in the OK color.
            if (objekt.alarmPlState == AlarmPlState.CRITICAL) {
                binding.tvCriticalOrUncritical.visibility = View.VISIBLE
                binding.layoutRuheOrInactive.visibility = View.GONE

                // Critical and uncritical show the same ALARM text and differ only in background
                // color and content description.
                binding.tvCriticalOrUncritical.text = context.getString(R.string.ALARM)
                binding.tvCriticalOrUncritical.setBackgroundColor(context.colorCritical())
                binding.tvCriticalOrUncritical.contentDescription = "Critical"

            } else if (objekt.alarmPlState == AlarmPlState.UNCRITICAL) {
                binding.tvCriticalOrUncritical.visibility = View.VISIBLE
                binding.layoutRuheOrInactive.visibility = View.GONE

                binding.tvCriticalOrUncritical.text = context.getString(R.string.ALARM)
                binding.tvCriticalOrUncritical.setBackgroundColor(context.colorUncritical())
                binding.tvCriticalOrUncritical.contentDescription = "Uncritical"

            } else {

                binding.tvCriticalOrUncritical.visibility = View.GONE
                binding.layoutRuheOrInactive.visibility = View.VISIBLE

                binding.lineView.setBackgroundColor(context.colorOK())
                binding.lineView.contentDescription = "OK"

                binding.tvAlarmPlusMessage.text = context.getString(R.string.ALARM_PLUS_RUHE)
                binding.tvAlarmPlusMessage.setTextColor(context.colorOK())
                binding.tvAlarmPlusMessage.contentDescription = "OK"
            }
        }
    }


}
