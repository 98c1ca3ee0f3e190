/*
 * Fetches the intervention warnings for a user id from the repository when the flow is collected.
 * It emits one Right holding the list, or one Left if a Failure is thrown.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.model.InterventionWarning
import ch.tus.ain.domain.repository.InterventionWarningRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetInterventionWarningsUseCase @Inject constructor(
    private val interventionWarningRepository: InterventionWarningRepository
) {
    operator fun invoke(userId: Int): Flow<Either<Failure, ArrayList<InterventionWarning>>> {
        return flow {
            try {
                // The id is passed through unchanged, and its value is not checked here.
                val interventionWarnings =
                    interventionWarningRepository.getInterventionWarnings(userId)
                emit(Either.Right(interventionWarnings))
            } catch (f: Failure) {
                emit(Either.Left(f))
            }
        }
    }
}
