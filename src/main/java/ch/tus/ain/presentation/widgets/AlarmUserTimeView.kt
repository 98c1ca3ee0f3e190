/*
 * Shows a compact row of an optional right-arrow icon, an optional hourglass icon and an optional
 * date-time label, all set by one displayUI call. Each call shows or hides every part, so a reused
 * view never keeps the visibility left by an earlier call.
 */
package ch.tus.ain.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import ch.tus.ain.common.extension.setTint
import ch.tus.ain.databinding.AlarmUserTimeViewBinding

class AlarmUserTimeView : LinearLayout {
    /**
     * Inflated with attachToRoot true, so the layout's children are added directly under this
     * LinearLayout.
     */
    private val binding = AlarmUserTimeViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun displayUI(
            isVisibleArrowRightIcon: Boolean = false,
            arrowRightIconColor: Int? = null,
            isVisibleHourGlassIcon: Boolean = false,
            hourGlassIconColor: Int? = null,
            text: String? = null,
            textColor: Int? = null,
    ) {
        if (isVisibleArrowRightIcon) {
            binding.imageArrowRight.visibility = View.VISIBLE
            binding.imageArrowRight.setTint(arrowRightIconColor)
        } else {
            binding.imageArrowRight.visibility = View.GONE
        }
        if (isVisibleHourGlassIcon) {
            binding.imageHourGlass.visibility = View.VISIBLE
            binding.imageHourGlass.setTint(hourGlassIconColor)
        } else {
            binding.imageHourGlass.visibility = View.GONE
        }
        // Both null and "" hide the label; only non-empty text makes it visible.
        if (text.isNullOrEmpty()) {
            binding.tvDateTime.visibility = View.GONE
        } else {
            binding.tvDateTime.visibility = View.VISIBLE
            binding.tvDateTime.text = text
            // A null color leaves the label's current text color as it is, so a reused view keeps
            // whatever color an earlier call set.
            textColor?.let {
                binding.tvDateTime.setTextColor(it)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
