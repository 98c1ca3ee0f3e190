/*
 * Acknowledges an alarm by signal id inside a cold flow, so nothing runs until collection, then
 * emits Right on success.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.repository.AcknowledgeAlarmRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AcknowledgeAlarmUseCase @Inject constructor(
    private val acknowledgeAlarmRepository: AcknowledgeAlarmRepository,
) {
    operator fun invoke(signalId: Int): Flow<Either<Failure, Unit>> = flow<Either<Failure, Unit>> {
        try {
            acknowledgeAlarmRepository.acknowledgeAlarm(signalId)
            emit(Either.Right(Unit))
        } catch (failure: Failure) {
            emit(Either.Left(failure))
        }
    }
}
