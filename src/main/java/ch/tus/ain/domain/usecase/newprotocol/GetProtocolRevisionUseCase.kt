/*
 * Wraps the repository lookup of one protocol revision in a cold flow that emits a single Either:
 * Right with the revision, which may be null, or Left with the thrown Failure.
 */
package ch.tus.ain.domain.usecase.newprotocol

import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.model.newprotocol.ProtocolRevision
import ch.tus.ain.domain.repository.ProtocolRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetProtocolRevisionUseCase @Inject constructor(
    private val protocolRepository: ProtocolRepository
) {
    operator fun invoke(
        objectId: Int,
        revisionId: Int
    ): Flow<Either<Failure, ProtocolRevision?>> = flow {
        try {
            emit(Either.Right(protocolRepository.getProtocolRevision(objectId, revisionId)))
        } catch (failure: Failure) {
            emit(Either.Left(failure))
        }
    }
}
