/*
 * Runs the repository's not-me reset-password call and reports its outcome as one Either emitted
 * from a cold Flow.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.repository.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NotMeResetPasswordUseCase @Inject constructor(
  private val authRepository: AuthRepository
) {
  operator fun invoke(params: Params): Flow<Either<Failure, Unit>> {
    // The call runs only when collected, and again on each new collection.
    return flow<Either<Failure, Unit>> {
      try {
        authRepository.notMeResetPassword(
          params
        )
        emit(Either.Right(Unit))
      } catch (failure: Failure) {
        // Only a thrown Failure becomes Left; other exceptions propagate.
        emit(Either.Left(failure))
      }
    }
  }

  data class Params(
    val notMe: String,
    val passwordToken: String
  )
}
