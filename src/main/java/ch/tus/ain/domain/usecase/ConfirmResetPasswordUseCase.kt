/*
 * Runs the repository's reset-password confirmation for an email and token in a cold flow. It
 * emits Right(Unit) on success, or Left(failure) when a Failure is thrown.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.repository.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConfirmResetPasswordUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {

    operator fun invoke(params: Params): Flow<Either<Failure, Unit>> =
        flow {
            try {
                authRepository.confirmResetPassword(params)
                emit(Either.Right(Unit))
            } catch (failure: Failure) {
                emit(Either.Left(failure))
            }
        }

    data class Params(val email: String, val passwordToken: String)
}
