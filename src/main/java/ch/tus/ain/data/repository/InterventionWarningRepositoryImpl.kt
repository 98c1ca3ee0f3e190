/*
 * Fetches and deletes intervention warnings for a user through InterventionWarningAPI. Both
 * methods move to Dispatchers.IO and wrap the Retrofit call in a BaseNetwork helper: request when
 * a body is returned, requestNoContent when it is not.
 */
package ch.tus.ain.data.repository

import ch.tus.ain.data.network.BaseNetwork
import ch.tus.ain.data.network.NetworkHandler
import ch.tus.ain.data.remote.InterventionWarningAPI
import ch.tus.ain.domain.model.InterventionWarning
import ch.tus.ain.domain.repository.InterventionWarningRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Under the injector, one instance of this repository is shared by every class that asks for it.
 */
@Singleton
class InterventionWarningRepositoryImpl @Inject constructor(
    private val retrofit: Retrofit,
    networkHandler: NetworkHandler
) : BaseNetwork(networkHandler), InterventionWarningRepository {

    override suspend fun getInterventionWarnings(userId: Int): ArrayList<InterventionWarning> {
        // Unlike InstructionRepositoryImpl, the dispatcher here is fixed to IO and cannot be
        // replaced through the constructor.
        return withContext(Dispatchers.IO) {
            request {
                retrofit.create(InterventionWarningAPI::class.java)
                    .getInterventionWarnings(userId)
            }
        }
    }

    override suspend fun deleteInterventionWarning(userId: Int, alarmId: Int) {
        withContext(Dispatchers.IO) {
            // Uses requestNoContent because the delete call returns no body, and the method
            // returns Unit.
            requestNoContent {
                retrofit.create(InterventionWarningAPI::class.java)
                    .deleteInterventionWarning(userId, alarmId)
            }
        }
    }
}
