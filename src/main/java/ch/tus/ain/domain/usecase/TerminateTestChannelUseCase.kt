/*
 * Ends a test on one of a user's channels and reports the outcome as one Either emitted by a flow.
 * Nothing runs until the flow is collected.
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

class TerminateTestChannelUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    operator fun invoke(userId: Int, channel: Channel): Flow<Either<Failure, Unit>> = flow {
        try {
            // Email is chosen by type alone, so no phoneId is sent. Every other type sends its
            // value and phoneId.
            if (channel.channel == ChannelType.EMAIL) {
                usersRepository.terminateTestEmailChannelByUserId(userId)
            } else {
                usersRepository.terminateTestPhoneChannelByTypeAndUserIdAndPhoneId(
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
