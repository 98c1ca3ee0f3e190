/*
 * Creates an intervention for an incident by POSTing the use case's Params as the JSON body and
 * reading back a CreateInterventionResponse.
 */
package ch.tus.ain.data.remote

import ch.tus.ain.domain.model.objectdata.intervention.CreateInterventionResponse
import ch.tus.ain.domain.usecase.CreateInterventionUseCase
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface InterventionAPI {
    @POST("interventions/incidents")
    suspend fun createIntervention(
        @Body params: CreateInterventionUseCase.Params
    ): Response<CreateInterventionResponse>
}
