/*
 * Sends signal suppression requests to the remote API: each method switches to the IO dispatcher,
 * builds a SignalAPI proxy from the injected Retrofit, passes that call to requestNoContent from
 * BaseNetwork, and returns nothing to its caller.
 */
package ch.tus.ain.data.repository

import ch.tus.ain.data.network.BaseNetwork
import ch.tus.ain.data.network.NetworkHandler
import ch.tus.ain.data.remote.SignalAPI
import ch.tus.ain.domain.repository.SignalRepository
import ch.tus.ain.domain.usecase.DeleteSuppressionUseCase
import ch.tus.ain.domain.usecase.SuppressFlipperingUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class SignalRepositoryImpl @Inject constructor(
    private val retrofit: Retrofit,
    networkHandler: NetworkHandler,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseNetwork(networkHandler), SignalRepository {

    override suspend fun suppressFlipperingBySignalIds(params: SuppressFlipperingUseCase.Params) {
        withContext(ioDispatcher) {
            requestNoContent {
                // The use case's Params object goes unchanged to the API method as its argument.
                retrofit.create(SignalAPI::class.java).suppressFlipperingBySignalIds(params)
            }

        }
    }

    override suspend fun deleteSuppression(params: DeleteSuppressionUseCase.Params) {
        withContext(ioDispatcher) {
            requestNoContent {
                retrofit.create(SignalAPI::class.java).deleteSuppression(params)
            }
        }
    }
}
