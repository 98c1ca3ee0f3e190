/*
 * Renders a protocol list with two kinds of row: day-group headers and protocol entries.
 * getItemViewType chooses the kind from whether the item has a dayGroup, onCreateViewHolder
 * inflates the matching binding, and onBindItem hands the item to that holder. An entry row shows
 * the object id and name, the test mode and one alert header per alert, and opens or closes a
 * detail panel. The panel's intervention, flippering and notification sections are filled by
 * adapter-level helpers that expandView calls. Binding writes to the item itself: it may fill in
 * alerts, and clicks flip isExtended, so the open or closed state stays with the data rather than
 * the recycled view.
 */
package ch.tus.ain.presentation.protocol

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ch.tus.ain.R
import ch.tus.ain.arch.base.BaseListAdapter
import ch.tus.ain.arch.base.BaseViewHolder
import ch.tus.ain.common.Konst
import ch.tus.ain.common.extension.changeDateStringFormat
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.databinding.FragmentProtocolItemBinding
import ch.tus.ain.databinding.ItemNoticeHeaderBinding
import ch.tus.ain.domain.model.ProtocolAlertData
import ch.tus.ain.domain.model.ProtocolDataSource
import ch.tus.ain.domain.model.ProtocolFlippering
import ch.tus.ain.domain.model.ProtocolRepetitionElement
import ch.tus.ain.domain.model.objectdata.FlipperingState
import ch.tus.ain.domain.model.objectdata.NotificationState
import ch.tus.ain.domain.model.objectdata.TestMode
import ch.tus.ain.domain.model.objectdata.WorkingTypeISPSettingEnum
import ch.tus.ain.presentation.protocol.widgets.ProtocolAlertHeaderView
import ch.tus.ain.presentation.protocol.widgets.ProtocolNotificationChannelView

import com.bumptech.glide.Glide

/**
 * The diff lambda compares only id, so two items with the same id count as the same entry even if
 * their other fields differ.
 */
class ProtocolAdapter :
    BaseListAdapter<ProtocolDataSource>(diffCallback = { oldItem, newItem ->
        oldItem.id == newItem.id
    }) {
    // Renders as day.month.year, a space, a pipe, a space, then hours:minutes. Several timestamps
    // below share it, while confirmedAt, repetitions and notifications use the same pattern
    // without the pipe.
    private val datetimeFormat= "dd.MM.yyyy | HH:mm"
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        container: ViewGroup,
        viewType: Int

    ): BaseViewHolder<*> {
        // View type 1 comes from getItemViewType for items that carry a dayGroup. Every other
        // value, including 0, gets a protocol entry row.
        return if (viewType == 1) {
            val binding = ItemNoticeHeaderBinding.inflate(inflater, container, false)
            ProtocolHeaderViewHolder(binding)
        } else {
            val binding = FragmentProtocolItemBinding.inflate(inflater, container, false)
            ItemProtocolViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // getItem may return null here; a null item has no dayGroup, so it falls through to view
        // type 0.
        val item = getItem(position);
        if (item?.dayGroup != null) {
            return 1;
        }
        return 0;
    }

    // Null items are skipped for both holder types, so a row bound with null keeps whatever its
    // recycled views last showed.
    override fun onBindItem(holder: BaseViewHolder<*>, item: ProtocolDataSource?, position: Int) {
        if (holder is ProtocolHeaderViewHolder) {
            item ?: return
            holder.bindItem(item)
        } else if (holder is ItemProtocolViewHolder) {
            item ?: return
            holder.bindItem(holder.itemView.context, item)
        }
    }

    // Inner rather than nested so that it can reach the adapter's expandView and datetimeFormat.
    inner class ItemProtocolViewHolder(val binding: FragmentProtocolItemBinding) :
        BaseViewHolder<FragmentProtocolItemBinding>(binding) {
        /**
         * Set on every bind, so the click listener installed once in init always acts on the item
         * the row currently shows, not the one it was created for.
         */
        private var currentItem: ProtocolDataSource? = null
        fun bindItem(context: Context, item: ProtocolDataSource) {

            currentItem = item
            val objectId = item.getDisplayId()
            // With no pObject this yields "()", two characters, which still counts toward the
            // length checks below.
            val objectName = String.format("(%s)", item.pObject?.name ?: "")
            binding.tvObjectId.text = objectId

            // The Hekatron layout moves the name to a second line when it is too long. Each branch
            // sets tvObjectName2's visibility because recycled rows keep the previous state.
            if (Konst.isHekatron) {
                if (objectId.length + objectName.length > Konst.MAX_LENGTH_DISPLAY_OBJECT_NAME) {
                    binding.tvObjectName.text = ""
                    binding.tvObjectName2.visibility = View.VISIBLE
                    binding.tvObjectName2.text = objectName
                } else if (objectId.length + objectName.length > 22 && item.flippering != null && item.flippering?.state != FlipperingState.NONE) {
                    binding.tvObjectName2.visibility = View.VISIBLE
                    binding.tvObjectName2.text = objectName
                    binding.tvObjectName.text = ""
                } else {
                    binding.tvObjectName.text = objectName
                    binding.tvObjectName2.visibility = View.GONE
                }
            } else {
                binding.tvObjectName.text = objectName
                binding.tvObjectName2.visibility = View.GONE
            }

            // Only MANUAL_TEST and DEVICE_TEST show a label. Any other value, null included, hides
            // the view.
            when (item.test) {
                TestMode.MANUAL_TEST -> {
                    binding.tvObjectTestChannel.visibility = View.VISIBLE
                    binding.tvObjectTestChannel.text =
                        context.getString(R.string.MANUAL_TEST)
                }

                TestMode.DEVICE_TEST -> {
                    binding.tvObjectTestChannel.visibility = View.VISIBLE
                    binding.tvObjectTestChannel.text =
                        context.getString(R.string.DEVICE_TEST)
                }

                else -> {
                    binding.tvObjectTestChannel.visibility = View.GONE
                }
            }

            // Recycled rows still hold the previous item's alert headers, so they are cleared
            // before new ones are added.
            binding.llListAlert.removeAllViews()
            // Writes back into the item: a missing or empty alerts array becomes one alert built
            // from createdAt. This gives the row at least one header and gives showSentToChannel a
            // last() alert when it is reached through this bind.
            if (item.alerts == null || item.alerts?.isEmpty() == true) {
                item.alerts = arrayOf(ProtocolAlertData(item.createdAt))
            }
            item.alerts?.forEach { alert ->
                val headerView = ProtocolAlertHeaderView(context, null)
                headerView.displayUI(item, alert)
                binding.llListAlert.addView(headerView)
            }
            // Runs last, after alerts has been filled in, because the expanded sections read it.
            showHideExpandView(context, item);
        }

        /**
         * An open item goes through expandView. For a closed item, only the top flippering icon is
         * kept, and the arrow and panel are reset. The click listener in init repeats this
         * closed-state logic, so a change to one must be made in the other as well.
         */
        private fun showHideExpandView(context: Context, item: ProtocolDataSource) {
            if (item.isExtended) {
                expandView(context, binding, item)
            } else {
                val flippering = item.flippering
                if (flippering == null || flippering.state == FlipperingState.NONE) {
                    binding.imgTopFlippering.visibility = View.GONE
                } else {
                    binding.imgTopFlippering.visibility = View.VISIBLE
                    // Both DETECTED states share one drawable. Any other state that is not NONE
                    // gets the activated drawable.
                    if (flippering.state == FlipperingState.DETECTED_FAST_FLIPPERING || flippering.state == FlipperingState.DETECTED_SLOW_FLIPPERING) {
                        Glide.with(context).load(R.drawable.flippering_detected)
                            .into(binding.imgTopFlippering)
                    } else {
                        Glide.with(context).load(R.drawable.flippering_activated)
                            .into(binding.imgTopFlippering)
                    }
                }
                binding.imgExtendedIcon.setImageResource(R.drawable.ic_arrow_right)
                binding.extendedView.visibility = View.GONE
            }
        }

        /**
         * The listener is attached once per holder. It flips isExtended on the item itself, so the
         * state survives scrolling and rebinding, and then redraws only this row.
         */
        init {
            binding.rootView.setSingleClickListener { view ->
                currentItem?.let { source ->
                    source.isExtended = source.isExtended.not()
                    if (source.isExtended) {
                        expandView(view.context, binding, source)
                    } else {
                        val flippering = source.flippering
                        if (flippering == null || flippering.state == FlipperingState.NONE) {
                            binding.imgTopFlippering.visibility = View.GONE
                        } else {
                            binding.imgTopFlippering.visibility = View.VISIBLE
                            if (flippering.state == FlipperingState.DETECTED_FAST_FLIPPERING || flippering.state == FlipperingState.DETECTED_SLOW_FLIPPERING) {
                                Glide.with(view.context).load(R.drawable.flippering_detected)
                                    .into(binding.imgTopFlippering)
                            } else {
                                Glide.with(view.context).load(R.drawable.flippering_activated)
                                    .into(binding.imgTopFlippering)
                            }
                        }
                        binding.imgExtendedIcon.setImageResource(R.drawable.ic_arrow_right)
                        binding.extendedView.visibility = View.GONE
                    }
                }

            }
        }
    }

    // Used both when an open item is bound and when a click opens it. Each section sets its own
    // visibility, so the panel can be rebuilt on a recycled row without leftovers.
    internal fun expandView(
        context: Context,
        binding: FragmentProtocolItemBinding,
        item: ProtocolDataSource
    ) {
        binding.imgExtendedIcon.setImageResource(R.drawable.ic_arrow_down)
        binding.extendedView.visibility = View.VISIBLE
        showHideInterventionView(context, binding, item)
        showHideFlipperingView(context, binding, item)
        showHideNotificationView(context, binding, item)
    }

    // The whole block is hidden when there is no intervention. Otherwise it sets a status label,
    // an optional incident time, who or what activated it, and an optional confirmation time.
    private fun showHideInterventionView(
        context: Context,
        binding: FragmentProtocolItemBinding,
        item: ProtocolDataSource
    ) {
        if (item.intervention != null) {
            binding.llInterventionView.visibility = View.VISIBLE
            val interventionContentText = StringBuffer()
            interventionContentText.append(context.getString(R.string.INNTERVENTION_LOG_MSG_PRE))
                .append(" ").append(item.intervention?.name).append(" ")
                .append(context.getString(R.string.INNTERVENTION_LOG_MSG_SUB))

            binding.tvInterventionStatusLabel.text = interventionContentText.toString()

            // The incident line shows the signal label before the formatted incidentActivatedAt,
            // and it appears only when that timestamp exists.
            if (item.intervention?.incidentActivatedAt != null) {
                binding.tvIncidentAt.visibility = View.VISIBLE
                val content = StringBuffer()
                content.append(item.signal?.label).append(" ")
                    .append(item.intervention?.incidentActivatedAt.changeDateStringFormat(newFormat = datetimeFormat))
                binding.tvIncidentAt.text = content.toString()
            } else {
                binding.tvIncidentAt.visibility = View.GONE
            }

            // ON_DEMAND_ISP_SETTING names the person in activatedBy. Every other activatedWith
            // value, null included, uses the automatic-activation text followed by activatedAt
            // alone.
            if (item.intervention?.activatedWith == WorkingTypeISPSettingEnum.ON_DEMAND_ISP_SETTING) {
                val activatedByAtContent = StringBuffer()
                activatedByAtContent.append(context.getString(R.string.INNTERVENTION_LOG_DETAIL_MSG))
                    .append(" ").append(item.intervention?.activatedBy).append(" ").append(
                        context.getString(
                            R.string.INNTERVENTION_LOG_DETAIL_MSG_1
                        )
                    )
                    .append(item.intervention?.activatedAt.changeDateStringFormat(newFormat = datetimeFormat))
                binding.tvActivatedBy.text = activatedByAtContent.toString()
            } else {
                val activatedByAtContent = StringBuffer()
                activatedByAtContent.append(context.getString(R.string.AUTO_ACTIVATED_BY_AT))
                    .append(" ").append(
                        item.intervention?.activatedAt.changeDateStringFormat(
                            newFormat = datetimeFormat
                        )
                    )
                binding.tvActivatedBy.text = activatedByAtContent.toString()
            }

            // The confirmation line uses a format without the pipe separator, unlike the other
            // intervention times.
            if (item.intervention?.confirmedAt != null) {
                binding.tvConfirmedBy.visibility = View.VISIBLE

                val content = StringBuffer()
                content.append(context.getString(R.string.CONFIRMED)).append(" ").append(
                    item.intervention?.confirmedAt.changeDateStringFormat(newFormat = "dd.MM.yyyy HH:mm")
                )
                binding.tvConfirmedBy.text = content.toString()
            } else {
                binding.tvConfirmedBy.visibility = View.GONE
            }

        } else {
            binding.llInterventionView.visibility = View.GONE
        }
    }

    // A non-null flippering shows both the panel block and the top icon, but a state outside the
    // four DETECTED and ACTIVATED values hides them again. For example, state NONE takes the else
    // branch, so nothing flippering-related stays visible.
    private fun showHideFlipperingView(
        context: Context,
        binding: FragmentProtocolItemBinding,
        item: ProtocolDataSource
    ) {

        val flipperingData = item.flippering
        if (flipperingData != null) {
            binding.llFliperringView.visibility = View.VISIBLE
            binding.imgTopFlippering.visibility = View.VISIBLE

            when (flipperingData.state) {
                FlipperingState.DETECTED_FAST_FLIPPERING, FlipperingState.DETECTED_SLOW_FLIPPERING ->
                {
                    // The detected drawable goes into both the panel image and the top icon, so
                    // they always match while the row is open.
                    Glide.with(context).load(R.drawable.flippering_detected)
                        .into(binding.imgFlippering)
                    Glide.with(context).load(R.drawable.flippering_detected)
                        .into(binding.imgTopFlippering)
                }

                FlipperingState.ACTIVATED_FAST_FLIPPERING, FlipperingState.ACTIVATED_SLOW_FLIPPERING
                ->
                {
                    Glide.with(context).load(R.drawable.flippering_activated)
                        .into(binding.imgFlippering)
                    Glide.with(context).load(R.drawable.flippering_activated)
                        .into(binding.imgTopFlippering)
                }

                else -> {
                    binding.llFliperringView.visibility = View.GONE;
                    binding.imgTopFlippering.visibility = View.GONE;
                }
            }

            // The visibility just set decides whether the detail lines are filled, so a NONE state
            // skips the detection, activation and deactivation texts.
            if (binding.llFliperringView.visibility == View.VISIBLE) {
                binding.tvSignalLabel.text = item.signal?.label ?: ""
                showHideFlipperDetection(context, binding, flipperingData)
                showHideFlipperActivated(context, binding, flipperingData)
                showHideFlipperDeactivated(context, binding, flipperingData)
            }
        } else {
            binding.llFliperringView.visibility = View.GONE
            binding.imgTopFlippering.visibility = View.GONE
        }
    }

    // The two detection views depend on whether detectedBy is present, not on whether detectedAt
    // is present.
    private fun showHideFlipperDetection(
        context: Context,
        binding: FragmentProtocolItemBinding,
        flipperingData: ProtocolFlippering
    ) {
        if (flipperingData.detectedBy != null) {
            binding.tvFlipperDetection.visibility = View.VISIBLE
            binding.tvFlipperDetectionBy.visibility = View.VISIBLE
            // The literal "auto" selects the automatic text followed by detectedAt. Any other
            // value is treated as a name and placed between the two detail strings.
            if (flipperingData.detectedBy == "auto") {
                val content =
                    StringBuilder(context.getString(R.string.AUTO_ACTIVATED_BY_AT)).append(" ")
                        .append(flipperingData.detectedAt.changeDateStringFormat(newFormat = datetimeFormat))
                binding.tvFlipperDetectionBy.text = content.toString()
            } else {
                val content =
                    StringBuilder(context.getString(R.string.INNTERVENTION_LOG_DETAIL_MSG)).append(
                        " "
                    ).append(flipperingData.detectedBy).append(
                        " "
                    ).append(
                        context.getString(
                            R.string.INNTERVENTION_LOG_DETAIL_MSG_1
                        )
                    )
                        .append(" ")
                        .append(flipperingData.detectedAt.changeDateStringFormat(newFormat = datetimeFormat))
                binding.tvFlipperDetectionBy.text = content.toString()
            }
        } else {
            binding.tvFlipperDetection.visibility = View.GONE
            binding.tvFlipperDetectionBy.visibility = View.GONE
        }
    }

    private fun showHideFlipperActivated(
        context: Context,
        binding: FragmentProtocolItemBinding,
        flipperingData: ProtocolFlippering
    ) {
        // Unlike detection, this section depends on whether suppressedAt is present. suppressedBy
        // then chooses between the "auto" text and a named user.
        if (flipperingData.suppressedAt != null) {
            binding.tvFlipperActivated.visibility = View.VISIBLE
            binding.tvFlipperActivatedBy.visibility = View.VISIBLE
            if (flipperingData.suppressedBy == "auto") {
                val content =
                    StringBuilder(context.getString(R.string.AUTO_ACTIVATED_BY_AT)).append(" ")
                        .append(flipperingData.suppressedAt.changeDateStringFormat(newFormat = datetimeFormat))
                binding.tvFlipperActivatedBy.text = content.toString()
            } else {
                val content =
                    StringBuilder(context.getString(R.string.INNTERVENTION_LOG_DETAIL_MSG)).append(
                        " "
                    ).append(flipperingData.suppressedBy).append(
                        " "
                    )
                        .append(context.getString(R.string.INNTERVENTION_LOG_DETAIL_MSG_1)).append(
                            " "
                        )
                        .append(flipperingData.suppressedAt.changeDateStringFormat(newFormat = datetimeFormat))
                binding.tvFlipperActivatedBy.text = content.toString()
            }
        } else {
            binding.tvFlipperActivated.visibility = View.GONE
            binding.tvFlipperActivatedBy.visibility = View.GONE
        }
    }

    // Keyed on deactivatedAt. The date and time are formatted separately and joined with " | ",
    // which gives the same shape as datetimeFormat.
    private fun showHideFlipperDeactivated(
        context: Context,
        binding: FragmentProtocolItemBinding,
        flipperingData: ProtocolFlippering
    ) {
        if (flipperingData.deactivatedAt != null) {
            binding.tvFlipperDeactivated.visibility = View.VISIBLE
            binding.tvFlipperDeactivatedBy.visibility = View.VISIBLE
            if (flipperingData.deactivatedBy == "auto") {
                val content =
                    StringBuilder(context.getString(R.string.AUTO_ACTIVATED_BY_AT)).append(" ")
                        .append(
                            flipperingData.deactivatedAt.changeDateStringFormat(newFormat = "dd.MM.yyyy")
                        )
                        .append(" | ").append(
                            flipperingData.deactivatedAt.changeDateStringFormat(
                                newFormat = "HH:mm"
                            )
                        )

                binding.tvFlipperDeactivatedBy.text = content.toString()
            } else {
                val content =
                    StringBuilder(context.getString(R.string.INNTERVENTION_LOG_DETAIL_MSG)).append(
                        " "
                    )
                        .append(flipperingData.deactivatedBy).append(" ")
                        .append(context.getString(R.string.INNTERVENTION_LOG_DETAIL_MSG_1))
                        .append(" ")
                        .append(
                            flipperingData.deactivatedAt.changeDateStringFormat(
                                newFormat = "dd.MM.yyyy"
                            )
                        )
                        .append(" | ").append(
                            flipperingData.deactivatedAt.changeDateStringFormat(
                                newFormat = "HH:mm"
                            )
                        )

                binding.tvFlipperDeactivatedBy.text = content.toString()
            }
        } else {
            binding.tvFlipperDeactivated.visibility = View.GONE
            binding.tvFlipperDeactivatedBy.visibility = View.GONE
        }
    }

    // The cases are checked in order of priority: mute equal to 1, then testIncidentAuto, then the
    // normal repetition and notification list. showSentTv controls the "sent to" heading and
    // starts out true.
    private fun showHideNotificationView(
        context: Context,
        binding: FragmentProtocolItemBinding,
        item: ProtocolDataSource
    ) {
        binding.llNotificationTitle.removeAllViews()
        // Example: mute 0, no repetitions and no channels means showSentToChannel returns false
        // and showSentTv takes hasRepetitions, which is false, so the heading hides. With two
        // repetitions it stays visible.
        var showSentTv = true
        // A muted object shows only the mute message and hides the heading, even if
        // testIncidentAuto is set.
        if (item.mute != null && item.mute == 1) {
            val headerView = ProtocolNotificationChannelView(context, null)
            headerView.setNotificationTitleOnly(context.getString(R.string.OBJECT_MUTE_ERROR_MSG))
            binding.llNotificationTitle.addView(headerView)
            showSentTv = false
        } else if (item.testIncidentAuto) {
            val content = StringBuilder(context.getString(R.string.TEST_INCIDENT_AUTO))
                .append("\n").append(item.quiteMessageDate.changeDateStringFormat(newFormat = "dd.MM.yyyy HH:mm")).toString()
            val headerView = ProtocolNotificationChannelView(context, null)
            headerView.setNotificationTitleOnly(content)
            binding.llNotificationTitle.addView(headerView)
        } else {
            // Only a mute of null or 0 reaches the normal list. Any other value, such as 2, adds
            // no views and hides the heading.
            if (item.mute == null || item.mute == 0) {
                //Repetitions
                val hasRepetitions = showRepetitions(context, binding, item.repetitions)

                //Notifications
                if (!showSentToChannel(context, binding, item)) {
                    showSentTv = hasRepetitions
                }
            } else {
                showSentTv = false
            }
        }

        if (showSentTv) {
            binding.twSentTo.visibility = View.VISIBLE
        } else {
            binding.twSentTo.visibility = View.GONE
        }
    }

    // Adds one channel view per repetition, each listing that repetition's channels. It returns
    // whether any were added, and null or empty input adds nothing and returns false.
    private fun showRepetitions(
        context: Context,
        binding: FragmentProtocolItemBinding,
        repetitions: ArrayList<ProtocolRepetitionElement>?
    ): Boolean {
        if (!repetitions.isNullOrEmpty()) {
            for (repetition in repetitions) {
                val headerView = ProtocolNotificationChannelView(context, null)
                val titleContent =
                    StringBuilder(context.getString(R.string.NEW_ALARM_RECEIVED_AT)).append("\n")
                        .append(repetition.sentAt.changeDateStringFormat(newFormat = "dd.MM.yyyy HH:mm"))
                // isAlert set to true gets the new-alarm title. False and null both get the
                // repetition title, so titleContent is used only in the true case.
                if (repetition.isAlert != true) {
                    val repetitionContent =
                        StringBuilder(context.getString(R.string.ALARM_REPETITION)).append("\n")
                            .append(repetition.sentAt.changeDateStringFormat(newFormat = "dd.MM.yyyy HH:mm"))
                    headerView.setNotificationTitle(repetitionContent.toString())
                } else {
                    headerView.setNotificationTitle(titleContent.toString())
                }
                headerView.displayUserNotifications(repetition.getSentToChannel(), true)
                binding.llNotificationTitle.addView(headerView)
            }
            return true
        }

        return false
    }

    // Always adds exactly one notification view. It returns false when the item has no channels,
    // which lets showHideNotificationView fall back to whether any repetitions were shown.
    private fun showSentToChannel(
        context: Context,
        binding: FragmentProtocolItemBinding,
        item: ProtocolDataSource
    ): Boolean {
        val sentToChannel = item.getSentToChannel()
        // getIsQuiteE() is tested before state QUIET, and both use quiteMessageDate. Every other
        // state takes the createdAt of the last alert.
        val notificationTitleContent = when {
            item.getIsQuiteE() -> {
                StringBuilder(context.getString(R.string.NOTIFICATION)).append("\n")
                    .append(item.quiteMessageDate.changeDateStringFormat(newFormat = "dd.MM.yyyy HH:mm"))
            }

            item.state == NotificationState.QUIET -> {
                StringBuilder(context.getString(R.string.NOTIFICATION)).append("\n")
                    .append(item.quiteMessageDate.changeDateStringFormat(newFormat = "dd.MM.yyyy HH:mm"))
            }

            else -> {
                StringBuilder(context.getString(R.string.NOTIFICATION)).append("\n")
                    .append(item.alerts?.last()?.createdAt.changeDateStringFormat(newFormat = "dd.MM.yyyy HH:mm"))
            }
        }

        // With no channels, only the title is shown and false is returned. Otherwise the title and
        // the channel list are shown, and true is returned.
        if (sentToChannel.isEmpty()) {
            val headerView = ProtocolNotificationChannelView(context, null)
            headerView.setNotificationTitleOnly(notificationTitleContent.toString())
            binding.llNotificationTitle.addView(headerView)
            return false
        } else {
            val headerView = ProtocolNotificationChannelView(context, null)
            headerView.setNotificationTitle(notificationTitleContent.toString())
            headerView.displayUserNotifications(
                sentToChannel, true
            )
            binding.llNotificationTitle.addView(headerView)
        }
        return true
    }

    // Nested rather than inner because it needs nothing from the adapter. It only sets the group
    // title from dayGroup, which getItemViewType has already checked is non-null.
    class ProtocolHeaderViewHolder(viewBinding: ItemNoticeHeaderBinding) :
        BaseViewHolder<ItemNoticeHeaderBinding>(viewBinding) {
        fun bindItem(item: ProtocolDataSource) {
            viewBinding.tvGroupTitle.text = item.dayGroup
        }
    }

}
