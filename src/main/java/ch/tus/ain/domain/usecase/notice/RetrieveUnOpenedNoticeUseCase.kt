/*
 * Takes the last notice stored in user preferences, which SaveUnOpenedNoticeUseCase writes, and
 * emits it once per collection.
 */
package ch.tus.ain.domain.usecase.notice

import ch.tus.ain.common.functional.Either
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.domain.exception.EmptyDataFailure
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.model.notice.Notice
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RetrieveUnOpenedNoticeUseCase @Inject constructor(
    private val gson: Gson
) {
    operator fun invoke(): Flow<Either<Failure, Notice?>> = flow {
        val lastNotice = UserPreferencesRepository.retrieveLastNotice(gson)
        // The stored notice is cleared before emitting, even when none was found, so a second
        // collection without a new save yields EmptyDataFailure.
        UserPreferencesRepository.clearLastNotice()

        if (lastNotice != null) {
            emit(Either.Right(lastNotice))
        } else {
            emit(Either.Left(EmptyDataFailure()))
        }
    }
}
