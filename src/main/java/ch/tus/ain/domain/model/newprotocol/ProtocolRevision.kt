/*
 * Holds one revision entry of an object's protocol and turns it into display text. The type
 * becomes a label from string resources, and the attached message is picked by brand flag or
 * device language.
 */
package ch.tus.ain.domain.model.newprotocol

import android.content.Context
import ch.tus.ain.R
import ch.tus.ain.common.Konst
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.domain.model.revision.RevisionMessage

data class ProtocolRevision (
    val id: Int?,
    // Reference to Object
    val objectId: Int?,
    val startCallerId: String?,
    val endCallerId: String?,
    val status: RevisionStatus?,
    // REVISION = regular revision
    // LONG_TERM_REVISION = long-term revision
    val type: RevisionType?,
    val startDate: String?,
    val endDate: String?,
    val notifications: RevisionNotification?,
    val startUser: ProtocolUserMuteRevision?,
    val endUser: ProtocolUserMuteRevision?,
    val message: RevisionMessage?
) {
    /**
     * A null type, or any type besides the two listed, gets the object shutdown label rather than
     * a revision label.
     */
    fun getTypeString(context: Context) =
        when (this.type) {
            RevisionType.REVISION ->
                context.getString(R.string.TYPE_REVISION)
            RevisionType.LONG_TERM_REVISION ->
                context.getString(R.string.TYPE_LONG_TERM_REVISION)
            else ->
                context.getString(R.string.TYPE_OBJECT_SHUTDOWN)
        }

    /**
     * Returns null only when message is null; the text comes from the dh variant under
     * Konst.isHekatron, otherwise from the device language.
     */
    fun getMessageText(): String? {
        return this.message?.let {
            // The flag is checked first, so under it the device language has no effect on which
            // text is returned.
            if (Konst.isHekatron) {
                it.dh.text
            } else {
                // The language is read on every call rather than stored in this object.
                val deviceLanguage = UserPreferencesRepository.getDeviceLanguage()
                when (deviceLanguage) {
                    Konst.CODE_LANGUAGE_GERMANY -> {
                        it.de.text
                    }
                    Konst.CODE_LANGUAGE_FRENCH -> {
                        it.fr.text
                    }
                    Konst.CODE_LANGUAGE_ITALIAN -> {
                        it.it.text
                    }
                    else -> {
                        // An unlisted language falls back to the German text, so a device set to
                        // English gets de.text, the same result as the German branch.
                        it.de.text
                    }
                }
            }
        }
    }
}
