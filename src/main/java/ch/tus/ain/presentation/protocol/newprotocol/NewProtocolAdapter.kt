/*
 * Turns a list of NewProtocolDataSource entries into two row kinds: day-group headers and protocol
 * rows that can be expanded to show detail. getItemViewType picks the header layout whenever an
 * item carries a dayGroup, onCreateViewHolder inflates the matching binding, and onBindItem hands
 * the item to that holder. A tap on a protocol row flips the item's isExtended flag. When that
 * expands the row, the holder asks the view model once for mute, revision or alarm details and
 * then fills the extended panel from the fields that the load set on the item. The view model is
 * kept nullable so that detachViewModel can drop it, after which taps no longer start loads.
 */
package ch.tus.ain.presentation.protocol.newprotocol

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import ch.tus.ain.R
import ch.tus.ain.arch.base.BaseListAdapter
import ch.tus.ain.arch.base.BaseViewHolder
import ch.tus.ain.common.Konst
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.databinding.FragmentNewProtocolItemBinding
import ch.tus.ain.databinding.ItemNoticeHeaderBinding
import ch.tus.ain.domain.model.newprotocol.NewProtocolDataSource
import ch.tus.ain.domain.model.newprotocol.NewProtocolFlippering
import ch.tus.ain.domain.model.newprotocol.ProtocolAlarm
import ch.tus.ain.domain.model.newprotocol.ProtocolMute
import ch.tus.ain.domain.model.newprotocol.ProtocolRevision
import ch.tus.ain.domain.model.newprotocol.ProtocolType
import ch.tus.ain.domain.model.objectdata.FlipperingState
import ch.tus.ain.domain.model.objectdata.TestMode

import com.bumptech.glide.Glide


/**
 * Items are compared with ==, so whether a changed entry is seen as different depends on how
 * NewProtocolDataSource defines equality, including in-place changes such as isExtended.
 */
class NewProtocolAdapter(
    private var viewModel: NewProtocolViewModel?
) : BaseListAdapter<NewProtocolDataSource>(
    diffCallback = { oldItem, newItem -> oldItem == newItem }
) {

    // Any view type other than VIEW_TYPE_HEADER falls through to the protocol row layout.
    override fun onCreateViewHolder(inflater: LayoutInflater, container: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val itemBinding = ItemNoticeHeaderBinding.inflate(inflater, container, false)
                ProtocolHeaderViewHolder(itemBinding)
            }
            else -> {
                val itemBinding = FragmentNewProtocolItemBinding.inflate(inflater, container, false)
                ItemProtocolViewHolder(itemBinding)
            }
        }
    }

    // Only a non-null dayGroup makes a header; a null item from getItem counts as a normal row.
    override fun getItemViewType(position: Int): Int {
        return when {
            getItem(position)?.dayGroup != null -> VIEW_TYPE_HEADER
            else -> VIEW_TYPE_NORMAL
        }
    }

    // A null item returns before binding, so the holder keeps whatever it showed for its previous
    // item.
    override fun onBindItem(holder: BaseViewHolder<*>, item: NewProtocolDataSource?, position: Int) {
        when (holder) {
            is ProtocolHeaderViewHolder -> {
                item ?: return
                holder.bindItem(item)
            }
            is ItemProtocolViewHolder -> {
                item ?: return
                holder.bindItem(holder.itemView.context, item)
            }
        }
    }

    // Once this is cleared, the viewModel?. calls in showExtendView do nothing, so expanding a row
    // whose details were never loaded no longer changes the panel.
    fun detachViewModel() {
        viewModel = null
    }

    inner class ItemProtocolViewHolder(
        val binding: FragmentNewProtocolItemBinding
    ): BaseViewHolder<FragmentNewProtocolItemBinding>(binding) {

        /**
         * Set on every bind; the click listener and the load callbacks read it because a recycled
         * holder may show another item by the time they run.
         */
        private var currentItem: NewProtocolDataSource? = null

        init {
            // The listener is attached once per holder and acts on currentItem rather than on an
            // item captured when the holder was created. Passing true here lets a user expansion
            // start a detail load, while binding passes false.
            binding.rootView.setSingleClickListener {
                currentItem?.let { item ->
                    item.isExtended = !item.isExtended
                    showHideExtendedView(it.context, item, true)
                }
            }
        }

        fun bindItem(context: Context, item: NewProtocolDataSource) {
            currentItem = item
            val objectId = item.getDisplayId()
            // A null objectName still yields the parentheses, and for "Hall" the text is "(Hall)"
            // with length 6, which counts toward the length checks below.
            val objectName = String.format("(%s)", item.objectName ?: "")
            binding.apply {
                tvObjectId.text = objectId
                if(Konst.isHekatron) {
                    // The total length of id plus bracketed name picks the layout. Past
                    // Konst.MAX_LENGTH_DISPLAY_OBJECT_NAME the name always moves to tvObjectName2.
                    // Past 22 it moves only when a flippering state other than NONE puts an icon
                    // in the row. For example, a 10-char id and the 17-char "(Warehouse North)"
                    // give 27, so with an active flippering state, and if 27 is within the
                    // maximum, the name goes to the second line.
                    if (objectId.length + objectName.length > Konst.MAX_LENGTH_DISPLAY_OBJECT_NAME) {
                        //contain both, displays two lines
                        tvObjectName.text = ""
                        // Every branch sets tvObjectName2's visibility because a recycled holder
                        // may still show the second line from an earlier item.
                        tvObjectName2.isVisible = true
                        tvObjectName2.text = objectName
                    } else if (objectId.length + objectName.length > 22 && item.flippering != null) {
                        //Display objectId and objectName in two lines if a flippering sign is shown
                        if(item.flippering?.state != FlipperingState.NONE) {
                            tvObjectName2.isVisible = true
                            tvObjectName2.text = objectName
                            tvObjectName.text = ""
                        } else {
                            tvObjectName.text = objectName
                            tvObjectName2.isVisible = false
                        }
                    } else {
                        tvObjectName.text = objectName
                        tvObjectName2.isVisible = false
                    }
                } else {
                    tvObjectName.text = objectName
                    tvObjectName2.isVisible = false
                }

                // Any test mode besides MANUAL_TEST and DEVICE_TEST hides the channel label.
                when(item.test) {
                    TestMode.MANUAL_TEST -> {
                        tvObjectTestChannel.isVisible = true
                        tvObjectTestChannel.text = context.getString(R.string.MANUAL_TEST)
                    }
                    TestMode.DEVICE_TEST -> {
                        tvObjectTestChannel.isVisible = true
                        tvObjectTestChannel.text = context.getString(R.string.DEVICE_TEST)
                    }
                    else -> {
                        tvObjectTestChannel.isVisible = false
                    }
                }

                showHideFlipperingView(context, item.flippering)
                itemCollapseView.displayUI(item)
                // false means the panel is rebuilt only from details already stored on the item,
                // so binding or scrolling never starts a load.
                showHideExtendedView(context, item, false)
            }
        }

        private fun showHideFlipperingView(context: Context, flipperingData: NewProtocolFlippering?) {
            // The whole expression yields the visibility: GONE for null data, for state NONE, or
            // for any state outside the four listed, and in those cases Glide is not called.
            // Activated states load one drawable and detected states load another, for both fast
            // and slow variants.
            binding.imgTopFlippering.visibility = flipperingData?.let {
                if(it.state != FlipperingState.NONE) {
                    when(it.state) {
                        FlipperingState.ACTIVATED_FAST_FLIPPERING, FlipperingState.ACTIVATED_SLOW_FLIPPERING -> {
                            Glide.with(context)
                                .load(R.drawable.flippering_activated)
                                .into(binding.imgTopFlippering)
                            View.VISIBLE
                        }
                        FlipperingState.DETECTED_FAST_FLIPPERING, FlipperingState.DETECTED_SLOW_FLIPPERING -> {
                            Glide.with(context)
                                .load(R.drawable.flippering_detected)
                                .into(binding.imgTopFlippering)
                            View.VISIBLE
                        }
                        else -> View.GONE
                    }
                } else { View.GONE }
            } ?: View.GONE
        }

        /**
         * Collapsing only swaps the arrow and hides the panel; its child views stay until the next
         * expansion clears them.
         */
        internal fun showHideExtendedView(context: Context, item: NewProtocolDataSource, isCallAPI: Boolean) {
            if(item.isExtended) {
                showExtendView(context, item, isCallAPI)
            } else {
                binding.imgExtendedIcon.setImageResource(R.drawable.ic_arrow_right)
                binding.extendedView.isVisible = false
            }
        }

        private fun showExtendView(context: Context, item: NewProtocolDataSource, isCallAPI: Boolean) {
            if(item.type == ProtocolType.MUTE) {
                // Details load only once: when the field is already set, it is shown directly. The
                // callback reads the field from the item again, and fills the panel only while this
                // holder still shows the item expanded. If the view model was detached, nothing runs and
                // the row keeps its previous look even though isExtended has flipped.
                if(isCallAPI && item.protocolMute == null) {
                    viewModel?.loadMuteById(item) {
                        if (currentItem === item && item.isExtended) {
                            extendProtocolMute(context, item.protocolMute)
                        }
                    }
                } else {
                    extendProtocolMute(context, item.protocolMute)
                }
            }
            else if(item.type == ProtocolType.REVISION) {
                // Same rule as the mute branch: load only on a user tap and only while
                // protocolRevision is still null, and fill the panel only if this holder still
                // shows the item expanded.
                if(isCallAPI && item.protocolRevision == null) {
                    viewModel?.loadRevisionById(item) {
                        if (currentItem === item && item.isExtended) {
                            extendProtocolRevision(context, item.protocolRevision)
                        }
                    }
                } else {
                    extendProtocolRevision(context, item.protocolRevision)
                }
            } else {
                // Every type other than MUTE and REVISION is treated as an alarm. Only
                // protocolAlarmShippedTo decides whether a load is needed, so a missing quiet
                // entry alone never triggers one.
                if(isCallAPI && item.protocolAlarmShippedTo == null) {
                    viewModel?.loadHistoryDetailByAlarmId(item) {
                        if (currentItem === item && item.isExtended) {
                            extendProtocolAlarm(context, item.protocolQuietShippedTo, item.protocolAlarmShippedTo)
                        }
                    }
                } else {
                    extendProtocolAlarm(context, item.protocolQuietShippedTo, item.protocolAlarmShippedTo)
                }
            }
        }

        /**
         * Removing the old children first keeps repeated expansions and rebinds from stacking
         * duplicate rows.
         */
        private fun setExtendedViewVisible() {
            binding.imgExtendedIcon.setImageResource(R.drawable.ic_arrow_down)
            binding.extendedView.removeAllViews()
            binding.extendedView.isVisible = true
        }

        /**
         * A null detail still opens an empty panel with the down arrow, for example when a
         * callback runs but the load left the field unset. The type row always comes first. A user
         * row is added only when that user's firstName is non-empty, with the start user before
         * the end user.
         */
        internal fun extendProtocolMute(context: Context, protocolMute: ProtocolMute?) {
            setExtendedViewVisible()
            if(protocolMute == null) {
                return
            }
            //type
            binding.extendedView.addView(
                NewProtocolItemExtended(context).displayUI(
                    context.getString(R.string.TYPE_LABEL),
                    protocolMute.getTypeString(context)
                )
            )
            //start user
            protocolMute.startUser?.let { startUser ->
                if(!startUser.firstName.isNullOrEmpty()) {
                    binding.extendedView.addView(
                        NewProtocolItemExtended(context).displayUI(
                            context.getString(R.string.START_USER_LABEL),
                            startUser.getFullName()
                        )
                    )
                }
            }
            //end user
            protocolMute.endUser?.let { endUser ->
                if(!endUser.firstName.isNullOrEmpty()) {
                    binding.extendedView.addView(
                        NewProtocolItemExtended(context).displayUI(
                            context.getString(R.string.END_USER_LABEL),
                            endUser.getFullName()
                        )
                    )
                }
            }
        }

        /**
         * The rows follow the same order as the mute panel, plus a final message row when
         * getMessageText returns non-null.
         */
        internal fun extendProtocolRevision(context: Context, protocolRevision: ProtocolRevision?) {
            setExtendedViewVisible()
            if(protocolRevision == null) {
                return
            }
            //type
            binding.extendedView.addView(
                NewProtocolItemExtended(context).displayUI(
                    context.getString(R.string.TYPE_LABEL),
                    protocolRevision.getTypeString(context)
                )
            )
            //start user
            protocolRevision.startUser?.let { startUser ->
                if(!startUser.firstName.isNullOrEmpty()) {
                    binding.extendedView.addView(
                        NewProtocolItemExtended(context).displayUI(
                            context.getString(R.string.START_USER_LABEL),
                            startUser.getFullName()
                        )
                    )
                }
            }
            //end user
            protocolRevision.endUser?.let { endUser ->
                if(!endUser.firstName.isNullOrEmpty()) {
                    binding.extendedView.addView(
                        NewProtocolItemExtended(context).displayUI(
                            context.getString(R.string.END_USER_LABEL),
                            endUser.getFullName()
                        )
                    )
                }
            }
            //message text
            protocolRevision.getMessageText()?.let {
                binding.extendedView.addView(
                    NewProtocolItemExtended(context)
                        .displayUI(context.getString(R.string.MESSAGE_), it)
                )
            }
        }

        /**
         * Without the alarm entry the panel stays empty even if a quiet entry exists. Otherwise
         * the rows go in a fixed order: the alarm summary, then the quiet entry with true, then
         * the alarm entry with false.
         */
        internal fun extendProtocolAlarm(context: Context, protocolQuietShippedTo: ProtocolAlarm?, protocolAlarmShippedTo: ProtocolAlarm?) {
            setExtendedViewVisible()
            if(protocolAlarmShippedTo == null) {
                return
            }
            binding.extendedView.addView(NewProtocolAlarmExtended(context).displayUI(protocolAlarmShippedTo))
            protocolQuietShippedTo?.let {
                binding.extendedView.addView(NewProtocolAlarmExtended2(context).displayUI(it, true))
            }
            binding.extendedView.addView(NewProtocolAlarmExtended2(context).displayUI(protocolAlarmShippedTo, false))
        }
    }

    // Not an inner class, so it holds no adapter reference; it only writes dayGroup into the group
    // title.
    class ProtocolHeaderViewHolder(viewBinding: ItemNoticeHeaderBinding) : BaseViewHolder<ItemNoticeHeaderBinding>(viewBinding) {
        fun bindItem(item: NewProtocolDataSource) {
            viewBinding.tvGroupTitle.text = item.dayGroup
        }
    }

    // onCreateViewHolder treats every value other than VIEW_TYPE_HEADER like VIEW_TYPE_NORMAL.
    companion object {
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_NORMAL = 0
    }
}
