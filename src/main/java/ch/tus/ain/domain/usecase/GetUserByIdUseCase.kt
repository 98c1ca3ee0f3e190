/*
 * Loads a user by id, stores the user and its channel-test settings through
 * UserPreferencesRepository, then emits the user as Right. A Failure thrown by the lookup or any
 * save is emitted as Left instead.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.model.ChannelMsgType
import ch.tus.ain.domain.model.User
import ch.tus.ain.domain.repository.UsersRepository
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class GetUserByIdUseCase @Inject constructor(
    private val usersRepository: UsersRepository,
    private val gson: Gson
) {
    operator fun invoke(userId: Int): Flow<Either<Failure, User>> = flow {
        try {
            val user = usersRepository.getUserById(userId)
            // The saves run before the emit, so collectors receive the user only after it has been
            // stored.
            UserPreferencesRepository.saveUserInfo(user, gson)
            // A null setting from the user is stored as OK, and a null reminder flag as false.
            UserPreferencesRepository.saveChannelTestMessage(
                user.channelTestMessage ?: ChannelMsgType.OK
            )
            UserPreferencesRepository.saveChannelTestReminding(
                user.channelTestReminding ?: false
            )
            emit(Either.Right(user))
        } catch (failure: Failure) {
            emit(Either.Left(failure))
        }
    }
}
