package ch.tus.ain.domain.usecase.newprotocol

import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.model.newprotocol.ProtocolAlarm
import ch.tus.ain.domain.repository.ProtocolRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Use case to get the history of an alarm, preceded by its parent alarm if it has one
 */
class GetHistoryDetailUseCase @Inject constructor(private val protocolRepository: ProtocolRepository) {

    /**
     * Emits exactly once, either the loaded list or the failure, so collectors never see both for
     * one call.
     */
    operator fun invoke(alarmId: Int): Flow<Either<Failure, List<ProtocolAlarm>>> = flow {
        val alarmList: MutableList<ProtocolAlarm> = mutableListOf()

        try {
            val alarm = protocolRepository.getHistoryByAlarmId(alarmId)
            alarmList.add(alarm)

            // The parent is inserted at index 0 so it always precedes the child. If loading it
            // throws, the child alone is still emitted below.
            alarm.parentId?.let { parentId ->
                alarmList.add(
                    0,
                    protocolRepository.getHistoryByAlarmId(parentId)
                )
            }
            emit(Either.Right(alarmList))
        } catch (failure: Failure) {
            // A partial result is still delivered when at least one alarm was loaded
            if (alarmList.isEmpty()) {
                // Reached only when the first lookup failed, since nothing was added yet.
                emit(Either.Left(failure))
            } else {
                emit(Either.Right(alarmList))
            }
        }
    }
}
