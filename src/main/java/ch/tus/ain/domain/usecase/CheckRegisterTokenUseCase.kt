/*
 * Checks a registration token through the auth repository and emits one Either: Unit if the check
 * returns, or the Failure it throws.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.repository.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckRegisterTokenUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {

    operator fun invoke(token: String): Flow<Either<Failure, Unit>> = flow {
        try {
            authRepository.checkRegisterToken(token = token)
            emit(Either.Right(Unit))
        } catch (failure: Failure) {
            // Only Failure is caught; other exceptions propagate to the flow's collector.
            emit(Either.Left(failure))
        }
    }
}
