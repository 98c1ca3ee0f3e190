/*
 * Holds one alarm's data and derives per-user views from its user list: whether the signed-in user
 * is on it, which users are not hidden, their ids, and which users can join a conference call. The
 * owner flag and two of the lists are computed on first read and cached in private backing fields,
 * so later session changes are not reflected unless a setter overwrites them. Acknowledgement is
 * updated in place from the session user's entry. The flippering helpers copy the nested state,
 * together with data from an object, into a separate flippering data source.
 */
package ch.tus.ain.domain.model.objectdata

import android.content.Context
import ch.tus.ain.R
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.domain.model.conferencecall.SelectableConfMemberModel

data class AlarmDataSource(
        val id: Int? = null,
        val userGroupId: Int? = null,
        val state: ObjectStatuses? = null,
        val signalId: Int? = null,
        val signal: SignalValues? = null,
        val signalType: SignalTypes? = null,
        val standardType: Int? = null,
        val label: String? = null,
        val description: String? = null,
        val alertedAt: String? = null,
        val messages: ArrayList<AlarmMessage>? = null,
        val defaultInstruction: String? = null,
        val customInstruction: String? = null,
        val users: ArrayList<AlarmUser>? = null,
        val arcs: ArrayList<String>? = null,
        val test: TestMode? = null,
        val flagSilent: Boolean? = null,
        val flagMFD: Boolean? = null,
        val mute: Int? = null,
        var acknowledged: Boolean? = null,
        val flagManualIntervention: Boolean? = null,
        val flagIntervention: Boolean? = null,
        val intervention: AlarmInterventionData? = null,
        val flippering: Flippering? = null,
        val conference: AlarmConference? = null
) {

    // Computed from the user list on first access unless set explicitly.
    private var ownerFlag: Boolean? = null
    /**
     * Setting null clears the cache, so the next read recomputes from users. Properties declared
     * in the class body are not part of the data class's equals, hashCode or copy, so a copied
     * instance starts with an empty cache.
     */
    var isOwner: Boolean?
        set(value) {
            ownerFlag = value
        }
        get() = ownerFlag ?: checkPermission().also { ownerFlag = it }

    private var hiddenFalseUsers: ArrayList<AlarmUser>? = null
    /**
     * Keeps users whose flagHidden is false or null; for example, flags [true, null, false] keep
     * the last two users.
     */
    var usersWithFlagHiddenFalse: ArrayList<AlarmUser>?
        set(value) {
            hiddenFalseUsers = value
        }
        get() = hiddenFalseUsers ?: getUserListWithFlagHiddenFalse().also { hiddenFalseUsers = it }

    private var userIdsCache: ArrayList<Int>? = null
    /**
     * Ids are collected in user order, users with a null id are skipped, and duplicate ids are
     * kept.
     */
    var userIds: ArrayList<Int>?
        set(value) {
            userIdsCache = value
        }
        get() = userIdsCache ?: getUserIdList().also { userIdsCache = it }

    var membersConferenceCall: ArrayList<SelectableConfMemberModel> = ArrayList()
        private set

    /**
     * A new list replaces the old one rather than clearing it, so a reference obtained earlier
     * keeps its previous contents. A member needs flagConfCall set, a non-null id and flagMuteRun
     * unset.
     */
    fun refreshMemberConferenceCallList() {
        membersConferenceCall = ArrayList<SelectableConfMemberModel>()
        users?.forEach { user ->
            if (user.flagConfCall && user.id != null && !user.flagMuteRun) {
                membersConferenceCall.add(
                        SelectableConfMemberModel(
                                user.id,
                                user.firstName,
                                user.lastName
                        )
                )
            }
        }
    }

    fun getMute(): Int = mute ?: 0

    fun updateAcknowledged() {
        // With no session the id falls back to 0, so only a user whose id is 0 can match.
        val myUserId = UserPreferencesRepository.getUserSession()?.userId ?: 0
        // This only ever changes acknowledged to true and never resets it; the return leaves the
        // whole function at the first matching user.
        if (acknowledged != true) users?.forEach {
            if (it.id != null && it.id == myUserId && !it.acknowledgedAt.isNullOrEmpty()) {
                acknowledged = true
                return
            }
        }
    }

    private fun checkPermission(): Boolean {
        // Unlike the cached isOwner getter, this reads the session on every call.
        val myUserId = UserPreferencesRepository.getUserSession()?.userId ?: 0

        var check = false
        users?.forEach {
            if (it.id != null && it.id == myUserId) {
                check = true
                // This moves on to the next user rather than stopping the loop; the result is the
                // same because check never goes back to false.
                return@forEach
            }
        }
        return check
    }

    private fun getUserListWithFlagHiddenFalse(): ArrayList<AlarmUser> {
        return if (users != null) {
            val userListSource = ArrayList<AlarmUser>()
            users.forEach {
                if (it.flagHidden != true) userListSource.add(it)
            }
            userListSource
        } else ArrayList()
    }

    private fun getUserIdList(): ArrayList<Int> {
        val userIdList = ArrayList<Int>()
        users?.forEach {
            it.id?.let { id -> userIdList.add(id) }
        }
        return userIdList
    }

    fun getTestLabel(context: Context): String {
        // Any other mode, including null, gives an empty label.
        return when (test) {
            TestMode.DEVICE_TEST -> context.getString(R.string.DEVICE_TEST)
            TestMode.MANUAL_TEST -> context.getString(R.string.MANUAL_TEST)
            else -> ""
        }
    }

    /**
     * A missing flippering object makes both this check and isDetectedFlippering return false.
     */
    fun isActivatedFlippering(): Boolean =
            flippering?.state == FlipperingState.ACTIVATED_FAST_FLIPPERING ||
            flippering?.state == FlipperingState.ACTIVATED_SLOW_FLIPPERING

    fun isDetectedFlippering(): Boolean =
            flippering?.state == FlipperingState.DETECTED_FAST_FLIPPERING ||
            flippering?.state == FlipperingState.DETECTED_SLOW_FLIPPERING

    fun getFlipperingData(objekt: Objekt): FlipperingDataSource {
        // The id stays null. objectId, arcDid and the address info come from objekt, and the
        // remaining fields come from this alarm. Each flippering field is null when flippering is
        // absent.
        return FlipperingDataSource(
                id = null,
                objectId = objekt.id,
                userGroupId = userGroupId,
                label = label,
                signalId = signalId,
                signal = signal,
                type = signalType,
                flipperingState = flippering?.state,
                suppressionActivatedAt = flippering?.suppressedAt,
                flipperingDetectedAt = flippering?.detectedAt,
                flipperingActivatedBy = flippering?.suppressedBy,
                longSuppressionTimer = flippering?.suppressionTimer,
                arcDid = objekt.arcDid,
                objectInfo = ObjectFlipperingDataSource(
                        addressName = objekt.name,
                        address = objekt.address
                )
        )
    }

}
