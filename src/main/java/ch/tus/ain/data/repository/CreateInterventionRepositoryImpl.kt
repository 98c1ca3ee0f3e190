/*
 * Creates an intervention by building the InterventionAPI from the injected Retrofit instance and
 * calling it through the inherited request helper. The call first switches to ioDispatcher, so
 * callers may start it from any coroutine context.
 */
package ch.tus.ain.data.repository

import ch.tus.ain.data.network.BaseNetwork
import ch.tus.ain.data.network.NetworkHandler
import ch.tus.ain.data.remote.InterventionAPI
import ch.tus.ain.domain.model.objectdata.intervention.CreateInterventionResponse
import ch.tus.ain.domain.repository.CreateInterventionRepository
import ch.tus.ain.domain.usecase.CreateInterventionUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Retrofit

class CreateInterventionRepositoryImpl @Inject constructor(
    val retrofit: Retrofit,
    networkHandler: NetworkHandler,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
): BaseNetwork(networkHandler), CreateInterventionRepository {
    override suspend fun createIntervention(params: CreateInterventionUseCase.Params): CreateInterventionResponse {
        return withContext(ioDispatcher){
           // A new API proxy is created from Retrofit on every call rather than being kept in a
           // field.
           request { retrofit.create(InterventionAPI::class.java).createIntervention(params) }
        }
    }
}
