/*
 * Declares one callback, with no arguments, for the end of the active call.
 */
package ch.tus.ain.presentation.conferencecall

/**
 * Told by the conference handler when the active call has disconnected.
 */
interface MainActivityCallListener {
    fun onCallDisconnected()
}
