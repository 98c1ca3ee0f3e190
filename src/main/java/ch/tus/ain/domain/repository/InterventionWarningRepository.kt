/*
 * Declares suspending calls to list a user's intervention warnings and to delete one by alarm id.
 * The list comes back as a mutable java.util.ArrayList.
 */
package ch.tus.ain.domain.repository

import ch.tus.ain.domain.model.InterventionWarning
import java.util.ArrayList

interface InterventionWarningRepository {
    suspend fun getInterventionWarnings(userId: Int): ArrayList<InterventionWarning>
    suspend fun deleteInterventionWarning(userId: Int, alarmId: Int)
}
