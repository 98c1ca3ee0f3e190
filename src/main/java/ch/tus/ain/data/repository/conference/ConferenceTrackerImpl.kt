/*
 * Keeps in-memory records of conference signal ids by call state: the call this device created,
 * the incoming call that is ringing, the ongoing call, and a list of ids that have a shown
 * notification. Invite-based setters read the id through ConferenceManager, so an invite without
 * "signalId" stores null. Every comparison treats a stored null as matching nothing. As a
 * singleton, the one set of state is shared by all users of ConferenceTracker.
 */
package ch.tus.ain.data.repository.conference

import ch.tus.ain.domain.repository.conference.ConferenceManager
import ch.tus.ain.domain.repository.conference.ConferenceTracker
import com.twilio.voice.CallInvite
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConferenceTrackerImpl @Inject constructor(
    private val dataHandler: ConferenceManager
) : ConferenceTracker {
    private var createdCallSignalId: String? = null

    private var incomingCallSignalId: String? = null

    private var signalIdOnOngoingCall: String? = null

    /**
     * addNotificationTracking keeps each id in this list only once, so a single remove clears it.
     */
    private val notificationSignalIds = arrayListOf<String>()

    override fun addNotificationTracking(callInvite: CallInvite) {
        // An invite with no signalId is not tracked.
        dataHandler.extractSignalIdStr(callInvite)?.let {
            if (isOnNotification(it) == false) {
                notificationSignalIds.add(it)
            }
        }
    }

    override fun isOnNotification(signalId: String?): Boolean {
        return signalId != null && notificationSignalIds.contains(signalId)
    }

    override fun removeNotificationTracking(callInvite: CallInvite) {
        removeNotificationTracking(dataHandler.extractSignalIdStr(callInvite))
    }

    override fun removeNotificationTracking(signalId: String?) {
        signalId?.let { notificationSignalIds.remove(it) }
    }

    override fun setIncomingCallTracking(callInvite: CallInvite) {
        // Overwrites any earlier incoming id; an invite without signalId clears it to null.
        incomingCallSignalId = dataHandler.extractSignalIdStr(callInvite)
    }

    override fun isOnIncomingCall(signalId: String?): Boolean {
        // The null check stops isOnIncomingCall(null) from returning true when nothing is tracked.
        return incomingCallSignalId != null && incomingCallSignalId == signalId
    }

    override fun clearIncomingCallTracking() {
        incomingCallSignalId = null
    }

    override fun setSignalIdOnOngoingCall(callInvite: CallInvite) {
        signalIdOnOngoingCall = dataHandler.extractSignalIdStr(callInvite)
    }

    override fun setSignalIdOnOngoingCall(signalId: String?) {
        signalIdOnOngoingCall = signalId
    }

    override fun getSignalIdOnOngoingCall(): String? {
        return signalIdOnOngoingCall
    }

    override fun isSignalIdOnOngoingCall(signalId: String?): Boolean {
        return signalIdOnOngoingCall != null && signalIdOnOngoingCall == signalId
    }

    override fun setCreatedCallTracking(signalId: String?) {
        createdCallSignalId = signalId
    }

    override fun isCreatedCall(signalId: String?): Boolean {
        return createdCallSignalId != null && createdCallSignalId == signalId
    }

    /**
     * True whenever any created id is set, whatever its value.
     */
    override fun isJustCreatedCall(): Boolean {
        return createdCallSignalId != null
    }

    override fun clearCreatedCallTracking() {
        createdCallSignalId = null
    }

    /**
     * The created and incoming records are cleared exclusively. For example, if both hold "7",
     * only the created record is cleared and the incoming one stays "7". The ongoing-call id is
     * never touched here. Notification tracking is removed independently of the first two records.
     */
    override fun clearTracking(signalId: String) {
        if (isCreatedCall(signalId)) {
            clearCreatedCallTracking()
        } else if (isOnIncomingCall(signalId)) {
            clearIncomingCallTracking()
        }
        if (isOnNotification(signalId)) {
            removeNotificationTracking(signalId)
        }
    }
}
