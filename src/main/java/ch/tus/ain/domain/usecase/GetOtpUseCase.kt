/*
 * Requests an OTP string from the auth repository each time the flow is collected, emitting it as
 * Right, or emitting a thrown Failure as Left; other exceptions propagate.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.repository.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetOtpUseCase @Inject constructor(private val authRepository: AuthRepository) {
    operator fun invoke(): Flow<Either<Failure, String>> = flow {
        try {
            emit(Either.Right(authRepository.getOtp()))
        } catch (failure: Failure) {
            emit(Either.Left(failure))
        }
    }
}
