/*
 * Exposes a password reset as a cold Flow: each collection calls resetPassword once and emits a
 * single Either, Right(Unit) on return.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.repository.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class ResetPasswordUseCase @Inject constructor(
        private val authRepository: AuthRepository
) {

    operator fun invoke(params: Params): Flow<Either<Failure, Unit>> =
            flow {
                try {
                    authRepository.resetPassword(params)
                    emit(Either.Right(Unit))
                } catch (failure: Failure) {
                    emit(Either.Left(failure))
                }
            }

    data class Params(val email: String)
}
