/*
 * Wraps the confirmation of a user's token activation in a cold flow that emits one Either:
 * Right(Unit) on success, or Left with the thrown Failure otherwise.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.common.functional.Either.Left
import ch.tus.ain.common.functional.Either.Right
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.repository.UsersRepository
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class ConfirmTokenActivationUseCase @Inject constructor(private val usersRepository: UsersRepository) {
    operator fun invoke(userId: Int, params: Params) = flow<Either<Failure, Unit>> {
        try {
            usersRepository.confirmTokenActivation(userId, params)
            emit(Right(Unit))
        } catch (exception: Failure) {
            emit(Left(exception))
        }
    }

    data class Params(val activationKey: String, val token: String)
}
