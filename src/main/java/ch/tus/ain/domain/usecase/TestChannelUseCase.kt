/*
 * Starts a test on one of a user's channels and emits one Either per collection: Right(Unit) once
 * the repository call returns, or Left for a thrown Failure.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.model.Channel
import ch.tus.ain.domain.model.ChannelType
import ch.tus.ain.domain.repository.UsersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TestChannelUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    operator fun invoke(userId: Int, channel: Channel): Flow<Either<Failure, Unit>> = flow {
        try {
            // Email needs only userId. Any other channel type is identified by its type value plus
            // phoneId.
            if (channel.channel == ChannelType.EMAIL) {
                usersRepository.testEmailChannelByUserId(userId)
            } else {
                usersRepository.testPhoneChannelByTypeAndUserIdAndPhoneId(
                    userId = userId,
                    channelType = channel.channel.value,
                    phoneId = channel.phoneId
                )
            }
            emit(Either.Right(Unit))
        } catch (e: Failure) {
            emit(Either.Left(e))
        }
    }
}
