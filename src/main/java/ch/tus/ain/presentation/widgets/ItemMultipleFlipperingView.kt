/*
 * Fills one flippering entry with a title made of display id and address, a date line, the signal
 * label, a FAQ button and an optional suppress checkbox. Checkbox changes go out through
 * CheckBoxTappedCallback together with the entry they belong to, so the caller can track which
 * entries to suppress.
 */
package ch.tus.ain.presentation.widgets

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import ch.tus.ain.R
import ch.tus.ain.common.extension.changeDateStringFormat
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.databinding.ItemMultipleFlipperingBinding
import ch.tus.ain.domain.model.objectdata.FlipperingDataSource

class ItemMultipleFlipperingView: LinearLayout {
    private val binding = ItemMultipleFlipperingBinding.inflate(LayoutInflater.from(context), this, true)

    fun displayUI(
        flipperData: FlipperingDataSource,
        canSuppressFlipper: Boolean,
        checkBoxTappedCallback: CheckBoxTappedCallback,
        isViewOnly: Boolean
    ) {
        // A missing objectInfo or address name leaves the title as the id followed by " - " and
        // nothing after it.
        binding.tvObjectIdName.text = String.format(
            "%s - %s", flipperData.getDisplayId(), flipperData.objectInfo?.addressName ?: ""
        )
        // Detected entries show when flippering was detected. Every other entry shows when
        // suppression was activated. Both dates use the dd.MM.yyyy HH:mm:ss pattern.
        binding.tvDetectedAt.text = if (flipperData.isDetectedFlippering()) {
            String.format(
                "%s %s",
                context.getString(R.string.FLIPPERING_DETECTED_AT),
                flipperData.flipperingDetectedAt?.changeDateStringFormat(newFormat = "dd.MM.yyyy HH:mm:ss")
            )
        } else {
            String.format(
                "%s %s",
                context.getString(R.string.FLIPPERING_ACTIVATED_AT),
                flipperData.suppressionActivatedAt?.changeDateStringFormat(newFormat = "dd.MM.yyyy HH:mm:ss")
            )
        }
        binding.tvSignal.text = String.format("%s: %s", context.getString(R.string.SIGNAL), flipperData.label ?: "")
        binding.btnFAQ.setSingleClickListener {
            // Opens whatever link getFAQLink builds, using an activity that handles ACTION_VIEW
            // for that URI.
            val uri = Uri.parse(
                flipperData.getFAQLink(context)
            )
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        if (canSuppressFlipper) {
            binding.cbxSuppress.visibility = View.VISIBLE
            // In view-only mode the box is shown unchecked, disabled and dimmed to 40% opacity,
            // and this call attaches no listener to it.
            if (isViewOnly) {
                binding.cbxSuppress.isChecked = false
                binding.cbxSuppress.isEnabled = false
                binding.cbxSuppress.alpha = 0.4f
            } else {
                // The box is unchecked before the new listener is attached, so this reset is not
                // reported through the callback passed in this call.
                binding.cbxSuppress.isChecked = false
                binding.cbxSuppress.setOnCheckedChangeListener { _, isChecked ->
                    checkBoxTappedCallback.checkBoxTapped(flipperData, isChecked)
                }
            }
        } else {
            binding.cbxSuppress.visibility = View.GONE
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    interface CheckBoxTappedCallback {
        fun checkBoxTapped(flipperData: FlipperingDataSource, isChecked: Boolean)
    }
}
