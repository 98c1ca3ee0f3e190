/*
 * Builds a user's settings as a cold flow that runs again on each collection. It loads the user
 * and their channels at the same time and stores the user's channel-test preferences. When
 * Konst.isHekatron is set, it drops pager channels, then emits the result as Right. A Failure
 * thrown inside the block is emitted as Left, and any other exception reaches the collector.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.Konst
import ch.tus.ain.common.functional.Either
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.model.Channel
import ch.tus.ain.domain.model.ChannelMsgType
import ch.tus.ain.domain.model.PhoneType
import ch.tus.ain.domain.model.Setting
import ch.tus.ain.domain.repository.UsersRepository
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetSettingUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    operator fun invoke(userId: Int): Flow<Either<Failure, Setting>> = flow {
        try {
            // load user and channels concurrently
            val (user, channels) = coroutineScope {
                val userDeferred = async {
                    usersRepository.getUserById(userId)
                }
                val channelsDeferred = async {
                    // The cast is needed because removeAll below mutates the list in place.
                    usersRepository.getChannelsByUserId(userId) as ArrayList<Channel>
                }
                userDeferred.await() to channelsDeferred.await()
            }

            // Null preferences fall back to OK and false, so a non-null value is saved on every
            // collection.
            UserPreferencesRepository.saveChannelTestMessage(user.channelTestMessage ?: ChannelMsgType.OK)
            UserPreferencesRepository.saveChannelTestReminding(user.channelTestReminding ?: false)

            // PAGER channels are removed only when Konst.isHekatron is true.
            if (Konst.isHekatron && channels.isNotEmpty())
                channels.removeAll { it.phoneType == PhoneType.PAGER } //hide phone type PAGER

            // Setting receives the same list instance, after any filtering.
            emit(Either.Right(Setting(user, channels)))
        } catch (failure: Failure) {
            emit(Either.Left(failure))
        }
    }
}
