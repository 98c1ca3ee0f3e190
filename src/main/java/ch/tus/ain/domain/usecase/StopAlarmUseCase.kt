/*
 * Asks InstructionRepository.deleteAlarm to quiet the alarm for a user group id and exposes the
 * response as a cold Flow that emits one Either per collection, Right on success or Left with a
 * caught Failure.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.model.objectdata.instruction.AlarmQuietResponse
import ch.tus.ain.domain.repository.InstructionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StopAlarmUseCase @Inject constructor(
    private val instructionRepository: InstructionRepository
) {

    operator fun invoke(userGroupId:Int): Flow<Either<Failure, AlarmQuietResponse>> = flow {
        try {
            val response = instructionRepository.deleteAlarm(userGroupId)
            emit(Either.Right(response))
        } catch (ex: Failure) {
            emit(Either.Left(ex))
        }
    }
}
