/*
 * Exposes the notice data source as a cold flow that emits exactly one list each time it is
 * collected.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.domain.model.notice.Notice
import ch.tus.ain.domain.repository.NoticeDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetNoticesUseCase @Inject constructor(private val noticeDataSource: NoticeDataSource){
    operator fun invoke(lastNotice: Notice?): Flow<List<Notice?>> = flow{
        // A null lastNotice selects getNotices, while any non-null notice is passed to
        // getNoticesByCondition instead.
        emit(
            if (lastNotice != null)
                noticeDataSource.getNoticesByCondition(lastNotice)
            else
                noticeDataSource.getNotices()
        )
    }
}
