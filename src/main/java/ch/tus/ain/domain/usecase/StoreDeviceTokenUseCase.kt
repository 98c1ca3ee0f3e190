/*
 * Wraps saving a device token in a cold flow, so the save runs only when a collector starts it.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.data.repository.UserPreferencesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StoreDeviceTokenUseCase @Inject constructor() {

    operator fun invoke(deviceToken: String): Flow<Unit> = flow {
        UserPreferencesRepository.saveDeviceToken(deviceToken)
        emit(Unit)
    }
}
