/*
 * Fetches an object's revision information, with its message embedded, as one RevisionModel.
 */
package ch.tus.ain.data.remote

import ch.tus.ain.domain.model.revision.RevisionModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface RevisionAPI {
    @GET("objects/{objectId}/revision?embed=message")
    suspend fun getObjectRevisionInfo(
        @Path("objectId") objectId: Int
    ): Response<RevisionModel>
}
