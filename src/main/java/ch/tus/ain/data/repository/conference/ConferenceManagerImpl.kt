/*
 * Reads routing values from the custom parameters of Twilio Voice call invites and clears the
 * ringing state of an incoming call. The "signalId" parameter is read as a string and, where a
 * number is wanted, passed through toIntNumber with a fallback. The alarm and object labels fall
 * back to an empty string. Clearing stops the shared conference ringtone first and then cancels
 * the system notification by id.
 */
package ch.tus.ain.data.repository.conference

import android.app.NotificationManager
import android.content.Context
import ch.tus.ain.common.extension.toIntNumber
import ch.tus.ain.domain.repository.conference.ConferenceManager
import ch.tus.ain.presentation.conferencecall.ConferenceSoundManager
import com.twilio.voice.CallInvite
import com.twilio.voice.CancelledCallInvite
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConferenceManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : ConferenceManager {
    /**
     * The caller picks the fallback here, while extractSignalIdIntValue always passes 0.
     */
    override fun extractSignalId(callInvite: CallInvite?, defaultValue: Int): Int {
        val signalId = extractSignalIdStr(callInvite)
        return signalId.toIntNumber(defaultValue)
    }

    override fun extractSignalIdStr(callInvite: CallInvite?): String? {
        // A null invite, null parameters or a missing key all yield null because the safe calls
        // short-circuit.
        return callInvite?.customParameters?.get("signalId")
    }

    override fun extractSignalIdStr(cancelledCallInvite: CancelledCallInvite?): String? {
        return cancelledCallInvite?.customParameters?.get("signalId")
    }

    override fun extractSignalIdIntValue(callInvite: CallInvite?): Int {
        return extractSignalIdStr(callInvite).toIntNumber(0)
    }

    override fun extractAlarmLabel(callInvite: CallInvite?): String {
        // Returns "" rather than null, so callers always get a non-null label.
        return callInvite?.customParameters?.get("alarm") ?: ""
    }

    override fun extractObjectId(callInvite: CallInvite?): String {
        return callInvite?.customParameters?.get("object") ?: ""
    }

    override fun removeNotificationAndStopSound(notificationId: Int?) {
        notificationId?.let {
            // Only positive ids act; a null, zero or negative id skips both steps, so the ringtone
            // keeps playing in that case.
            if (it > 0) {
                stopSound()
                removeNotification(it)
            }
        }
    }

    override fun stopSound() {
        ConferenceSoundManager.stopRinging()
    }

    private fun removeNotification(notificationId: Int) {
        // The safe cast gives null if the service is not a NotificationManager, and the cancel is
        // then skipped.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.cancel(notificationId)
    }
}
