/*
 * Declares a suspending call that deletes an alarm for a user group id.
 */
package ch.tus.ain.domain.repository

import ch.tus.ain.domain.model.objectdata.instruction.AlarmQuietResponse

interface InstructionRepository {
    suspend fun deleteAlarm(userGroupId: Int): AlarmQuietResponse
}
