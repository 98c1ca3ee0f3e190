/*
 * Wraps the repository's badge lookup for one user in a cold flow that emits a single Either: the
 * badge count on success, or the caught Failure.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.repository.UsersRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class GetUserAlarmNotifyUserCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    operator fun invoke(userId:Int): Flow<Either<Failure, Int>> = flow {
        try {
            val response = usersRepository.getBadgeNumber(userId)
            // Only the badge field of the response reaches collectors.
            emit(Either.Right(response.badge))
        } catch (failure: Failure) {
            emit(Either.Left(failure))
        }
    }
}
