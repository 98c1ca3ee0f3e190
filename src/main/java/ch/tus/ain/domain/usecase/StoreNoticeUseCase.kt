/*
 * Stores a notice and then trims the notice store, inside a cold flow that runs on collection and
 * emits Unit once.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.domain.model.notice.Notice
import ch.tus.ain.domain.repository.NoticeDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StoreNoticeUseCase @Inject constructor(private val noticeDataSource: NoticeDataSource) {
    operator fun invoke(notice: Notice): Flow<Unit> = flow {

        noticeDataSource.insertNotice(notice)
        // Runs after every insert.
        noticeDataSource.deleteFirst5kIfReach10K()
        emit(Unit)
    }
}
