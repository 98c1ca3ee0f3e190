/*
 * Holds one mute entry of an object's protocol, with who started and ended it and when, and turns
 * its type into a localized label through the given Context.
 */
package ch.tus.ain.domain.model.newprotocol

import android.content.Context
import ch.tus.ain.R

data class ProtocolMute (
    val id: Int? = 0,
    val objectId: Int? = 0,
    val status: MuteStatus? = MuteStatus.OFF,
    val startCallerId: String? = null,
    val endCallerId: String? = null,
    val type: MuteType? = MuteType.TEST_MUTE,
    val startDate: String? = null,
    val endDate: String? = null,
    val startUser: ProtocolUserMuteRevision? = null,
    val endUser: ProtocolUserMuteRevision? = null
) {
    /**
     * A null type, or any type besides the two listed, gets the off label.
     */
    fun getTypeString(context: Context) =
        when (this.type) {
            MuteType.TEST_MUTE ->
                context.getString(R.string.TYPE_MUTE_TEST)
            MuteType.MIGRATION_MUTE ->
                context.getString(R.string.TYPE_MUTE_MIGRATION)
            else ->
                context.getString(R.string.TYPE_MUTE_OFF)
        }
}
