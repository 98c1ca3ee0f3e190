/*
 * Submits an OTP code through AuthRepository and reports the outcome as an Either instead of
 * throwing.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.repository.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SubmitOtpUseCase @Inject constructor(private val authRepository: AuthRepository) {

    operator fun invoke(params: Params): Flow<Either<Failure, Unit>> = flow{
        try {
            authRepository.submitOtp(params)
            emit(Either.Right(Unit))
        } catch (failure: Failure) {
            emit(Either.Left(failure))
        }
    }

    data class Params(val code: String)
}
