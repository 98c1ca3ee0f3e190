/*
 * Deletes the badge number of the user in the current session, reading the user id from
 * UserPreferencesRepository.userSession and emitting a single Either result from a flow.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.common.functional.Either.Left
import ch.tus.ain.common.functional.Either.Right
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.repository.UsersRepository
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class DeleteBadgeUseCase
@Inject
constructor(private val usersRepository: UsersRepository) {
    operator fun invoke() =
        flow<Either<Failure, Unit>> {
            try {
                // The session is read when the flow is collected, not when invoke is called, so a
                // session change in between is picked up.
                val userSessionData = UserPreferencesRepository.userSession

                // Without a session there is nothing to delete; still reported as success
                userSessionData?.userId?.let { userId ->
                    usersRepository.deleteBadgeNumber(
                        userId,
                    )
                }
                emit(Right(Unit))
            } catch (exception: Failure) {
                emit(Left(exception))
            }
        }
}
