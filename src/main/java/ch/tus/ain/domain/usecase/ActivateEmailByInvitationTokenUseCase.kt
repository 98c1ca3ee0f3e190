/*
 * Activates a user's email with an invitation token inside a cold flow, emitting the repository's
 * nullable string result as Right or a caught Failure as Left.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.repository.UsersRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ActivateEmailByInvitationTokenUseCase @Inject constructor(
    private val usersRepository: UsersRepository,
) {

    operator fun invoke(userId: Int, params: Params): Flow<Either<Failure, String?>> = flow<Either<Failure, String?>> {
        try {
            val result = usersRepository.activateEmailByInvitation(userId, params)
            emit(Either.Right(result))
        } catch (failure: Failure) {
            emit(Either.Left(failure))
        }
    }

    /**
     * Carries only the invitation token passed through to the repository.
     */
    data class Params(
        val invitationToken: String
    )
}
