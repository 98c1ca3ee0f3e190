/*
 * Fetches one mute record for an object id and mute id and emits it as a single Either, so the
 * caller handles success and Failure in one stream.
 */
package ch.tus.ain.domain.usecase.newprotocol

import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.model.newprotocol.ProtocolMute
import ch.tus.ain.domain.repository.ProtocolRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Use case to get mute object for protocol
 */
class GetProtocolMuteUseCase @Inject constructor(private val protocolRepository: ProtocolRepository) {

    operator fun invoke(objectId: Int, muteId: Int): Flow<Either<Failure, ProtocolMute>> = flow {
        try {
            val protocolMute = protocolRepository.getProtocolMute(objectId, muteId)
            emit(Either.Right(protocolMute))
        } catch (failure: Failure) {
            emit(Either.Left(failure))
        }
    }
}
