/*
 * Models one signal of an object, with fields that may all be null, plus helpers derived from
 * them. The two flippering flags read flipperingState. getFlipperingData copies the signal fields
 * and the given Objekt's fields into a FlipperingDataSource. Two body properties cache values on
 * first read: the callable conference members and an elapsed-realtime deadline. Because they are
 * declared in the class body, equals, hashCode, toString and copy ignore them, so a copy starts
 * with an empty list and a zero deadline and derives both again.
 */
package ch.tus.ain.domain.model.objectdata

import android.os.SystemClock
import ch.tus.ain.domain.model.User
import ch.tus.ain.domain.model.conferencecall.SelectableConfMemberModel
import ch.tus.ain.domain.model.conferencecall.toSelectableConfMemberModel
import java.util.ArrayList

data class SignalDataSource(
    val id: Int? = null,
    val signal: SignalValues? = null,
    val type: SignalTypes? = null,
    val label: String? = null,
    val description: String? = null,
    val alertedAt: String? = null,
    val instruction: String? = null,
    val state: ObjectStatuses? = null,
    val status: Int? = null,
    val users: ArrayList<User>? = null,
    val installerCompany: String? = null,
    val standardType: Int? = null,
    val flipperingState: FlipperingState? = null,
    val suppressionActivatedAt: String? = null,
    val flipperingActivatedBy: String? = null,
    val flipperingDetectedAt: String? = null,
    val longSuppressionTimer: Int? = null,
    val conference: SignalConferenceData? = null,
){
    /**
     * True only for the fast or slow activated state, and false when flipperingState is null.
     */
    val isActivatedFlippering: Boolean
        get() = flipperingState == FlipperingState.ACTIVATED_FAST_FLIPPERING || flipperingState == FlipperingState.ACTIVATED_SLOW_FLIPPERING

    val isDetectedFlippering: Boolean
        get() = flipperingState == FlipperingState.DETECTED_FAST_FLIPPERING || flipperingState == FlipperingState.DETECTED_SLOW_FLIPPERING

    /**
     * The signal's flipperingActivatedBy is passed on as is, and the object
     * name and address are nested in ObjectFlipperingDataSource.
     */
    fun getFlipperingData(objekt: Objekt): FlipperingDataSource {
        // id and label come from this signal, while objectId, arcDid, name and address come from
        // objekt.
        return FlipperingDataSource(
            label = label,
            id = id,
            arcDid = objekt.arcDid,
            flipperingState = flipperingState,
            type = type,
            signal = signal,
            objectId = objekt.id,
            suppressionActivatedAt = suppressionActivatedAt,
            flipperingActivatedBy = flipperingActivatedBy,
            flipperingDetectedAt = flipperingDetectedAt,
            longSuppressionTimer = longSuppressionTimer,
            objectInfo = ObjectFlipperingDataSource(objekt.name, objekt.address)
        )
    }

    // Built lazily from the users on first access while empty
    var callableMembers: ArrayList<SelectableConfMemberModel> = arrayListOf()
        get() {
            // An empty result is not a cached state, so a signal with no callable users rebuilds
            // the list on every read.
            if (field.isEmpty()) {
                field = getListCallableMembers()
            }
            return field
        }

    // Elapsed-realtime deadline, fixed on first access from the conference countdown (seconds)
    var deadlineCCCountDown: Long = 0
        get() {
            // A null conference or null countdown counts as 0, which puts the deadline at the
            // current elapsed realtime.
            val countdownFromServer = conference?.countdown ?: 0
            // A field value of 0 means the deadline is not set yet. For example, a countdown of 30
            // read at elapsed realtime 5000 ms fixes the deadline at 35000, and a negative
            // countdown fixes it at the current time.
            if (field == 0L) {
                field =
                    if (countdownFromServer >= 0) (countdownFromServer * 1000 + SystemClock.elapsedRealtime()) else SystemClock.elapsedRealtime()
            }
            return field
        }

    /**
     * Keeps only users whose confCallPermitted is exactly true, so null counts as not permitted,
     * and whose flagMuteRun is false. Null users give an empty list.
     */
    private fun getListCallableMembers(): ArrayList<SelectableConfMemberModel> {
        val memberList = arrayListOf<SelectableConfMemberModel>()
        users?.forEach {
            if (it.confCallPermitted == true && !it.flagMuteRun) {
                memberList.add(it.toSelectableConfMemberModel())
            }
        }
        return memberList
    }
}
