/*
 * Declares the suspending call that creates an intervention from use case Params. It returns the
 * reply, whose data may be null.
 */
package ch.tus.ain.domain.repository

import ch.tus.ain.domain.model.objectdata.intervention.CreateInterventionResponse
import ch.tus.ain.domain.usecase.CreateInterventionUseCase

interface CreateInterventionRepository {
    suspend fun createIntervention(params: CreateInterventionUseCase.Params): CreateInterventionResponse
}
