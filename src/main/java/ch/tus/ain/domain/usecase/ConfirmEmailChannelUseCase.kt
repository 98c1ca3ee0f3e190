/*
 * Wraps the repository call that confirms an email channel in a cold flow. The flow emits one
 * Either: Right(Unit) on success, or Left holding the caught Failure.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.repository.UsersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConfirmEmailChannelUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {

    operator fun invoke(params: Params): Flow<Either<Failure, Unit>> =
        flow {
            try {
                usersRepository.confirmEmailChannel(params)
                emit(Either.Right(Unit))
            } catch (failure: Failure) {
                emit(Either.Left(failure))
            }
        }

    data class Params(val channelToken: String)
}
