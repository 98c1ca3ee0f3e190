/*
 * Deletes the intervention warning for a given user and alarm through the repository, emitting
 * Right on success and Left with any thrown Failure.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.common.functional.Either.Left
import ch.tus.ain.common.functional.Either.Right
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.repository.InterventionWarningRepository
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class DeleteInterventionWarningUseCase @Inject constructor(private val interventionWarningRepository: InterventionWarningRepository) {
    operator fun invoke(userId: Int, alarmId: Int) =
        flow<Either<Failure, Unit>> {
            try {
                // The repository result goes straight into Right, so it must be Unit to fit the
                // flow's element type.
                emit(
                    Right(
                        interventionWarningRepository.deleteInterventionWarning(
                            userId = userId,
                            alarmId = alarmId
                        )
                    )
                )
            } catch (exception: Failure) {
                emit(Left(exception))
            }
        }
}
