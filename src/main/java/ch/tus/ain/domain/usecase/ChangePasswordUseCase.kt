/*
 * Changes a user's password through the users repository and, on success, saves the new password
 * in preferences; the single emitted Either carries Unit or the thrown Failure.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.repository.UsersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChangePasswordUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {

    operator fun invoke(userId: Int, params: Params): Flow<Either<Failure, Unit>> = flow {
        try {
            usersRepository.changePassword(userId, params)
            // Reached only when the repository call returns normally; of the three password
            // fields, only params.password is stored.
            UserPreferencesRepository.saveUpdatedPassword(params.password)

            emit(Either.Right(Unit))
        } catch (failure: Failure) {
            emit(Either.Left(failure))
        }
    }

    data class Params(
        val id: Int,
        val password: String,
        val passwordRepeat: String,
        val passwordOld: String,
        val autoset: Boolean
    )
}
