/*
 * Shows one alarm recipient as a row in a timeline: a dot tinted by whether the user was informed,
 * a sent-to label, the user's name, a stack of time rows and a quiet status. The layout is
 * inflated into the view when it is built, so the binding is ready before displayUI runs.
 * displayUI is the only entry point. Besides its arguments, it reads only the session user id from
 * UserPreferencesRepository.
 */
package ch.tus.ain.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import ch.tus.ain.R
import ch.tus.ain.common.extension.colorInactive
import ch.tus.ain.common.extension.colorPrimary
import ch.tus.ain.common.extension.colorTertiary
import ch.tus.ain.common.extension.colorUncritical
import ch.tus.ain.common.extension.changeDateStringFormat
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.databinding.ObjectDetailsAlarmUserViewBinding
import ch.tus.ain.domain.model.objectdata.AlarmUser

class ObjectDetailsAlarmUserView : ConstraintLayout {
    /**
     * The layout is attached to this, so its views become children of this ConstraintLayout.
     */
    private val binding =
        ObjectDetailsAlarmUserViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * acknowledged is nullable, and only true hides the not-yet-quiet label; null counts as not
     * acknowledged.
     */
    fun displayUI(
        alarmUser: AlarmUser,
        isHideLeftLineBelowDot: Boolean,
        acknowledged: Boolean?
    ) {

        // A null or empty informedAt means not informed: the dot is grey and the sent-to label is
        // hidden.
        if (alarmUser.informedAt.isNullOrEmpty()) {
            binding.dotView.background.setTint(context.colorInactive())
            binding.tvSentTo.isVisible = false
        } else {
            binding.dotView.background.setTint(context.colorPrimary())
            binding.tvSentTo.isVisible = true
            // Without a session the current user id falls back to 0
            val currentUserId = UserPreferencesRepository.userSession?.userId ?: 0
            // Example: with session user 7 and alarmUser.id 7, the label reads SENT_TO_ME.
            if (alarmUser.id == currentUserId) {
                binding.tvSentTo.text = context.getString(R.string.SENT_TO_ME)
            } else {
                binding.tvSentTo.text = context.getString(R.string.SENT_TO)
            }
        }

        binding.leftLineBelowDot.isVisible = !isHideLeftLineBelowDot

        binding.userNameView.text = alarmUser.fullName


        // Time rows are appended to llTimeGroup in a fixed order: notified, expected, informed,
        // then delay.
        if (alarmUser.isShowNotifiedTime()) {
            val timeView = AlarmUserTimeView(context, null)
            timeView.displayUI(
                false,
                null,
                false,
                null,
                alarmUser.notifiedAt?.changeDateStringFormat(),
                context.colorTertiary()
            )
            binding.llTimeGroup.addView(timeView)
        }

        if (alarmUser.isShowExpectedTime()) {
            val timeView = AlarmUserTimeView(context, null)
            timeView.displayUI(
                true,
                context.colorUncritical(),
                false,
                null,
                alarmUser.expectedAt?.changeDateStringFormat(),
                context.colorTertiary()
            )
            binding.llTimeGroup.addView(timeView)
        }

        // isNullOrEmpty's contract lets informedAt be used as non-null below.
        if (!alarmUser.informedAt.isNullOrEmpty()) {
            val timeView = AlarmUserTimeView(context, null)
            timeView.displayUI(
                false,
                null,
                false,
                null,
                alarmUser.informedAt.changeDateStringFormat(),
                context.colorPrimary()
            )
            binding.llTimeGroup.addView(timeView)
        }

        if (alarmUser.isShowDelayTime) {
            val timeView = AlarmUserTimeView(context, null)
            timeView.displayUI(true, context.colorPrimary(), true, context.colorPrimary())
            binding.llTimeGroup.addView(timeView)
        }

        // A per-user acknowledgedAt wins first. Otherwise not-yet-quiet shows only for an informed
        // user when the alarm is not acknowledged; otherwise both labels are hidden. isInvisible
        // keeps their space.
        if (!alarmUser.acknowledgedAt.isNullOrEmpty()) {
            //quiet
            binding.tvNotYetQuiet.isInvisible = true
            binding.tvQuiet.isInvisible = false
        } else if (acknowledged != true && !alarmUser.informedAt.isNullOrEmpty()) {
            //not quiet
            binding.tvNotYetQuiet.isInvisible = false
            binding.tvQuiet.isInvisible = true
        } else {
            binding.tvNotYetQuiet.isInvisible = true
            binding.tvQuiet.isInvisible = true
        }
    }
}
