/*
 * Suppresses flippering for the given signal ids via SignalRepository, mapping a thrown Failure to
 * Left and success to Right.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.repository.SignalRepository
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SuppressFlipperingUseCase @Inject constructor(
    private val signalRepository: SignalRepository,
) {
    operator fun invoke(params: Params): Flow<Either<Failure, Unit>> = flow {
        try {
            signalRepository.suppressFlipperingBySignalIds(params)
            emit(Either.Right(Unit))
        } catch (failure: Failure) {
            emit(Either.Left(failure))
        }
    }

    /**
     * Params is handed unchanged to the repository.
     */
    data class Params(val signalIds: ArrayList<Int>)
}
