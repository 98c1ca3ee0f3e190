/*
 * Declares tracking of calls by signal id string: incoming calls, created calls, the single
 * ongoing call and notifications. Most kinds offer set or add, query, and clear or remove;
 * isJustCreatedCall takes no id, and clearTracking needs a non-null one.
 */
package ch.tus.ain.domain.repository.conference

import com.twilio.voice.CallInvite

interface ConferenceTracker {
    fun setIncomingCallTracking(callInvite: CallInvite)

    fun isOnIncomingCall(signalId: String?): Boolean

    fun clearIncomingCallTracking()

    fun isJustCreatedCall(): Boolean

    fun clearCreatedCallTracking()

    fun setCreatedCallTracking(signalId: String?)

    fun isCreatedCall(signalId: String?): Boolean

    fun isSignalIdOnOngoingCall(signalId: String?): Boolean

    fun setSignalIdOnOngoingCall(callInvite: CallInvite)

    fun setSignalIdOnOngoingCall(signalId: String?)

    fun getSignalIdOnOngoingCall(): String?

    fun addNotificationTracking(callInvite: CallInvite)

    fun removeNotificationTracking(callInvite: CallInvite)

    fun removeNotificationTracking(signalId: String?)

    fun isOnNotification(signalId: String?): Boolean

    fun clearTracking(signalId: String)
}
