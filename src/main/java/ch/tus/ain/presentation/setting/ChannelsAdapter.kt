/*
 * Shows notification channels as rows: the channel type sets the label text and the channel status
 * sets colors, status text and the progress indicator. The adapter only inflates rows and hands
 * non-null items to ChannelViewHolder. The holder fills the label first and then applies status
 * styling to the same views. Holders are recycled, so each handled type and status sets every view
 * it touches rather than relying on values left by an earlier row.
 */
package ch.tus.ain.presentation.setting

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import ch.tus.ain.R
import ch.tus.ain.arch.base.BaseListAdapter
import ch.tus.ain.arch.base.BaseViewHolder
import ch.tus.ain.common.extension.colorInactive
import ch.tus.ain.common.extension.colorPrimary
import ch.tus.ain.common.extension.getCompatColor
import ch.tus.ain.databinding.ItemChannelBinding
import ch.tus.ain.domain.model.Channel
import ch.tus.ain.domain.model.ChannelStatus
import ch.tus.ain.domain.model.ChannelType

/**
 * Diffing compares whole Channel values by equality.
 */
class ChannelsAdapter : BaseListAdapter<Channel>(
    diffCallback = { old, new -> old == new }
) {
    override fun onCreateViewHolder(inflater: LayoutInflater, container: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemChannelBinding.inflate(inflater, container, false)
        return ChannelViewHolder(binding)
    }

    override fun onBindItem(holder: BaseViewHolder<*>, item: Channel?, position: Int) {
        // Null items leave the row unbound, and holders of any other type are skipped.
        if (item == null) return

        if (holder is ChannelViewHolder) {
            holder.bindItem(item)
        }
    }

    class ChannelViewHolder(viewBinding: ItemChannelBinding) : BaseViewHolder<ItemChannelBinding>(viewBinding) {
        fun bindItem(channel: Channel) {
            val channelType = channel.channel
            val status = channel.status
            val value = channel.value

            // The row is disabled only when the status is SUCCESS; every other status keeps it
            // enabled.
            viewBinding.root.isEnabled = ChannelStatus.SUCCESS != status

            setupDataByChannelType(channelType, value)
            setupDataByChannelStatus(status)
        }

        /**
         * PUSH shows its label alone. EMAIL, SMS, VOICE and PAGER put the channel value in
         * parentheses after the label, so a label "L" with value "123" gives "L (123)". NONE
         * clears any text left from a recycled row.
         */
        private fun setupDataByChannelType(type: ChannelType, value: String?) {
            val context = viewBinding.root.context
            when (type) {
                ChannelType.PUSH -> viewBinding.tvChannelType.setText(R.string.PUSH_LABEL)
                ChannelType.NONE -> viewBinding.tvChannelType.text = null
                ChannelType.EMAIL -> viewBinding.tvChannelType.text = String.format("%s (%s)", context.getString(R.string.EMAIL_LABEL), value)
                ChannelType.SMS -> viewBinding.tvChannelType.text = String.format("%s (%s)", context.getString(R.string.SMS_LABEL), value)
                ChannelType.VOICE -> viewBinding.tvChannelType.text = String.format("%s (%s)", context.getString(R.string.VOICE_LABEL), value)
                ChannelType.PAGER -> viewBinding.tvChannelType.text = String.format("%s (%s)", context.getString(R.string.PAGER_LABEL), value)
                else -> {}
            }
        }

        /**
         * Each handled status sets both text colors, the status text and its visibility, the
         * progress view visibility and the status bar background together, so a reused row keeps
         * none of its previous styling.
         */
        private fun setupDataByChannelStatus(status: ChannelStatus) {
            val context = viewBinding.root.context
            when (status) {
                ChannelStatus.SUCCESS -> {
                    val colorOk = context.getCompatColor(R.color.color_ok)
                    viewBinding.tvChannelType.setTextColor(colorOk)
                    viewBinding.tvChannelStatus.setTextColor(colorOk)
                    viewBinding.tvChannelStatus.setText(R.string.OK_STATUS)
                    viewBinding.tvChannelStatus.isVisible = true
                    viewBinding.processingView.isVisible = false
                    viewBinding.viewStatus.setBackgroundColor(colorOk)
                }
                ChannelStatus.FAILED -> {
                    val colorCritical = context.getCompatColor(R.color.color_critical)
                    viewBinding.tvChannelType.setTextColor(colorCritical)
                    viewBinding.tvChannelStatus.setTextColor(colorCritical)
                    viewBinding.tvChannelStatus.setText(R.string.FAILED)
                    viewBinding.tvChannelStatus.isVisible = true
                    viewBinding.processingView.isVisible = false
                    viewBinding.viewStatus.setBackgroundColor(colorCritical)
                }
                // While processing, the status text is cleared and hidden and the progress view
                // takes its place, all in the theme primary color.
                ChannelStatus.PROCESSING -> {
                    val color = context.colorPrimary()
                    viewBinding.tvChannelType.setTextColor(color)
                    viewBinding.tvChannelStatus.setTextColor(color)
                    viewBinding.tvChannelStatus.text = null
                    viewBinding.tvChannelStatus.isVisible = false
                    viewBinding.processingView.isVisible = true
                    viewBinding.viewStatus.setBackgroundColor(color)
                }
                // An unverified channel gets black label text, a TEST prompt in the primary color
                // and a bar in the inactive color.
                ChannelStatus.UNVERIFIED -> {
                    viewBinding.tvChannelType.setTextColor(context.getCompatColor(R.color.black))
                    viewBinding.tvChannelStatus.setTextColor(context.colorPrimary())
                    viewBinding.tvChannelStatus.setText(R.string.TEST)
                    viewBinding.tvChannelStatus.isVisible = true
                    viewBinding.processingView.isVisible = false
                    viewBinding.viewStatus.setBackgroundColor(context.colorInactive())
                }
                else -> {}
            }
        }
    }

    // A Channel-typed listener that callers subclass to handle channel items.
    abstract class OnChannelItemClick : OnItemListener<Channel>
}
