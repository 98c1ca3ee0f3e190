/*
 * Changes a user's language through the users repository, then saves it as the device language,
 * emitting the outcome as one Either.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.repository.UsersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChangeLanguageUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {

    operator fun invoke(userId: Int, language: String): Flow<Either<Failure, Unit>> = flow {
        try {
            usersRepository.changeLanguage(userId, Params(language))
            // Reached only when the remote change returns normally, so a thrown Failure leaves the
            // saved device language unchanged.
            UserPreferencesRepository.saveDeviceLanguage(language)

            emit(Either.Right(Unit))
        } catch (failure: Failure) {
            emit(Either.Left(failure))
        }
    }

    data class Params(
        val lang: String
    )
}
