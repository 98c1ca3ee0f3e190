/*
 * Stores a notice in user preferences, passing the injected Gson, for
 * RetrieveUnOpenedNoticeUseCase to read later.
 */
package ch.tus.ain.domain.usecase.notice

import ch.tus.ain.common.functional.Either
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.model.notice.Notice
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SaveUnOpenedNoticeUseCase @Inject constructor(
    private val gson: Gson
) {
    operator fun invoke(notice: Notice): Flow<Either<Failure, Unit>> = flow {
        UserPreferencesRepository.saveLastNotice(gson, notice)
        // Right(Unit) is emitted only after the save returns, and a thrown exception reaches the
        // collector instead.
        emit(Either.Right(Unit))
    }
}
