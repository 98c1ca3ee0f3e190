/*
 * Fetches object data through ObjectService and wraps each call in the request helper inherited
 * from BaseNetwork. The search call also stores the server's total match count in
 * UserPreferencesRepository.totalObjects. That shared value can be read after the search returns.
 * The two detail calls only pass the service call through request.
 */
package ch.tus.ain.data.repository

import android.util.Log
import ch.tus.ain.data.network.BaseNetwork
import ch.tus.ain.data.network.NetworkHandler
import ch.tus.ain.data.service.ObjectService
import ch.tus.ain.domain.model.objectdata.Objekt
import ch.tus.ain.domain.repository.ObjectRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ObjectRepositoryImpl @Inject constructor(
    networkHandler: NetworkHandler,
    private val objectService: ObjectService,
) : BaseNetwork(networkHandler), ObjectRepository {

    override suspend fun searchObjects(params: Map<String, Any>) : ArrayList<Objekt> {
        return request {
            val response = objectService.searchObjects(params)
            // The total number of matches comes in a response header; missing or invalid means 0
            try {
                UserPreferencesRepository.totalObjects = response.headers()["X-Total-Count"]?.toIntOrNull() ?: 0
            } catch (e: Exception) {
                Log.e("ERROR", "ObjectRepositoryImpl - searchObjects", e )
                UserPreferencesRepository.totalObjects = 0
            }
            response
        }
    }

    override suspend fun getObjectDetails(objectId: Int): Objekt {
        return request { objectService.getObjectDetails(objectId) }
    }

    override suspend fun getObjectDetailsWithOnlyLocation(objectId: Int): Objekt {
        return request { objectService.getObjectDetailsWithOnlyLocation(objectId) }
    }

}
