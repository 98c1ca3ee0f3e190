/*
 * Acknowledges the alarm of one signal by sending a DELETE to that signal's alarm path; success or
 * failure shows only in the HTTP status.
 */
package ch.tus.ain.data.remote

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Path

interface AcknowledgeAlarmAPI {
    @DELETE("signals/{signalId}/alarm")
    suspend fun acknowledgeAlarm(
        @Path("signalId") signalId: Int
    ): Response<Unit>
}
