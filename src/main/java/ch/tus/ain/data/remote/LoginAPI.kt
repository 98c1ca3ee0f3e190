/*
 * Login calls. login POSTs LoginUseCase.Params and returns a LoginResponse. getOtp and submitOtp
 * then work on the same code path.
 */
package ch.tus.ain.data.remote

import ch.tus.ain.data.remote.dto.MessageResponse
import ch.tus.ain.data.remote.dto.login.LoginResponse
import ch.tus.ain.domain.usecase.LoginUseCase
import ch.tus.ain.domain.usecase.SubmitOtpUseCase
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface LoginAPI {
    @POST(Endpoint.LOGIN)
    suspend fun login(
        @Body params: LoginUseCase.Params
    ): Response<LoginResponse>

    /**
     * PUT and POST on the code path differ only by HTTP method. PUT carries
     * SubmitOtpUseCase.Params and returns only a status, while the POST below sends no body and
     * reads a MessageResponse.
     */
    @PUT(Endpoint.CODE)
    suspend fun submitOtp(
        @Body params: SubmitOtpUseCase.Params
    ): Response<Unit>

    @POST(Endpoint.CODE)
    suspend fun getOtp(): Response<MessageResponse>
}
