/*
 * Wraps the repository's location-only object lookup in a cold flow that emits one Either, Right
 * with the object or Left with a thrown Failure.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.model.objectdata.Objekt
import ch.tus.ain.domain.repository.ObjectRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetObjectDetailsWithOnlyLocationUseCase @Inject constructor(private val objectRepository: ObjectRepository){
    operator fun invoke(objectId: Int): Flow<Either<Failure, Objekt>> = flow {
        try {
            // The repository call runs again on every collection, since the flow builder is cold
            // and nothing is cached here.
            val objekt = objectRepository.getObjectDetailsWithOnlyLocation(objectId)
            emit(Either.Right(objekt))
        } catch (failure: Failure) {
            emit(Either.Left(failure))
        }
    }

}
