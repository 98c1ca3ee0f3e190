/*
 * Sends an alarm acknowledgement for a signal id through a Retrofit API, switching to the injected
 * dispatcher and passing the call to requestNoContent from BaseNetwork, which gets the
 * NetworkHandler.
 */
package ch.tus.ain.data.repository

import ch.tus.ain.data.network.BaseNetwork
import ch.tus.ain.data.network.NetworkHandler
import ch.tus.ain.data.remote.AcknowledgeAlarmAPI
import ch.tus.ain.domain.repository.AcknowledgeAlarmRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class AcknowledgeAlarmRepositoryImpl @Inject constructor(
    private val retrofit: Retrofit,
    networkHandler: NetworkHandler,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseNetwork(networkHandler), AcknowledgeAlarmRepository {

    override suspend fun acknowledgeAlarm(signalId: Int) {
        withContext(ioDispatcher) {
            requestNoContent {
                // A new API proxy is created from the injected Retrofit instance on every call.
                retrofit.create(AcknowledgeAlarmAPI::class.java).acknowledgeAlarm(signalId)
            }
        }
    }
}
