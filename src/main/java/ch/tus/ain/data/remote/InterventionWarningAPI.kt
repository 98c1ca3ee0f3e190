/*
 * Lists a user's intervention warnings and deletes one of them by alarm id. Both calls sit under
 * users/{userId}/intervention-warning, so the delete needs the same userId the list was fetched
 * with.
 */
package ch.tus.ain.data.remote

import ch.tus.ain.domain.model.InterventionWarning
import java.util.ArrayList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Path

interface InterventionWarningAPI {

    @GET("users/{userId}/intervention-warning")
    suspend fun getInterventionWarnings(
        @Path("userId") userId: Int
    ): Response<ArrayList<InterventionWarning>>

    @HTTP(
        method = "DELETE",
        path = "users/{userId}/intervention-warning/{alarmId}",
        hasBody = false
    )
    suspend fun deleteInterventionWarning(
        @Path("userId") userId: Int,
        @Path("alarmId") alarmId: Int
    ): Response<Unit>

}
