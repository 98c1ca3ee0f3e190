/*
 * Confirms a user's pager channel inside a cold flow that emits a single Either result. It passes
 * the channel's value, phone id and the pager code to the repository.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.model.Channel
import ch.tus.ain.domain.repository.UsersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConfirmPagerChannelUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {

    operator fun invoke(userId: Int, channel: Channel, pagerCode: String): Flow<Either<Failure, Unit>> =
        flow {
            try {
                // The raw code string is wrapped in Params here, so callers never build Params
                // themselves.
                usersRepository.confirmPagerChannel(
                    userId, channel.channel.value, channel.phoneId, Params(pagerCode)
                )
                emit(Either.Right(Unit))
            } catch (failure: Failure) {
                emit(Either.Left(failure))
            }
        }

    data class Params(val code: String)

}
