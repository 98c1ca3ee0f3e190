/*
 * Turns the accept and reject buttons of the incoming call notification into call handling. Both
 * paths need the CallInvite that was parcelled into the broadcast. Accepting passes the invite and
 * the notification id on to ConferenceCallActivity. Rejecting declines the invite itself, then has
 * ConferenceManager remove the notification and its sound, and has ConferenceTracker clear the
 * signal's tracking.
 */
package ch.tus.ain.presentation.conferencecall

import android.content.Context
import android.content.Intent
import ch.tus.ain.common.Konst
import ch.tus.ain.common.utils.Util
import ch.tus.ain.domain.repository.conference.ConferenceManager
import ch.tus.ain.domain.repository.conference.ConferenceTracker
import com.twilio.voice.CallInvite
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Handles the accept and reject actions of the incoming call notification.
 */
@AndroidEntryPoint
class IncomingCallBroadcastReceiver : Hilt_IncomingCallBroadcastReceiver() {
    @Inject
    lateinit var conferenceManager: ConferenceManager

    @Inject
    lateinit var conferenceTracker: ConferenceTracker

    override fun onReceive(context: Context, intent: Intent) {
        // super.onReceive has to run first, because the Hilt base injects conferenceManager and
        // conferenceTracker there and both are used below.
        super.onReceive(context, intent)
        // A broadcast that carries no invite is ignored, whatever its action.
        val callInvite =
            Util.getParcelableExtra(intent, Konst.EXTRA_INCOMING_CALL_INVITE, CallInvite::class.java) ?: return
        // The id is -1 when the extra is missing, and it is passed on unchanged in both branches.
        val notificationId = intent.getIntExtra(Konst.EXTRA_NOTIFICATION_ID_INCOMING_CALL, -1)
        when (intent.action) {
            // The call screen accepts the invite and removes the notification and its ringing.
            Konst.ACTION_ACCEPT_CALL -> context.startActivity(
                Intent(context, ConferenceCallActivity::class.java).apply {
                    action = Konst.ACTION_ACCEPT_CALL
                    putExtra(Konst.EXTRA_INCOMING_CALL_INVITE, callInvite)
                    putExtra(Konst.EXTRA_NOTIFICATION_ID_INCOMING_CALL, notificationId)
                    // NEW_TASK is needed to start an activity from a receiver's context. CLEAR_TOP
                    // together with SINGLE_TOP reuses a ConferenceCallActivity already in the task
                    // instead of stacking a second one.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            )
            Konst.ACTION_REJECT_CALL -> {
                // The invite is declined before the local notification and tracking are cleared.
                callInvite.reject(context)
                conferenceManager.removeNotificationAndStopSound(notificationId)
                // Tracking is cleared only when a signal id can be read from the invite; otherwise
                // nothing more happens.
                conferenceManager.extractSignalIdStr(callInvite)?.let { conferenceTracker.clearTracking(it) }
            }
        }
    }
}
