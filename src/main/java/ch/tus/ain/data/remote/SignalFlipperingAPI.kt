/*
 * Lists signals as FlipperingDataSource entries, filtered by whatever query parameters the caller
 * puts into the map.
 */
package ch.tus.ain.data.remote

import ch.tus.ain.domain.model.objectdata.FlipperingDataSource
import java.util.ArrayList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface SignalFlipperingAPI {
    @JvmSuppressWildcards
    @GET("signals")
    suspend fun getSignalFlipperingList(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Response<ArrayList<FlipperingDataSource>>
}
