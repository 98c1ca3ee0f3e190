/*
 * Declares the call-control contract used by the conference screens: registering listeners,
 * accepting a Twilio CallInvite, sending DTMF digits, disconnecting and routing audio.
 * ConferenceHandlerImpl implements it as a singleton.
 */
package ch.tus.ain.presentation.conferencecall

import com.twilio.voice.CallInvite

interface ConferenceHandler {
    fun setConferenceListener(callListener: CallListener?)
    fun setMainActivityCallListener(callListener: MainActivityCallListener?)
    fun setCallDisconnectedListener(callListener: CallDisconnectedListener)
    fun dispose()
    fun sendDigits(digits: String)
    fun isPressedKey1(): Boolean
    fun acceptCall(callInvite: CallInvite, isInitiatorCC: Boolean)
    val callInvite: CallInvite?
    fun disconnect()
    fun isCalling(): Boolean
    fun isEnableSpeakerPhone(): Boolean
    fun enableSpeakerPhone()
    fun activateDefaultAudioDevice()
}
