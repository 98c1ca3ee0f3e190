/*
 * Passes a user's verification data to the repository and wraps the outcome in a single-emission
 * flow of Either: Right on success, Left on a thrown Failure.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.repository.UsersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VerifyUserInfoUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    operator fun invoke(userId: Int, params: Params): Flow<Either<Failure, Unit>> = flow {
        try {
            // userId is passed on its own and again inside Params, and the two values are not
            // compared here.
            usersRepository.verifyUserInfo(userId, params)
            emit(Either.Right(Unit))
        } catch (e: Failure) {
            emit(Either.Left(e))
        }
    }

    data class Params(
        val userId: Int,
        val token: String,
        val email: String,
        val action: String,
        val provider: String
    )
}
