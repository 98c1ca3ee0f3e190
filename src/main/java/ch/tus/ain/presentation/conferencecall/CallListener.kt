/*
 * Adds connected, reconnected and reconnecting callbacks to MainActivityCallListener, which
 * ConferenceHandlerImpl forwards from Twilio call events.
 */
package ch.tus.ain.presentation.conferencecall

interface CallListener:MainActivityCallListener
{
    fun onCallConnected()

    fun onCallReconnected()

    fun onCallReconnecting()
}
