/*
 * Updates a user's channel test reminding flag through the users repository, then saves it to user
 * preferences, emitting Right on success or a caught Failure as Left.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.repository.UsersRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChangeChannelRemindingUseCase @Inject constructor(
    private val usersRepository: UsersRepository,
) {
    operator fun invoke(userId: Int, isReminding: Boolean): Flow<Either<Failure, Unit>> =
        flow<Either<Failure, Unit>> {
            try {
                val params = Params(channelTestReminding = isReminding)
                usersRepository.changeChannelReminding(userId, params)
                // Runs only after the repository call returns, so a Failure there leaves the saved
                // preference unchanged.
                UserPreferencesRepository.saveChannelTestReminding(isReminding)
                emit(Either.Right(Unit))
            } catch (failure: Failure) {
                emit(Either.Left(failure))
            }
        }

    class Params(
        val channelTestReminding: Boolean
    )
}
