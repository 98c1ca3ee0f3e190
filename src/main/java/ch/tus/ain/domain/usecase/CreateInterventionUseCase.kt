/*
 * Creates an intervention for an alarm by passing its id to the repository inside a flow, emitting
 * the repository's response as Right or a thrown Failure as Left.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.common.functional.Either.Left
import ch.tus.ain.common.functional.Either.Right
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.model.objectdata.intervention.CreateInterventionResponse
import ch.tus.ain.domain.repository.CreateInterventionRepository
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class CreateInterventionUseCase @Inject constructor(
    private val createInterventionRepository: CreateInterventionRepository,
) {
    /**
     * Nothing runs until the flow is collected, and each collection calls createIntervention
     * again, so collecting the same flow twice sends two create requests.
     */
    operator fun invoke(alarmId: Int) =
        flow<Either<Failure, CreateInterventionResponse>> {
            try {
                emit(
                    Right(
                        createInterventionRepository.createIntervention(
                            params = Params(alarmId),
                        ),
                    ),
                )
            } catch (exception: Failure) {
                emit(Left(exception))
            }
        }

    data class Params(val alarmId: Int)
}
