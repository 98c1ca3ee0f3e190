/*
 * Reads the system MFD status as a BannerModel with one GET that takes no parameters.
 */
package ch.tus.ain.data.remote

import ch.tus.ain.domain.model.BannerModel
import retrofit2.Response
import retrofit2.http.GET

interface CheckMFDStatusAPI {
    @GET("system/mfd")
    suspend fun checkMFDStatus(): Response<BannerModel>
}
