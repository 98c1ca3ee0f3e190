/*
 * Turns each received intent into a CancelledCallInvite and passes it to the most recently set
 * Listener. Between dispose() and the next setListener(), invites are dropped.
 */
package ch.tus.ain.presentation.conferencecall

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ch.tus.ain.common.Konst
import ch.tus.ain.common.utils.Util
import com.twilio.voice.CancelledCallInvite

/**
 * Receives the local ACTION_CANCELED_CALL broadcast and hands its cancelled invite to the listener.
 */
class CancelledCallBroadcastReceiver : BroadcastReceiver() {
    interface Listener {
        fun onCallCancelled(cancelledCallInvite: CancelledCallInvite)
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun dispose() {
        listener = null
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // If the intent is null, or Util.getParcelableExtra gives null for it, onReceive returns
        // before the listener is touched.
        val cancelledCallInvite = intent?.let {
            Util.getParcelableExtra(it, Konst.EXTRA_CANCELLED_CALL_INVITE, CancelledCallInvite::class.java)
        } ?: return
        listener?.onCallCancelled(cancelledCallInvite)
    }
}
