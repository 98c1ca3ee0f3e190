/*
 * Sends a user's push-notification override flag to the repository and reports the outcome as one
 * Either emitted from a cold Flow.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.repository.UsersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OverridePushNotificationUseCase @Inject constructor(
  private val usersRepository: UsersRepository
) {
  operator fun invoke(userId: Int, params: Params):
      Flow<Either<Failure, Unit>> {
    return flow {
      try {
        usersRepository.overridePushNotificationByUserId(userId, params)
        emit(Either.Right(Unit))
      } catch (failure: Failure) {
        // Only a thrown Failure becomes Left; any other exception escapes to the collector.
        emit(Either.Left(failure))
      }
    }
  }

  data class Params(val flagOverrideDeviceSound: Boolean)
}
