/*
 * Drives the incoming call screen from IncomingCallViewModel. User taps, the invite in the
 * launching intent and Twilio's cancellation all become IncomingCallAction values, and
 * observeState renders the IncomingCallState that comes back. Presentation fills in the title and
 * message, Acceptance hands the invite to ConferenceCallActivity and closes this screen, and Quit
 * only closes it. An invite can arrive in onCreate or, for a reused instance, in onNewIntent.
 * Leaving the screen for good sends Destroy.
 */
package ch.tus.ain.presentation.conferencecall.incomingcall

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import ch.tus.ain.common.Konst
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.common.utils.Util
import ch.tus.ain.databinding.ActivityIncomingCallBinding
import ch.tus.ain.presentation.conferencecall.ConferenceCallActivity
import ch.tus.ain.presentation.conferencecall.base.ConferenceBaseActivity
import com.twilio.voice.CallInvite
import com.twilio.voice.CancelledCallInvite
import dagger.hilt.android.AndroidEntryPoint

/**
 * The screen of an incoming conference call: it rings, shows the alarm and object of the call,
 * and lets the user accept (on to the call screen) or reject it.
 */
@AndroidEntryPoint
internal class IncomingCallActivity :
    Hilt_IncomingCallActivity<ActivityIncomingCallBinding, IncomingCallState, IncomingCallViewModel>() {
    /**
     * The view model comes through the Hilt factory in the base class and is kept across
     * configuration changes, so every handleAction call here reaches the same instance.
     */
    override val viewModel: IncomingCallViewModel by viewModels()

    companion object {
        /**
         * The invite last presented on this screen.
         */
        var callInviteIncomingCall: CallInvite? = null
    }

    override fun provideViewBinding(): ActivityIncomingCallBinding =
        ActivityIncomingCallBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.btnAccept.setSingleClickListener {
            viewModel.handleAction(IncomingCallAction.AcceptCall)
        }
        viewBinding.btnReject.setSingleClickListener {
            viewModel.handleAction(IncomingCallAction.RejectCall(this))
        }
        // This handles only the intent that created the screen; later intents arrive through
        // onNewIntent.
        receiveCall(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent is ignored; an intent without an invite is dropped inside receiveCall.
        intent?.let { receiveCall(it) }
    }

    private fun receiveCall(intent: Intent) {
        // The invite is read under the same extra key the notification broadcast uses; when the
        // lookup yields null, no action is sent.
        Util.getParcelableExtra(intent, Konst.EXTRA_INCOMING_CALL_INVITE, CallInvite::class.java)?.let {
            viewModel.handleAction(IncomingCallAction.ReceiveCall(it))
        }
    }

    override fun observeState(state: IncomingCallState) {
        when (state) {
            is IncomingCallState.Initiation -> Unit
            is IncomingCallState.Presentation -> {
                viewBinding.tvTitle.text = state.alarmName
                viewBinding.tvMessage.text = state.objectID
            }
            is IncomingCallState.Acceptance -> {
                // Opened from the notification, this screen is the root of its own task, which the
                // call screen then replaces.
                ConferenceCallActivity.open(
                    this, state.callInvite, isInitiatorCC = false, isFinishRemoveTask = isTaskRoot
                )
                // Finishing after the call screen is started keeps the incoming screen out of the
                // back stack beneath it.
                finish()
            }
            is IncomingCallState.Quit -> finish()
        }
    }

    /**
     * A cancellation from the caller is forwarded as an action, so the view model decides whether
     * the screen closes.
     */
    override fun onCallCancelled(cancelledCallInvite: CancelledCallInvite) {
        viewModel.handleAction(IncomingCallAction.CancelCall(cancelledCallInvite))
    }

    /**
     * Cleans up when the screen is closed; onStop still runs before the view model is cleared.
     */
    override fun onStop() {
        // Cleanup happens only on a real finish; a plain stop, such as going to the background,
        // leaves the call state as it is.
        if (isFinishing) {
            viewModel.handleAction(IncomingCallAction.Destroy)
        }
        super.onStop()
    }
}
