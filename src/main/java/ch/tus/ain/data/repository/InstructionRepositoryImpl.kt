/*
 * Calls AlarmQuietAPI.deleteAlarm for a user group and returns the resulting AlarmQuietResponse,
 * running the call on a coroutine dispatcher inside the request wrapper inherited from
 * BaseNetwork.
 */
package ch.tus.ain.data.repository

import ch.tus.ain.data.network.BaseNetwork
import ch.tus.ain.data.network.NetworkHandler
import ch.tus.ain.data.remote.AlarmQuietAPI
import ch.tus.ain.domain.model.objectdata.instruction.AlarmQuietResponse
import ch.tus.ain.domain.repository.InstructionRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import javax.inject.Inject

class InstructionRepositoryImpl @Inject constructor(
    private val retrofit: Retrofit,
    networkHandler: NetworkHandler,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseNetwork(networkHandler), InstructionRepository {

    override suspend fun deleteAlarm(userGroupId: Int): AlarmQuietResponse {
        // The dispatcher comes from the constructor and defaults to Dispatchers.IO, so another
        // dispatcher can be passed in place of IO.
        return withContext(ioDispatcher) {
            request {
                // A new API proxy is built from the Retrofit instance on every call rather than
                // kept in a field.
                retrofit.create(AlarmQuietAPI::class.java)
                    .deleteAlarm(userGroupId)
            }
        }
    }
}
