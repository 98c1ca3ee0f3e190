/*
 * Joins users to a conference for a signal and reports the outcome as one Either from a cold Flow.
 * Unlike the other conference use cases, its inputs are nullable and are checked before the
 * repository is reached.
 */
package ch.tus.ain.domain.usecase.conference

import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.exception.InvalidParametersFailure
import ch.tus.ain.domain.repository.conference.ConferenceRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class JoinConferenceUseCase @Inject constructor(
    internal val conferenceRepository: ConferenceRepository
) {

    data class Params(
        val userIds: ArrayList<Int>
    )

    operator fun invoke(signalId: Int?, params: Params?): Flow<Either<Failure, Unit>> = flow<Either<Failure, Unit>> {
        try {
            // A null argument ends the flow with an InvalidParametersFailure, so join is never
            // called with missing values.
            if(signalId == null || params == null){
                emit(Either.Left(InvalidParametersFailure()))
                return@flow
            }
            conferenceRepository.join(signalId, params)
            emit(Either.Right(Unit))
        } catch (failure: Failure) {
            emit(Either.Left(failure))
        }
    }
}
