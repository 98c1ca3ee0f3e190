/*
 * Follows the same steps for a user found by token: lookup, save through
 * UserPreferencesRepository, then a single Either emission.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.model.User
import ch.tus.ain.domain.repository.UsersRepository
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class GetUserByTokenUseCase @Inject constructor(
    private val usersRepository: UsersRepository,
    private val gson: Gson
) {
    operator fun invoke(token: String): Flow<Either<Failure, User>> = flow {
        try {
            val user = usersRepository.getUserByToken(token)

            // If saving throws a Failure, the user is not emitted and the collector gets Left even
            // though the lookup succeeded.
            UserPreferencesRepository.saveUserInfo(user, gson)

            emit(Either.Right(user))
        } catch (failure: Failure) {
            emit(Either.Left(failure))
        }
    }
}
