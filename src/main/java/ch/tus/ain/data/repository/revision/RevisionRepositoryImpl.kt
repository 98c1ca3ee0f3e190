/*
 * Fetches one object's revision information. The service call runs on the IO dispatcher inside the
 * request helper inherited from BaseNetwork, and its result is returned as the RevisionModel.
 */
package ch.tus.ain.data.repository.revision

import ch.tus.ain.data.network.BaseNetwork
import ch.tus.ain.data.network.NetworkHandler
import ch.tus.ain.data.service.RevisionService
import ch.tus.ain.domain.model.revision.RevisionModel
import ch.tus.ain.domain.repository.revision.RevisionRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class RevisionRepositoryImpl @Inject constructor(
    networkHandler: NetworkHandler,
    private val revisionService: RevisionService
) : BaseNetwork(networkHandler), RevisionRepository {
    override suspend fun getObjectRevisionInfo(objectId: Int): RevisionModel {
        // withContext(Dispatchers.IO) moves the network work off the caller's dispatcher, and the
        // suspending caller resumes with the result once the request finishes.
        return withContext(Dispatchers.IO) {
            // The service call is passed as a lambda, so it runs inside request rather than before
            // request is entered.
            request(call = {
                revisionService.getObjectRevisionInfo(objectId)
            })
        }
    }
}
