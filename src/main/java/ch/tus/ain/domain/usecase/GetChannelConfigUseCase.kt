/*
 * Reads two channel-test settings from the preferences object and emits them once as a Channel
 * inside Right. A Failure thrown by either read becomes a single Left instead.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.model.Channel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetChannelConfigUseCase @Inject constructor() {
    operator fun invoke(): Flow<Either<Failure, Channel>> {
        return flow {
            // Both reads run at collection time, not when invoke is called, so each new collection
            // sees the current preferences.
            try {
                emit(
                    Either.Right(
                        Channel(
                            channelTestMessage = UserPreferencesRepository.getChannelTestChecker(),
                            channelTestReminding = UserPreferencesRepository.getChannelTestReminding()
                        )
                    )
                )
            } catch (f: Failure) {
                emit(
                    Either.Left(f)
                )
            }
        }
    }
}
