/*
 * Retrofit call that checks a token by placing it in the URL path; the body is Unit, so only the
 * response status carries the result.
 */
package ch.tus.ain.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface AccessAPI {
    @GET(Endpoint.CHECK_TOKEN)
    suspend fun checkToken(
        @Path(Endpoint.PARAM_TOKEN) token: String
    ): Response<Unit>
}
