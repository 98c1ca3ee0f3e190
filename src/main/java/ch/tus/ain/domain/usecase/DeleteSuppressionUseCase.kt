/*
 * Deletes suppressions for the given signal ids through the repository, emitting exactly one
 * Either per collection.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.repository.SignalRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Use case responsible to delete signal suppressions.
 *
 * @param signalRepository [SignalRepository]
 */
class DeleteSuppressionUseCase
@Inject
constructor(
  private val signalRepository: SignalRepository,
) {
  data class Params(
    val signalIds: ArrayList<Int>,
  )

  // The flow is cold, so the repository delete runs anew each time a collector subscribes.
  operator fun invoke(signalIds: ArrayList<Int>): Flow<Either<Failure, Unit>> = flow {
    try {
      signalRepository.deleteSuppression(Params(signalIds))
      emit(Either.Right(Unit))
    } catch (failure: Failure) {
      emit(Either.Left(failure))
    }
  }
}
