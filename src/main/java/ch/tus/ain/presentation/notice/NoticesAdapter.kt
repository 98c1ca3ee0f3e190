/*
 * Shows a list of NoticeWrapper items as a mix of group header rows and notice rows.
 * getItemViewType picks the row type from each item's isGroup flag, and onCreateViewHolder
 * inflates the matching layout for that type. onBindItem then passes the item to that holder's
 * bind method. A notice row takes its colours and labels from the Notice and its context. It also
 * splits the received and processed timestamps into separate date and time fields.
 */
package ch.tus.ain.presentation.notice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ch.tus.ain.R
import ch.tus.ain.arch.base.BaseListAdapter
import ch.tus.ain.arch.base.BaseViewHolder
import ch.tus.ain.common.Konst
import ch.tus.ain.databinding.ItemNoticeHeaderBinding
import ch.tus.ain.databinding.ItemNoticeV2Binding
import ch.tus.ain.domain.model.objectdata.IncidentType

/**
 * The diff lambda compares whole items with data class equality, so a change in any field of the
 * wrapper or its notice counts as a difference.
 */
class NoticesAdapter : BaseListAdapter<NoticeWrapper>({ oldItem, newItem ->
    oldItem == newItem
}) {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        container: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*> {
        // Any view type other than VIEW_HEADER falls through to a notice row, so VIEW_NOTICE has
        // no branch of its own.
        return when (viewType) {
            VIEW_HEADER -> {
                NoticeHeaderViewHolder(
                    ItemNoticeHeaderBinding.inflate(
                        inflater,
                        container,
                        false
                    )
                )
            }

            else -> {
                NoticesViewHolder(ItemNoticeV2Binding.inflate(inflater, container, false))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A missing item (null from getItem) is treated as a notice row, not a header.
        return if (getItem(position)?.isGroup == true) {
            VIEW_HEADER
        } else {
            VIEW_NOTICE
        }
    }

    // Each holder type has its own bind method, and a null item leaves the holder showing whatever
    // it held before.
    override fun onBindItem(holder: BaseViewHolder<*>, item: NoticeWrapper?, position: Int) {
        if (holder is NoticeHeaderViewHolder) {
            if (item != null) {
                holder.onBindItem(item)
            }
        } else if (holder is NoticesViewHolder && item != null) {
            holder.bindItem(item)
        }
    }

    companion object {
        private const val VIEW_HEADER = 0x01
        private const val VIEW_NOTICE = 0x00
    }

    class NoticeHeaderViewHolder(viewBinding: ItemNoticeHeaderBinding) :
        BaseViewHolder<ItemNoticeHeaderBinding>(viewBinding) {
        fun onBindItem(item: NoticeWrapper) {
            viewBinding.tvGroupTitle.text = item.groupTitle
        }
    }

    class NoticesViewHolder(viewBinding: ItemNoticeV2Binding) :
        BaseViewHolder<ItemNoticeV2Binding>(viewBinding) {
        fun bindItem(item: NoticeWrapper) {
            item.notice.let { noticeItem ->
                with(noticeItem) {
                    // One status colour is used for the status bar, the signal text and the status
                    // text, so all three always match.
                    val statusColor = getStatusColor(itemView.context)
                    viewBinding.viewStatus.setBackgroundColor(statusColor)
                    viewBinding.tvObjectSignal.setTextColor(statusColor)
                    viewBinding.tvObjectStatus.setTextColor(statusColor)

                    val objectId = displayId
                    // The name is wrapped in parentheses before its length is measured, so the two
                    // parentheses count toward the limit below.
                    val objectName = String.format("(%s)", objectName)
                    viewBinding.tvObjectId.text = objectId

                    if (Konst.isHekatron) {
                        val totalLength = objectId.length + objectName.length
                        // Example: objectId "A12" (3 characters) plus "(Hall)" (6 characters)
                        // gives 9. If the limit were 8, the name would move to tvObjectName2 and
                        // the first name field would be cleared.
                        if (totalLength > Konst.MAX_LENGTH_DISPLAY_OBJECT_NAME) {
                            viewBinding.tvObjectName.text = ""
                            viewBinding.tvObjectName2.visibility = View.VISIBLE
                            viewBinding.tvObjectName2.text = objectName
                        } else {
                            viewBinding.tvObjectName.text = objectName
                            viewBinding.tvObjectName2.visibility = View.GONE
                        }
                    } else {
                        viewBinding.tvObjectName.text = objectName
                        viewBinding.tvObjectName2.visibility = View.GONE
                    }

                    val testLabel = getTestLabel(itemView.context)
                    if (testLabel.isEmpty()) {
                        viewBinding.tvObjectTestChannel.visibility = View.GONE
                        // The background is cleared in this branch so a reused holder does not
                        // keep the test-state background from an earlier row.
                        viewBinding.cstNoticeLayout.background = null
                    } else {
                        viewBinding.tvObjectTestChannel.visibility = View.VISIBLE
                        viewBinding.tvObjectTestChannel.text = testLabel
                        viewBinding.cstNoticeLayout.setBackgroundResource(R.drawable.bg_test_state)
                    }

                    viewBinding.tvObjectSignal.text = signalLabel
                    viewBinding.tvObjectStatus.text = getStatusLabel(itemView.context)

                    // A confirmed incident replaces the status label set just above, so the order
                    // of these two steps matters.
                    if (incidentType == IncidentType.CONFIRMED) {
                        viewBinding.tvObjectStatus.text =
                            itemView.context.getString(R.string.CONFIRMED)
                    }
                    // Any type other than exactly "PUSH" is shown as "NOTICE".
                    viewBinding.tvMessageType.text = if (type == "PUSH") "PUSH" else "NOTICE"

                    // This expects the received value in the form "date time". The part before the
                    // first space becomes the date and the second part becomes the time.
                    val receivedArray = received.split(" ")
                    val receivedDate = receivedArray[0]
                    val receivedTime = receivedArray[1]
                    viewBinding.tvReceivedDate.text = receivedDate
                    viewBinding.tvReceivedTime.text = receivedTime

                    // The processed value is split in the same way as received and has the same
                    // "date time" requirement.
                    val processedArray = processed.split(" ")
                    val processedDate = processedArray[0]
                    val processedTime = processedArray[1]

                    viewBinding.tvProcessedDate.text = processedDate
                    viewBinding.tvProcessedTime.text = processedTime
                }
            }
        }
    }
}
