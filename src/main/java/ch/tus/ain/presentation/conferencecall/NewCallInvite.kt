package ch.tus.ain.presentation.conferencecall

import com.twilio.voice.CallInvite

/**
 * An invite accepted while another call is running, kept until that call has disconnected.
 */
data class NewCallInvite(val callInvite: CallInvite)
