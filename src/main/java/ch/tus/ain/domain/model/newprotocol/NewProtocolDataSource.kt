/*
 * Holds one protocol entry: every constructor field is nullable and defaulted, and mutable body
 * fields are filled in after construction for display state, date grouping and attached alarm,
 * mute or revision details. Its methods turn type and status into localized labels and choose
 * which id to show. Equality is by instance identity.
 */
package ch.tus.ain.domain.model.newprotocol

import android.content.Context
import ch.tus.ain.R
import ch.tus.ain.common.Konst
import ch.tus.ain.domain.model.objectdata.TestMode

data class NewProtocolDataSource(
    val id: Int? = null,
    val objectId: Int? = null,
    val name: String? = null,
    val status: ProtocolStatus? = null,
    val type: ProtocolType? = null,
    val entityId: Int? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val arcDid: String? = null,
    val objectName: String? = null,
    var flippering: NewProtocolFlippering? = null,
    val test: TestMode? = null,
) {
    /**
     * Declared in the class body, so copy() does not carry it over and the generated toString()
     * leaves it out.
     */
    var isExtended = false

    // Used for grouping entries by date
    var dayGroup: String? = null
    /**
     * Body properties like these start as null and must be set separately on each instance; copy()
     * drops them.
     */
    var protocolAlarmShippedTo: ProtocolAlarm? = null
    var protocolQuietShippedTo: ProtocolAlarm? = null

    var protocolMute: ProtocolMute? = null
    var protocolRevision: ProtocolRevision? = null

    fun getMessageType(context: Context): String {
        // A null type falls to the else branch, so it is labelled like a combined entry:
        // COMBINE_STATUS when status is ON, otherwise SILENCE_STATUS.
        return when (type) {
            ProtocolType.ALARM -> {
                // Any status other than ON, including null, counts as silence.
                if (status == ProtocolStatus.ON) {
                    context.getString(R.string.ALERT_STATUS)
                } else {
                    context.getString(R.string.SILENCE_STATUS)
                }
            }
            ProtocolType.MUTE -> {
                context.getString(R.string.MUTE)
            }
            ProtocolType.REVISION -> {
                context.getString(R.string.REVISION)
            }
            else -> {
                if (status == ProtocolStatus.ON) {
                    context.getString(R.string.COMBINE_STATUS)
                } else {
                    context.getString(R.string.SILENCE_STATUS)
                }
            }
        }
    }

    fun getStatusString(context: Context): String {
        // A null status reads as inactive.
        return if (status == ProtocolStatus.ON) {
            context.getString(R.string.STATUS_ACTIVE)
        } else {
            context.getString(R.string.STATUS_INACTIVE)
        }
    }

    fun getDisplayId(): String {
        return if (Konst.isHekatron) {
            // When Konst.isHekatron holds, arcDid is preferred; a null objectId shows as "0".
            arcDid ?: (objectId ?: 0).toString()
        } else {
            (objectId ?: 0).toString()
        }
    }

    fun isMuteOrRevision() = type == ProtocolType.MUTE || type == ProtocolType.REVISION

    /**
     * Identity equality: two entries with equal fields are still different, so lookups in sets or
     * lists match only the same instance.
     */
    override fun equals(other: Any?): Boolean {
        return this === other
    }

    /**
     * The hash comes from id, with 0 when id is null; the same instance always gives the same
     * hash, as identity equality requires.
     */
    override fun hashCode(): Int = id ?: 0
}
