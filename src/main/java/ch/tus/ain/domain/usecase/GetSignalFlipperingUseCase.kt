/*
 * Fetches signal flippering data sources through the repository as a cold flow. Each collection
 * sends one request and emits the list as Right. A thrown Failure is emitted as Left.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.model.objectdata.FlipperingDataSource
import ch.tus.ain.domain.repository.SignalFlipperingRepository
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetSignalFlipperingUseCase @Inject constructor(
    private val signalFlipperingRepository: SignalFlipperingRepository
) {
    operator fun invoke(): Flow<Either<Failure, ArrayList<FlipperingDataSource>>> = flow {
        try {
            // The query is fixed, with four state values in one semicolon-separated string plus
            // embed set to object, so every collection sends identical parameters.
            val params = hashMapOf(
                "flipperingState" to "1;2;3;4",
                "embed" to "object"
            )
            val flipperings = signalFlipperingRepository.getSignalFlippering(params)
            emit(Either.Right(flipperings))
        } catch (failure: Failure) {
            emit(Either.Left(failure))
        }
    }
}
