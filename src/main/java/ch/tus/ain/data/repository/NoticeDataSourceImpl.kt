/*
 * Implements NoticeDataSource on top of NoticeDao, converting stored entities to Notice objects
 * with toNotice and back with toEntity. Reads run one DAO query and map every row, while the paged
 * read first asks the DAO for a count based on the last shown notice. Writes insert single
 * notices, and a trim step removes a batch once the table grows large.
 */
package ch.tus.ain.data.repository

import android.util.Log
import ch.tus.ain.common.Konst
import ch.tus.ain.data.local.dao.NoticeDao
import ch.tus.ain.domain.model.notice.Notice
import ch.tus.ain.domain.repository.NoticeDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NoticeDataSourceImpl @Inject constructor(
    private val noticeDao: NoticeDao
) : NoticeDataSource {

    /**
     * Each row is mapped one to one, so an empty table gives an empty list.
     */
    override suspend fun getAllNotices(): List<Notice> {
        return noticeDao.loadAllNotices().map { it.toNotice() }
    }

    override suspend fun getNotices(): List<Notice> {
        return noticeDao.loadNotices().map { it.toNotice() }
    }

    override suspend fun getNoticesByCondition(lastNotice: Notice): List<Notice> {
        // Paging cursor: the query skips the notices already shown, those processed at or after
        // the last one of them.
        val conditionTime = noticeDao.countProcessedSince(lastNotice.processed).toString()
        return noticeDao.loadNoticesByCondition(conditionTime).map { it.toNotice() }
    }

    override suspend fun insertNotice(notice: Notice) {
        val noticeEntity = notice.toEntity()
        noticeDao.insert(noticeEntity)
    }



    /**
     * Does nothing while the row count is below Konst.DATABASE_RECORD_LIMIT. At or above it, the
     * ids from loadIdsInTop5k are removed in a single deleteByIds call and then logged.
     */
    override suspend fun deleteFirst5kIfReach10K() {
        val countNotice = noticeDao.count()
        if (countNotice < Konst.DATABASE_RECORD_LIMIT) return
        val alarmsToDelete = noticeDao.loadIdsInTop5k()

        noticeDao.deleteByIds(alarmsToDelete)

        Log.e("NoticeDataSource", "Deleted alarm ids: $alarmsToDelete")
    }

    override suspend fun deleteAllNotices() {
        noticeDao.deleteAll()
    }

}
