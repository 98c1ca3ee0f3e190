/*
 * Fetches one object's details by id from the object repository and delivers the outcome as a
 * single Either value in a cold flow.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.model.objectdata.Objekt
import ch.tus.ain.domain.repository.ObjectRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetObjectDetailsUseCase @Inject constructor(private val objectRepository: ObjectRepository){
    operator fun invoke(objectId:Int): Flow<Either<Failure,Objekt>> = flow{
        // Only Failure is caught and turned into Left; any other exception still propagates to the
        // collector.
        try {
            emit(Either.Right(objectRepository.getObjectDetails(objectId)))
        } catch (failure: Failure) {
            emit(Either.Left(failure))
        }
    }

}
