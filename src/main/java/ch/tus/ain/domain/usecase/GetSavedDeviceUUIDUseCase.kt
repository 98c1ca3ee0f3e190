/*
 * Reads the stored device UUID through a direct call on UserPreferencesRepository once per
 * collection and emits it, which may be null.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.data.repository.UserPreferencesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetSavedDeviceUUIDUseCase @Inject constructor() {
    operator fun invoke(): Flow<String?> = flow{
        emit(UserPreferencesRepository.getDeviceUUID())
    }
}
