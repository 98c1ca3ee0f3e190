/*
 * Quiets the alarms of a user group with a DELETE on its path, and reads the reply as an
 * AlarmQuietResponse body.
 */
package ch.tus.ain.data.remote

import ch.tus.ain.domain.model.objectdata.instruction.AlarmQuietResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Path

interface AlarmQuietAPI {
    @DELETE("alarms/{userGroupId}")
    suspend fun deleteAlarm(
        @Path("userGroupId") userGroupId: Int
    ): Response<AlarmQuietResponse>
}
