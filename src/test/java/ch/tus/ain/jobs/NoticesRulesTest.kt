/*
 * Tests GetNoticesInJsonUseCase and Notice.dateGroup without the app. A data source built in place
 * returns two fixed notices, and the use case's first emission is split into its JSON parts.
 * dateGroup is expected to be the date part of processed, and empty when processed is unset.
 */
package ch.tus.ain.jobs

import ch.tus.ain.domain.model.notice.Notice
import ch.tus.ain.domain.repository.NoticeDataSource
import ch.tus.ain.domain.usecase.GetNoticesInJsonUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules under job 28: the notices log's export and its days. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NoticesRulesTest {
    @Test
    fun noticesExportAsOneJsonObjectEachAndGroupByDay() {
        val notices = listOf(Notice(objectName = "A", processed = "14.12.2026 10:00:00"), Notice(objectName = "B", processed = "13.12.2026 09:00:00"))
        val source = object : NoticeDataSource {
            override suspend fun getAllNotices() = notices
            override suspend fun insertNotice(notice: Notice) = TODO()
            override suspend fun getNotices() = TODO()
            override suspend fun getNoticesByCondition(lastNotice: Notice) = TODO()
            override suspend fun deleteFirst5kIfReach10K() = TODO()
            override suspend fun deleteAllNotices() = TODO()
        }
        val json = runBlocking { GetNoticesInJsonUseCase(source)().first() }
        // Every notice is followed by a blank line, so splitting leaves an empty last part, which
        // the expected list ends with.
        val parts = json.split("\n\n")
        // The parts keep the source order, A before B, with no sorting by date.
        assertEquals(listOf("A", "B", ""), parts.map { if (it.isEmpty()) "" else com.google.gson.JsonParser.parseString(it).asJsonObject["objectName"].asString })
        // The group is the text before the time, taken from processed.
        assertEquals(listOf("14.12.2026", "13.12.2026"), notices.map { it.dateGroup })
        assertEquals("", Notice().dateGroup)
    }
}
