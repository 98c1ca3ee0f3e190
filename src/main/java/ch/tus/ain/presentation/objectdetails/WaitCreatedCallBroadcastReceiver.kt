/*
 * Forwards every broadcast it receives to one registered listener, ignoring the context and
 * intent; broadcasts that arrive before setListener is called are dropped.
 */
package ch.tus.ain.presentation.objectdetails

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class WaitCreatedCallBroadcastReceiver : BroadcastReceiver() {
    interface IListener {
        fun onCreatedCallReceived()
    }

    private var listener: IListener? = null

    fun setListener(listener: IListener) {
        this.listener = listener
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        listener?.onCreatedCallReceived()
    }
}
