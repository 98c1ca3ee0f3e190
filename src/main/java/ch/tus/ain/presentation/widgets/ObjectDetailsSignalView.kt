/*
 * Renders one signal row. It picks an icon from the signal type, colors the card stroke and icon
 * from the signal state, and shows or hides the flippering indicator and the conference-call
 * button, wiring taps to callbacks the caller supplies. displayUI is the single entry point and
 * drives the private helpers. The call button's visibility depends on a deadline on the
 * SystemClock.elapsedRealtime timeline, and a self-reposting Handler runnable hides the button
 * once that deadline has passed.
 */
package ch.tus.ain.presentation.widgets

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ch.tus.ain.R
import ch.tus.ain.common.extension.colorInactive
import ch.tus.ain.common.extension.colorOK
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.common.extension.setTint
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.databinding.ObjectDetailsSignalViewBinding
import ch.tus.ain.domain.model.conferencecall.SelectableConfMemberModel
import ch.tus.ain.domain.model.objectdata.ConferenceStatus
import ch.tus.ain.domain.model.objectdata.ObjectConfig
import ch.tus.ain.domain.model.objectdata.ObjectStatuses
import ch.tus.ain.domain.model.objectdata.SignalDataSource
import ch.tus.ain.domain.model.objectdata.SignalTypes
import ch.tus.ain.presentation.signalinfo.SignalInfoActivity
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ObjectDetailsSignalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * as soon as the view is constructed.
     */
    private val binding: ObjectDetailsSignalViewBinding =
        ObjectDetailsSignalViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Binds every part of the row from signalData. The Activity is used only to open the signal
     * info screen, and the Handler and LifecycleOwner are passed through to the call-button
     * countdown.
     */
    fun displayUI(
        activity: Activity,
        viewLifecycleOwner: LifecycleOwner,
        handler: Handler,
        signalData: SignalDataSource,
        hasObjectCallPermission: Boolean,
        onClickFlippering: (SignalDataSource) -> Unit,
        onClickConferenceCall: (Int, ArrayList<SelectableConfMemberModel>) -> Unit,
    ) {
        when (signalData.type) {
            SignalTypes.TEG_HARDWARE_STATE -> {
                binding.imageSignal.setImageResource(R.drawable.ic_flash)
            }

            SignalTypes.CRITERIAS -> {
                binding.imageSignal.setImageResource(R.drawable.ic_signal)
            }

            else -> {
                // Only these two types get an icon; any other type hides the icon but keeps its
                // space, since it is set INVISIBLE rather than GONE.
                binding.imageSignal.visibility = INVISIBLE
            }
        }

        binding.signalLabel.text = signalData.label

        // Any status color other than the inactive or OK color gets a 1.5dp stroke and a tint in
        // that color. Both OK and inactive states fall back to a 1dp stroke and tint in the
        // inactive color.
        ObjectConfig.getStatusColor(context, signalData.state).let { statusColorModel ->
            val inactiveColor = getContext().colorInactive()
            val okColor = getContext().colorOK()
            if ((statusColorModel.color != inactiveColor) && (statusColorModel.color != okColor)) {
                binding.cardView.strokeWidth = resources.getDimensionPixelOffset(R.dimen._1_5dp)
                binding.cardView.setStrokeColor(statusColorModel.color)
                binding.imageSignal.setTint(statusColorModel.color)
            } else {
                binding.cardView.strokeWidth = resources.getDimensionPixelOffset(R.dimen._1dp)
                binding.cardView.setStrokeColor(inactiveColor)
                binding.imageSignal.setTint(inactiveColor)
            }
            binding.cardView.contentDescription = statusColorModel.contentDescription
            binding.imageSignal.contentDescription = statusColorModel.contentDescription
        }

        showHideCallButton(
            handler,
            viewLifecycleOwner,
            signalData,
            hasObjectCallPermission,
            onClickConferenceCall,
        )

        showHideFlippering(context, signalData, onClickFlippering)

        binding.tvInfo.setSingleClickListener {
            SignalInfoActivity.openSignalInfoActivity(activity, signalData)
        }
    }

    private fun showHideFlippering(
        context: Context,
        signalData: SignalDataSource,
        onClickFlippering: (SignalDataSource) -> Unit,
    ) {
        // Activated is tested before detected, so a signal flagged both ways shows the activated
        // drawable.
        when {
            signalData.isActivatedFlippering -> {
                binding.imageFlippering.visibility = VISIBLE
                Glide.with(context)
                    .load(R.drawable.flippering_activated)
                    .into(binding.imageFlippering)
                binding.imageFlippering.contentDescription = "activated_flippering_icon"
                binding.imageFlippering.setSingleClickListener {
                    onClickFlippering(signalData)
                }
            }

            signalData.isDetectedFlippering -> {
                binding.imageFlippering.visibility = VISIBLE
                Glide.with(context)
                    .load(R.drawable.flippering_detected)
                    .into(binding.imageFlippering)
                binding.imageFlippering.contentDescription = "detected_flippering_icon"
                binding.imageFlippering.setSingleClickListener {
                    onClickFlippering(signalData)
                }
            }

            else -> {
                binding.imageFlippering.visibility = GONE
            }
        }
    }

    private fun showHideCallButton(
        handler: Handler,
        viewLifecycleOwner: LifecycleOwner,
        signal: SignalDataSource,
        hasObjectCallPermission: Boolean,
        onClickConferenceCall: (Int, ArrayList<SelectableConfMemberModel>) -> Unit,
    ) {
        with(binding) {
            if (shouldShowCC(signal, hasObjectCallPermission)) {
                imageViewConferenceCall.visibility = VISIBLE
                with(signal) {
                    setTimerForCC(
                        handler,
                        viewLifecycleOwner,
                        deadlineCCCountDown,
                        imageViewConferenceCall
                    )
                }
            } else {
                imageViewConferenceCall.visibility = GONE
            }
            // The listener is attached whenever the id is non-null, even when the button was just
            // set GONE; a null id leaves no listener set by this call.
            signal.id?.let { id ->
                imageViewConferenceCall.setOnClickListener {
                    onClickConferenceCall(id, signal.callableMembers)
                }
            }
        }
    }

    private fun shouldShowCC(signal: SignalDataSource, hasObjectCallPermission: Boolean): Boolean {
        val conferenceStatus = signal.conference?.status
        // Remaining time until the deadline, in milliseconds. For example, a deadline of 10_000
        // with elapsedRealtime at 9_000 gives 1_000, which passes the check below.
        val ccCountdownMs = signal.deadlineCCCountDown - SystemClock.elapsedRealtime()
        // The button shows only when every condition holds: the global preference flag, object and
        // user call permissions, at least one callable member, state OK, a conference status of
        // ended or ongoing, and more than 3 ms left.
        if (UserPreferencesRepository.isTwilioSupportToShowCCIcon && hasObjectCallPermission &&
            hasUserCallPermission() && signal.callableMembers.isNotEmpty() &&
            signal.state == ObjectStatuses.OK &&
            (conferenceStatus == ConferenceStatus.CC_ENDED.value
                    || conferenceStatus == ConferenceStatus.CC_IS_GOING_ON.value) &&
            ccCountdownMs > 3L
        ) {
            return true
        }
        return false
    }

    /**
     * A missing user info or a null flag both yield false.
     */
    private fun hasUserCallPermission() = UserPreferencesRepository.getUserInfo()?.confCallPermitted == true

    private fun setTimerForCC(
        handler: Handler,
        viewLifecycleOwner: LifecycleOwner,
        signalDeadlineCCCountDown: Long,
        ccButton: ImageView,
    ) {
        // The deadline is first checked one second after binding and then once per second while
        // time remains. For example, with 2_500 ms left the checks see 1_500, then 500, then −500,
        // and the button is hidden about three seconds after binding.
        handler.postDelayed(object : Runnable {
            override fun run() {
                if ((signalDeadlineCCCountDown - SystemClock.elapsedRealtime()) > 0) {
                    handler.postDelayed(this, 1000)
                } else {
                    // Hiding runs in the view lifecycle's scope on the main thread, so nothing is
                    // launched once that lifecycle has been destroyed.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        ccButton.visibility = GONE
                    }
                }
            }
        }, 1000)
    }
}
