/*
 * Starts and removes flippering suppression for signals. Both calls use the signals/suppression
 * path and differ only by HTTP method and body type.
 */
package ch.tus.ain.data.remote

import ch.tus.ain.domain.usecase.DeleteSuppressionUseCase
import ch.tus.ain.domain.usecase.SuppressFlipperingUseCase
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST

interface SignalAPI {
    @POST("signals/suppression")
    suspend fun suppressFlipperingBySignalIds(
        @Body params: SuppressFlipperingUseCase.Params
    ): Response<Unit>

    @HTTP(method = "DELETE", path = "signals/suppression", hasBody = true)
    suspend fun deleteSuppression(
        @Body params: DeleteSuppressionUseCase.Params
    ): Response<Unit>
}
