/*
 * Renders one collapsed protocol row from a NewProtocolDataSource by inflating its layout into
 * itself and filling the views in displayUI. The message labels are hidden for mute or revision
 * entries. The start and end dates each fill a time label and a date label, and each group is
 * hidden when its string is null or empty.
 */
package ch.tus.ain.presentation.protocol.newprotocol

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import ch.tus.ain.common.extension.changeDateStringFormat
import ch.tus.ain.databinding.FragmentNewProtocolItemCollapseBinding
import ch.tus.ain.domain.model.newprotocol.NewProtocolDataSource

class NewProtocolItemCollapse @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {
    private val binding =
        FragmentNewProtocolItemCollapseBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )

    fun displayUI(
        item: NewProtocolDataSource,
    ) {
        binding.tvMessageTypeName.text = item.getMessageType(context)
        binding.tvStatusValue.text = item.getStatusString(context)

        // isGone takes the message labels out of the layout, so the row shrinks. A null name is
        // shown as an empty string.
        if (item.isMuteOrRevision()) {
            binding.tvMessage.isGone = true
            binding.tvMessageDetail.isGone = true
        } else {
            binding.tvMessage.isVisible = true
            binding.tvMessageDetail.isVisible = true
            binding.tvMessageDetail.text = item.name ?: ""
        }

        // Empty dates use isInvisible rather than isGone, so the labels keep their space and the
        // surrounding views do not shift.
        if (item.startDate.isNullOrEmpty()) {
            binding.twStart.isInvisible = true
            binding.twStartTime.isInvisible = true
            binding.twStartDate.isInvisible = true
        } else {
            binding.twStart.isVisible = true
            binding.twStartTime.isVisible = true
            binding.twStartDate.isVisible = true
            // The same stored string is reformatted twice, once to hour and minute and once to
            // day.month.year. Only the output format is passed, so the input is parsed with
            // changeDateStringFormat's default pattern.
            binding.twStartTime.text =
                item.startDate.changeDateStringFormat(newFormat = "HH:mm")
            binding.twStartDate.text =
                item.startDate.changeDateStringFormat(newFormat = "dd.MM.yyyy")
        }
        if (item.endDate.isNullOrEmpty()) {
            binding.twEnd.isInvisible = true
            binding.twEndTime.isInvisible = true
            binding.twEndDate.isInvisible = true
        } else {
            binding.twEnd.isVisible = true
            binding.twEndTime.isVisible = true
            binding.twEndDate.isVisible = true
            binding.twEndTime.text =
                item.endDate.changeDateStringFormat(newFormat = "HH:mm")
            binding.twEndDate.text =
                item.endDate.changeDateStringFormat(newFormat = "dd.MM.yyyy")
        }
    }
}
