/*
 * Wraps one Twilio Voice call for the conference screens. acceptCall starts AudioSwitch and
 * accepts the invite with this object as the Call.Listener, and Twilio's callbacks then drive the
 * state. activeCall is set only in onConnected, and it is cleared together with callInvite and the
 * key-1 flag on disconnect or in onDisconnected. Call events go to a single CallListener, while a
 * disconnection also reaches the main activity listener and every registered
 * CallDisconnectedListener. AudioSwitch routing is reverted before each reset.
 */
package ch.tus.ain.presentation.conferencecall

import android.content.Context
import android.media.AudioManager
import ch.tus.ain.common.helper.WeakArrayList
import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch
import com.twilio.voice.Call
import com.twilio.voice.CallException
import com.twilio.voice.CallInvite
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The instance is shared, so each set call on a listener field replaces whatever another screen
 * registered before.
 */
@Singleton
class ConferenceHandlerImpl @Inject constructor(@ApplicationContext private val context: Context, private var audioSwitch: AudioSwitch? = null) :
    Call.Listener, ConferenceHandler {
    private var activeCall: Call? =
        null // Currently active call
    override var callInvite: CallInvite? =
        null // CallInvite instance to capture the invite that will cancel/reject/accept
    private var isPressedKey1 = false // Whether key "1" has been sent in the current call
    private var callListener: CallListener? = null // For listening all call events to update UI
    private val callDisconnectedListenerArray =
        WeakArrayList<CallDisconnectedListener>() // For listening to call disconnection
    private var mainActivityCallListener: MainActivityCallListener? = null // For listening to call disconnection
    private var audioManager: AudioManager? = null

    /**
     * When no AudioSwitch is injected, one is built from the application context with logging on;
     * an injected one is used as given.
     */
    init {
        if (audioSwitch == null) {
            audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            this.audioSwitch = AudioSwitch(context, loggingEnabled = true)
        }
    }

    override fun setConferenceListener(callListener: CallListener?) {
        this.callListener = callListener
    }

    override fun setMainActivityCallListener(callListener: MainActivityCallListener?) {
        this.mainActivityCallListener = callListener
    }

    override fun setCallDisconnectedListener(callListener: CallDisconnectedListener) {
        this.callDisconnectedListenerArray.add(callListener)
    }

    /**
     * mainActivityCallListener is left in place, so it still hears later disconnections.
     */
    override fun dispose() {
        callListener = null
        callDisconnectedListenerArray.clear()
    }

    /**
     * Digits are dropped while no call is connected.
     */
    override fun sendDigits(digits: String) {
        activeCall?.let { call ->
            call.sendDigits(digits)
            // Sending "1" sets the flag and schedules a single resend after 7000 ms if the flag is
            // still true. For example, if "1" is pressed at t=0 and the call is still up at 7 s, a
            // second "1" goes to whatever activeCall is then; if the call hangs up at 3 s,
            // resetCallData clears the flag and nothing is sent.
            if (digits == "1") {
                isPressedKey1 = true
                // Resend the digit after a delay if it is still pending
                GlobalScope.launch {
                    delay(7000)
                    if (isPressedKey1) {
                        activeCall?.sendDigits(digits)
                    }
                }
            }
        }

    }

    override fun isPressedKey1(): Boolean {
        return isPressedKey1
    }
    /**
     * Returns early only after a call has connected, because activeCall is set in onConnected.
     */
    override fun acceptCall(callInvite: CallInvite, isInitiatorCC: Boolean) {
        if (activeCall != null) return
        try {
            audioSwitch?.start { _, _ ->
            }
            activateDefaultAudioDevice()
            // An initiator starts with the key-1 flag already true, as if "1" had been sent.
            isPressedKey1 = isInitiatorCC
            this.callInvite = callInvite
            callInvite.accept(context, this@ConferenceHandlerImpl)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun isCalling(): Boolean {
        return activeCall != null
    }
    /**
     * Audio is reverted before hanging up, and the call fields are cleared at once instead of
     * waiting for onDisconnected.
     */
    override fun disconnect() {
        stopCallRevertBackToPriorAudioState()
        activeCall?.disconnect()
        resetCallData()
    }
    private fun resetCallData() {
        activeCall = null
        callInvite = null
        isPressedKey1 = false
    }
    /**
     * activeCall is still null at this point, so this only reverts audio and clears state; no
     * listener is told of the failure.
     */
    override fun onConnectFailure(call: Call, callException: CallException) {
        disconnect()
    }
    override fun onRinging(call: Call) {
        ConferenceSoundManager.restartRinging()
    }
    /**
     * With no CallListener registered, the connected call is hung up at once and not kept, so
     * isCalling stays false.
     */
    override fun onConnected(call: Call) {
        ConferenceSoundManager.stopRinging()
        if (callListener == null) {
            call.disconnect()
            activeCall = null
            callInvite = null
        }
        else {

            this.activeCall = call
            callListener?.onCallConnected()

        }
    }

    override fun onReconnecting(call: Call, callException: CallException) {
        ConferenceSoundManager.stopRinging()
        callListener?.onCallReconnecting()
    }
    override fun onReconnected(call: Call) {
        ConferenceSoundManager.stopRinging()
        callListener?.onCallReconnected()
    }
    /**
     * Call data is reset before any listener runs, so a listener that calls isCalling sees false.
     */
    override fun onDisconnected(call: Call, callException: CallException?) {
        stopCallRevertBackToPriorAudioState()
        ConferenceSoundManager.stopRinging()
        resetCallData()
        callListener?.onCallDisconnected()
        mainActivityCallListener?.onCallDisconnected()
        callDisconnectedListenerArray.iterator().forEach {
            it?.onCallDisconnected()
        }
    }

    /**
     * Picks the first speakerphone that AudioSwitch reports; if none is available, the route is
     * left unchanged.
     */
    override fun enableSpeakerPhone() {
        audioSwitch?.apply {
            val speakerDevice =
                availableAudioDevices.firstOrNull { device -> device is AudioDevice.Speakerphone }
            speakerDevice?.let {
                selectDevice(speakerDevice)
                activate()
            }
        }
    }

    /**
     * Also returns false when there is no AudioSwitch.
     */
    override fun isEnableSpeakerPhone(): Boolean {
        return audioSwitch?.selectedAudioDevice is AudioDevice.Speakerphone
    }

    private fun stopCallRevertBackToPriorAudioState() {
        audioSwitch?.selectDevice(null)
        audioSwitch?.stop()
    }

    /**
     * Works like enableSpeakerPhone, but selects the first earpiece device.
     */
    private fun enableEarpiece() {
        audioSwitch?.apply {
            val earpieceDevice =
                availableAudioDevices.firstOrNull { device -> device is AudioDevice.Earpiece }
            earpieceDevice?.let {
                selectDevice(earpieceDevice)
                activate()
            }
        }
    }

    /**
     * Selecting null clears any explicit choice so AudioSwitch picks a device itself, then routes
     * audio to it.
     */
    override fun activateDefaultAudioDevice() {
        audioSwitch?.selectDevice(null)
        audioSwitch?.activate()
    }
}
