/*
 * Declares suspending storage for Notice items: inserting, reading all or only those relative to a
 * given last notice, and bulk deletion.
 */
package ch.tus.ain.domain.repository

import ch.tus.ain.domain.model.notice.Notice

interface NoticeDataSource {
    suspend fun insertNotice(notice: Notice)
    suspend fun getNotices(): List<Notice>
    suspend fun getAllNotices(): List<Notice>
    suspend fun getNoticesByCondition(lastNotice: Notice): List<Notice>
    suspend fun deleteFirst5kIfReach10K()
    suspend fun deleteAllNotices()
}
