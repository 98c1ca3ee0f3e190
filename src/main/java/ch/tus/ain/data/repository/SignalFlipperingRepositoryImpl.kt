/*
 * Fetches the signal flippering list on ioDispatcher. On each call it builds the Retrofit API
 * interface and hands the call to the request helper inherited from BaseNetwork.
 */
package ch.tus.ain.data.repository

import ch.tus.ain.data.network.BaseNetwork
import ch.tus.ain.data.network.NetworkHandler
import ch.tus.ain.data.remote.SignalFlipperingAPI
import ch.tus.ain.domain.model.objectdata.FlipperingDataSource
import ch.tus.ain.domain.repository.SignalFlipperingRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class SignalFlipperingRepositoryImpl @Inject constructor(
  internal val retrofit: Retrofit,
  networkHandler: NetworkHandler,
  private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseNetwork(networkHandler), SignalFlipperingRepository {

  override suspend fun getSignalFlippering(params: Map<String, Any>): ArrayList<FlipperingDataSource> =
    withContext(ioDispatcher) {
      request {
        // create returns a fresh proxy on every call, and this class does not cache it.
        retrofit.create(SignalFlipperingAPI::class.java).getSignalFlipperingList(params)
      }
    }
}
