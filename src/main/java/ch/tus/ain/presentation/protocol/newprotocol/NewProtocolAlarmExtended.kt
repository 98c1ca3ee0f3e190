/*
 * A custom LinearLayout inflates its own layout and, for one ProtocolAlarm, fills five stacked
 * sections: overflow, intervention, mute and revision, flippering, and expired repetition.
 * displayUI runs the section builders in a fixed order. Each later section colours its top divider
 * with the primary colour only when no earlier section is shown, so it marks the first visible
 * block. That check reads alarm data for most sections but reads the flippering section's
 * visibility for the last one, so the call order matters. Message rows are MessageView children
 * appended to the section containers and are never removed here.
 */
package ch.tus.ain.presentation.protocol.newprotocol

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import ch.tus.ain.R
import ch.tus.ain.common.extension.changeDateStringFormat
import ch.tus.ain.common.extension.colorPrimary
import ch.tus.ain.databinding.FragmentNewProtocolAlarmExtendedBinding
import ch.tus.ain.domain.model.newprotocol.NewProtocolFlippering
import ch.tus.ain.domain.model.newprotocol.ProtocolAlarm
import ch.tus.ain.domain.model.objectdata.FlipperingState
import ch.tus.ain.domain.model.objectdata.WorkingTypeISPSettingEnum
import ch.tus.ain.presentation.protocol.widgets.MessageView
import com.bumptech.glide.Glide

/**
 * extended view component that combine other additional content
 * of the protocols (mute, revision, intervention, flippering ...etc)
 *
 * @property datetimeFormat default format for the additional content date
 */
class NewProtocolAlarmExtended(
    context: Context
) : LinearLayout(context, null) {

    /**
     * Inflating with attachToParent set to true adds the layout root as this view's only child at
     * construction, so every section view already exists before displayUI runs.
     */
    private val binding = FragmentNewProtocolAlarmExtendedBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * The pattern gives day.month.year, then a pipe, then 24-hour hour:minute. The confirmed row
     * uses its own pattern without the pipe. The deactivated row rebuilds this same look from two
     * separate calls.
     */
    private val datetimeFormat = "dd.MM.yyyy | HH:mm"

    /**
     * The section builders run in this order because the later ones decide their divider colour
     * from the sections before them. showRepetitionExpired reads the visibility that
     * showHideFlipperingView has just set. Overflow, mute, revision and repetition rows are
     * appended rather than replaced, so binding a second alarm to the same instance adds to the
     * rows already there. The method returns this so a caller can add the view in one expression.
     */
    fun displayUI(protocolAlarm: ProtocolAlarm): NewProtocolAlarmExtended {
        showOverflow(context, protocolAlarm)
        showHideInterventionView(context, protocolAlarm)
        showMessageMuteAndRevision(context, protocolAlarm)
        showHideFlipperingView(context, protocolAlarm)
        showRepetitionExpired(context, protocolAlarm)
        return this
    }

    private fun showOverflow(context: Context, protocolAlarm: ProtocolAlarm) {
        // The section is hidden before the check, so a null or empty overflow leaves it hidden and
        // adds no rows.
        binding.llOverflowMessage.visibility = View.GONE
        if (protocolAlarm.overflow.isNullOrEmpty()) return

        binding.llOverflowMessage.visibility = View.VISIBLE
        // isOverflowWithADI chooses between two header strings. The same predicate later chooses
        // between the ADI and OTI wording of every reason row, so the header and the reasons
        // always use the same variant.
        val overflowHeader = if (protocolAlarm.isOverflowWithADI()) {
            context.getString(R.string.OVERFLOW_CAS_MESSAGE_HEADER)
        } else {
            context.getString(R.string.OVERFLOW_HAS_BEEN_NOTIFIED)
        }

        // The header row uses the semi-bold small font and is added first, so it sits above the
        // zero to three reason rows that follow.
        MessageView(context, null).apply {
            setFontSemiBold10SP()
            setMessage(overflowHeader)
        }.also {
            binding.llOverflowMessage.addView(it)
        }

        // run gives the block direct access to the alarm's members. The three timestamp checks are
        // independent, so any combination of reasons can appear, always in the order quiet time,
        // long lasting, regular.
        protocolAlarm.run {
            if (isAlarmQuietTimeStamp()) {
                val quietTimeMessage = if (isOverflowWithADI()) {
                    context.getString(
                        R.string.ALARM_QUIET_REASON,
                        alarmQuietTimeStamp.changeDateStringFormat(
                            newFormat = datetimeFormat
                        )
                    )
                } else {
                    context.getString(
                        R.string.ALARM_QUIET_REASON_OTI,
                        alarmQuietTimeStamp.changeDateStringFormat(newFormat = datetimeFormat)
                    )
                }

                MessageView(context, null).apply {
                    setMessage(quietTimeMessage)
                }.also {
                    binding.llOverflowMessage.addView(it)
                }
            }

            // The long-lasting reason is added only when its own timestamp check passes, and it is
            // formatted like the quiet-time row.
            if (isLongLastingTimeStamp()) {
                val longLastingMessage = if (isOverflowWithADI()) {
                    context.getString(
                        R.string.LLI_REASON,
                        longLastingTimeStamp.changeDateStringFormat(
                            newFormat = datetimeFormat
                        )
                    )
                } else {
                    context.getString(
                        R.string.LLI_REASON_OTI,
                        longLastingTimeStamp.changeDateStringFormat(newFormat = datetimeFormat)
                    )
                }

                MessageView(context, null).apply {
                    setMessage(longLastingMessage)
                }.also {
                    binding.llOverflowMessage.addView(it)
                }
            }

            // The regular-timer reason comes last and uses its timestamp with the same date-time
            // pattern.
            if (isRegularTimeStamp()) {
                val longRegularMessage = if (isOverflowWithADI()) {
                    context.getString(
                        R.string.ALL_REP_TIMER_RUN_OUT_REASON,
                        regularTimeStamp.changeDateStringFormat(newFormat = datetimeFormat)
                    )
                } else {
                    context.getString(
                        R.string.ALL_REP_TIMER_RUN_OUT_REASON_OTI,
                        regularTimeStamp.changeDateStringFormat(newFormat = datetimeFormat)
                    )
                }

                MessageView(context, null).apply {
                    setMessage(longRegularMessage)
                }.also {
                    binding.llOverflowMessage.addView(it)
                }
            }
        }
    }

    private fun showHideInterventionView(context: Context, protocolAlarm: ProtocolAlarm) {
        // With a null intervention the elvis branch hides the whole section. Otherwise the section
        // is shown and every row in it is rewritten.
        protocolAlarm.intervention?.let { intervention ->
            binding.llInterventionView.visibility = View.VISIBLE
            // The divider gets the primary colour only when intervention is the first visible
            // block, which is the case when there is no overflow.
            if (protocolAlarm.overflow.isNullOrEmpty()) {
                binding.lineTopIntervention.setBackgroundColor(context.colorPrimary())
            }

            // The label wraps the intervention name between a prefix string and a suffix string,
            // separated by spaces.
            val interventionLabel =
                "${context.getString(R.string.INNTERVENTION_LOG_MSG_PRE)} ${intervention.name} ${context.getString(
                    R.string.INNTERVENTION_LOG_MSG_SUB
                )}"
            binding.tvInterventionStatusLabel.text = interventionLabel

            // The incident row appears only when incidentActivatedAt is present. It shows the
            // alarm signal's label followed by that time.
            intervention.incidentActivatedAt?.let { incidentAt ->
                binding.tvIncidentAt.visibility = View.VISIBLE
                binding.tvIncidentAt.text = "${protocolAlarm.signal?.label} ${
                    incidentAt.changeDateStringFormat(newFormat = datetimeFormat)
                }"
            } ?: run { binding.tvIncidentAt.visibility = View.GONE }

            // Only ON_DEMAND_ISP_SETTING names who activated the intervention. Any other
            // activatedWith value falls into the automatic wording, which shows the activation
            // time only.
            if (intervention.activatedWith == WorkingTypeISPSettingEnum.ON_DEMAND_ISP_SETTING) {
                binding.tvActivatedBy.text =
                    "${context.getString(R.string.INNTERVENTION_LOG_DETAIL_MSG)} ${intervention.activatedBy} ${
                        context.getString(
                            R.string.INNTERVENTION_LOG_DETAIL_MSG_1
                        )
                    }${
                        intervention.activatedAt.changeDateStringFormat(
                            newFormat = datetimeFormat
                        )
                    }"
            } else {
                binding.tvActivatedBy.text =
                    "${context.getString(R.string.AUTO_ACTIVATED_BY_AT)} ${
                        intervention.activatedAt.changeDateStringFormat(
                            newFormat = datetimeFormat
                        )
                    }"
            }

            // The confirmation row is shown only when confirmedAt exists, and it uses the plain
            // date-time pattern without the pipe.
            intervention.confirmedAt?.let {
                binding.tvConfirmedBy.visibility = View.VISIBLE
                binding.tvConfirmedBy.text = "${
                    context.getString(R.string.CONFIRMED)
                } ${
                    it.changeDateStringFormat(newFormat = "dd.MM.yyyy HH:mm")
                }"
            } ?: run { binding.tvConfirmedBy.visibility = View.GONE }
        } ?: run { binding.llInterventionView.visibility = View.GONE }
    }

    private fun showMessageMuteAndRevision(context: Context, protocolAlarm: ProtocolAlarm) {
        // The container is hidden first and shown again if either list has entries. The mute row
        // is added before the revision row, so both can appear in that order.
        binding.llMuteRevisionMessages.visibility = View.GONE
        if (protocolAlarm.mutes?.isNotEmpty() == true) {
            binding.llMuteRevisionMessages.visibility = View.VISIBLE
            // There is no primary divider when an overflow or an intervention is present, because
            // that earlier section already comes first.
            if (protocolAlarm.overflow.isNullOrEmpty() &&
                protocolAlarm.intervention == null
            ) {
                binding.lineTopMuteRevisionMessage.setBackgroundColor(context.colorPrimary())
            }
            val muteMessage = context.getString(R.string.OBJECT_MUTE_ERROR_MSG)
            MessageView(context, null).apply {
                setMessage(muteMessage)
            }.also {
                binding.llMuteRevisionMessages.addView(it)
            }
        }

        // The revision check repeats the mute logic on its own, so the section shows when only
        // revisions exist.
        if (protocolAlarm.revisions?.isNotEmpty() == true) {
            binding.llMuteRevisionMessages.visibility = View.VISIBLE
            if (protocolAlarm.overflow.isNullOrEmpty() &&
                protocolAlarm.intervention == null
            ) {
                binding.lineTopMuteRevisionMessage.setBackgroundColor(context.colorPrimary())
            }
            val revisionMessage = context.getString(R.string.OBJECT_REVISION_MESSAGE_PROTOCOL)
            MessageView(context, null).apply {
                setMessage(revisionMessage)
            }.also {
                binding.llMuteRevisionMessages.addView(it)
            }
        }
    }

    private fun showHideFlipperingView(context: Context, protocolAlarm: ProtocolAlarm) {
        // With null flippering data the elvis branch hides the section. Non-null data still needs
        // a state listed below to stay visible.
        protocolAlarm.flippering?.let { flipperingData ->
            binding.llFliperringView.visibility = View.VISIBLE
            // The divider gets the primary colour only when overflow, intervention, mutes and
            // revisions are all absent from the alarm data.
            if (protocolAlarm.overflow.isNullOrEmpty() &&
                protocolAlarm.intervention == null &&
                protocolAlarm.mutes.isNullOrEmpty() &&
                protocolAlarm.revisions.isNullOrEmpty()
            ) {
                binding.lineTopFlippering.setBackgroundColor(context.colorPrimary())
            }

            // update status image view
            when (flipperingData.state) {
                // Both detected states share one image and both activated states share the other.
                // Any other state hides the whole section, and the visibility check below then
                // skips the detail rows.
                FlipperingState.DETECTED_FAST_FLIPPERING,
                FlipperingState.DETECTED_SLOW_FLIPPERING -> {
                    // Glide loads the drawable into imgFlippering, and its request is tied to the
                    // given context.
                    Glide.with(context).load(R.drawable.flippering_detected).into(
                        binding.imgFlippering
                    )
                }

                FlipperingState.ACTIVATED_FAST_FLIPPERING,
                FlipperingState.ACTIVATED_SLOW_FLIPPERING -> {
                    Glide.with(context).load(R.drawable.flippering_activated).into(
                        binding.imgFlippering
                    )
                }

                else -> binding.llFliperringView.visibility = View.GONE
            }

            // update flippering status data
            if (binding.llFliperringView.visibility == View.VISIBLE) {
                // Each helper sets its own pair of rows to visible or gone, so the detection,
                // activation and deactivation rows show independently.
                showHideFlipperDetection(context, flipperingData)
                showHideFlipperActivated(context, flipperingData)
                showHideFlipperDeactivated(context, flipperingData)
            }
        } ?: run { binding.llFliperringView.visibility = View.GONE }
    }

    /**
     * Only detectedBy is checked here, and the timestamp is passed to the formatter as it stands.
     */
    private fun showHideFlipperDetection(context: Context, flipperingData: NewProtocolFlippering) {
        flipperingData.detectedBy?.let {
            binding.tvFlipperDetection.visibility = View.VISIBLE
            binding.tvFlipperDetectionBy.visibility = View.VISIBLE
            // The exact, case-sensitive value "auto" selects the automatic wording. Any other
            // value is inserted as the name of whoever detected it, with the time appended.
            if (flipperingData.detectedBy == "auto") {
                binding.tvFlipperDetectionBy.text =
                    "${context.getString(R.string.AUTO_ACTIVATED_BY_AT)} ${
                        flipperingData.detectedAt.changeDateStringFormat(newFormat = datetimeFormat)
                    }"
            } else {
                binding.tvFlipperDetectionBy.text =
                    "${context.getString(R.string.INNTERVENTION_LOG_DETAIL_MSG)} ${flipperingData.detectedBy} ${
                        context.getString(
                            R.string.INNTERVENTION_LOG_DETAIL_MSG_1
                        )
                    } ${
                        flipperingData.detectedAt.changeDateStringFormat(newFormat = datetimeFormat)
                    }"
            }
        } ?: run {
            binding.tvFlipperDetection.visibility = View.GONE
            binding.tvFlipperDetectionBy.visibility = View.GONE
        }
    }

    private fun showHideFlipperActivated(context: Context, flipperingData: NewProtocolFlippering) {
        // The activation rows need both suppressedBy and suppressedAt. If either is null, both
        // rows are hidden.
        if (flipperingData.suppressedBy != null && flipperingData.suppressedAt != null) {
            binding.tvFlipperActivated.visibility = View.VISIBLE
            binding.tvFlipperActivatedBy.visibility = View.VISIBLE
            // As with detection, "auto" gives the automatic wording and any other value is shown
            // as the actor.
            if (flipperingData.suppressedBy == "auto") {
                binding.tvFlipperActivatedBy.text =
                    "${context.getString(R.string.AUTO_ACTIVATED_BY_AT)} ${
                        flipperingData.suppressedAt.changeDateStringFormat(
                            newFormat = datetimeFormat
                        )
                    }"
            } else {
                binding.tvFlipperActivatedBy.text =
                    "${context.getString(R.string.INNTERVENTION_LOG_DETAIL_MSG)} ${flipperingData.suppressedBy} ${
                        context.getString(
                            R.string.INNTERVENTION_LOG_DETAIL_MSG_1
                        )
                    } ${
                        flipperingData.suppressedAt.changeDateStringFormat(
                            newFormat = datetimeFormat
                        )
                    }"
            }
        } else {
            binding.tvFlipperActivated.visibility = View.GONE
            binding.tvFlipperActivatedBy.visibility = View.GONE
        }
    }

    private fun showHideFlipperDeactivated(context: Context, flipperingData: NewProtocolFlippering) {
        // The deactivation rows likewise need both the actor and the time to be present.
        if (flipperingData.deactivatedBy != null && flipperingData.deactivatedAt != null) {
            binding.tvFlipperDeactivated.visibility = View.VISIBLE
            binding.tvFlipperDeactivatedBy.visibility = View.VISIBLE
            if (flipperingData.deactivatedBy == "auto") {
                // Date and time are formatted separately and joined with " | ", which matches the
                // datetimeFormat layout.
                binding.tvFlipperDeactivatedBy.text =
                    "${context.getString(R.string.AUTO_ACTIVATED_BY_AT)} ${
                        flipperingData.deactivatedAt.changeDateStringFormat(
                            newFormat = "dd.MM.yyyy"
                        )
                    } | ${
                        flipperingData.deactivatedAt.changeDateStringFormat(
                            newFormat = "HH:mm"
                        )
                    }"
            } else {
                // The named-actor text uses the same detail strings as the detection and
                // activation rows, followed by the split date and time.
                binding.tvFlipperDeactivatedBy.text =
                    "${context.getString(R.string.INNTERVENTION_LOG_DETAIL_MSG)} ${flipperingData.deactivatedBy} ${
                        context.getString(
                            R.string.INNTERVENTION_LOG_DETAIL_MSG_1
                        )
                    } ${
                        flipperingData.deactivatedAt.changeDateStringFormat(
                            newFormat = "dd.MM.yyyy"
                        )
                    } | ${
                        flipperingData.deactivatedAt.changeDateStringFormat(
                            newFormat = "HH:mm"
                        )
                    }"
            }
        } else {
            binding.tvFlipperDeactivated.visibility = View.GONE
            binding.tvFlipperDeactivatedBy.visibility = View.GONE
        }
    }

    private fun showRepetitionExpired(context: Context, protocolAlarm: ProtocolAlarm) {
        // Whether the last section shows depends only on isRepetitionExpired. The else branch
        // hides it so nothing is left over from the layout's default state.
        if (protocolAlarm.isRepetitionExpired()) {
            binding.llOverflowType.visibility = View.VISIBLE
            // This is the only divider check that uses a view's visibility, namely the flippering
            // section's. Flippering data whose state hid that section therefore counts as absent.
            // This relies on showHideFlipperingView having run first.
            if (protocolAlarm.overflow.isNullOrEmpty() &&
                protocolAlarm.intervention == null &&
                protocolAlarm.mutes.isNullOrEmpty() &&
                protocolAlarm.revisions.isNullOrEmpty() &&
                binding.llFliperringView.visibility == View.GONE
            ) {
                binding.lineTopOverflowType.setBackgroundColor(context.colorPrimary())
            }

            // A single fixed message about the last repetition is appended to llOverflowType.
            MessageView(context, null).apply {
                setMessage(context.getString(R.string.OVERFLOW_REASON_LAST_REP))
            }.also {
                binding.llOverflowType.addView(it)
            }
        } else {
            binding.llOverflowType.visibility = View.GONE
        }
    }
}
