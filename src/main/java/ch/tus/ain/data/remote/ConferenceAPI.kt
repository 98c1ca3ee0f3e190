/*
 * Retrofit calls for the conference tied to one signal: listing its members, starting the call and
 * adding a member. All three use paths under conference/{signalId}, so the same signal id links
 * them.
 */
package ch.tus.ain.data.remote

import ch.tus.ain.data.remote.dto.conference.GetConfMembersResponse
import ch.tus.ain.domain.usecase.conference.CreateConferenceUseCase
import ch.tus.ain.domain.usecase.conference.JoinConferenceUseCase
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ConferenceAPI {
    /**
     * participantsOnly is nullable; Retrofit leaves a null query value out of the URL, so passing
     * null sends no filter at all.
     */
    @GET("conference/{signalId}")
    suspend fun getMembers(
        @Path("signalId") signalId: Int,
        @Query("participantsOnly") participantsOnly: Int?
    ): Response<GetConfMembersResponse>

    /**
     * POST to the same path that getMembers reads with GET; the two are told apart only by HTTP
     * method. Nothing comes back but the status.
     */
    @JvmSuppressWildcards
    @POST("conference/{signalId}")
    suspend fun initiateCall(
        @Path("signalId") signalId: Int,
        @Body params: CreateConferenceUseCase.Params
    ): Response<Unit>

    @JvmSuppressWildcards
    @POST("conference/{signalId}/members")
    suspend fun joinMember(
        @Path("signalId") signalId: Int,
        @Body params: JoinConferenceUseCase.Params
    ): Response<Unit>
}
