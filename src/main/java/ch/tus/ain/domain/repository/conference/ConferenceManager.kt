/*
 * Declares how alarm label, object id and signal id are read from Twilio call invites, plus
 * stopping sound and removing a notification; every invite parameter here is nullable.
 */
package ch.tus.ain.domain.repository.conference

import com.twilio.voice.CallInvite
import com.twilio.voice.CancelledCallInvite

interface ConferenceManager {
    fun extractAlarmLabel(callInvite: CallInvite?): String
    fun extractObjectId(callInvite: CallInvite?): String
    fun extractSignalId(callInvite: CallInvite?, defaultValue: Int = 0): Int
    fun extractSignalIdIntValue(callInvite: CallInvite?): Int
    fun stopSound()

    fun extractSignalIdStr(cancelledCallInvite: CancelledCallInvite?): String?
    fun extractSignalIdStr(callInvite: CallInvite?): String?
    fun removeNotificationAndStopSound(notificationId: Int?)
}
