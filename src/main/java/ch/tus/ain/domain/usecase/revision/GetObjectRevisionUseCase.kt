/*
 * Runs one repository lookup of an object's revision info inside a cold flow, emitting a single
 * Right with the model or a Left carrying any thrown Failure.
 */
package ch.tus.ain.domain.usecase.revision

import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.model.revision.RevisionModel
import ch.tus.ain.domain.repository.revision.RevisionRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetObjectRevisionUseCase @Inject constructor(
    private val revisionRepository: RevisionRepository
) {
    operator fun invoke(objectId: Int): Flow<Either<Failure, RevisionModel>> = flow {
        try {
            emit(Either.Right(revisionRepository.getObjectRevisionInfo(objectId)))
        } catch (failure: Failure) {
            emit(Either.Left(failure))
        }
    }
}
