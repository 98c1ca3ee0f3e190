/*
 * Wraps conference creation in a cold Flow that, on each collection, emits Right(Unit) once the
 * repository create call returns, or Left with the caught Failure.
 */
package ch.tus.ain.domain.usecase.conference

import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.repository.conference.ConferenceRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CreateConferenceUseCase @Inject constructor(
    private val conferenceRepository: ConferenceRepository
) {

    data class Params(
        val userIds: ArrayList<Int>
    )

    /**
     * The repository call runs again for every collector; exceptions other than Failure are not
     * caught and reach the collector instead.
     */
    operator fun invoke(signalId: Int, params: Params): Flow<Either<Failure, Unit>> = flow<Either<Failure, Unit>> {
        try {
            conferenceRepository.create(signalId, params)
            emit(Either.Right(Unit))
        } catch (failure: Failure) {
            emit(Either.Left(failure))
        }
    }
}
