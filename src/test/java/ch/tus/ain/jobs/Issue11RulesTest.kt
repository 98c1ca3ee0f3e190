package ch.tus.ain.jobs

import android.text.SpannableStringBuilder
import ch.tus.ain.common.utils.ValidationUtils
import ch.tus.ain.domain.model.newprotocol.SearchProtocolModel
import ch.tus.ain.domain.model.notice.Notice
import ch.tus.ain.domain.repository.NoticeDataSource
import ch.tus.ain.domain.repository.ProtocolRepository
import ch.tus.ain.domain.usecase.GetNoticesInJsonUseCase
import ch.tus.ain.domain.usecase.newprotocol.GetProtocolListUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules under jobs 20, 25 and 28: protocol search filters, profile input, notice export. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class Issue11RulesTest {
    private fun query(model: SearchProtocolModel, cursor: Int = 0): Map<String, Any> {
        var seen: Map<String, Any> = emptyMap()
        val repo = object : ProtocolRepository {
            override suspend fun getProtocolList(params: Map<String, Any>) = ArrayList<ch.tus.ain.domain.model.newprotocol.NewProtocolDataSource>().also { seen = params }
            override suspend fun getProtocolRevision(objectId: Int, revisionId: Int) = TODO()
            override suspend fun getProtocolMute(objectId: Int, muteId: Int) = TODO()
            override suspend fun getHistoryByAlarmId(alarmId: Int) = TODO()
            override suspend fun searchProtocols(params: Map<String, Any>) = TODO()
        }
        runBlocking { GetProtocolListUseCase(repo)(GetProtocolListUseCase.Params(model, cursor)).first() }
        return seen
    }

    private fun model(mute: Boolean = false, revision: Boolean = false, alarm: Boolean = false, ruhe: Boolean = false, storung: Boolean = false) =
        SearchProtocolModel("", mute, revision, alarm, ruhe, storung, 0, 0, 0, 0, 0, 0, false)

    @Test
    fun protocolSearchFilters() {
        assertEquals(mapOf("limit" to 20, "ptype" to "cursor"), query(SearchProtocolModel()))
        assertEquals(mapOf("limit" to 20, "ptype" to "cursor", "cursor" to 42, "field" to "id", "keyword[objectId]" to "101"),
            query(SearchProtocolModel("101"), cursor = 42))
        // quiet alone asks for alarms and faults that are off; alarm and fault together are on
        assertEquals(listOf("3;4", "0"), query(model(ruhe = true)).let { listOf(it["keyword[type]"], it["keyword[status]"]) })
        assertEquals(listOf("3;4", "1"), query(model(alarm = true, storung = true)).let { listOf(it["keyword[type]"], it["keyword[status]"]) })
        assertEquals(listOf("1;2;3", "0;1"), query(model(mute = true, revision = true, alarm = true, ruhe = true)).let { listOf(it["keyword[type]"], it["keyword[status]"]) })
        assertEquals(null, query(model(mute = true))["keyword[status]"])
        val dated = SearchProtocolModel(true).apply { checkAndSetDefaultValuesForStartDateAndEndDate() }
        val q = query(dated)
        assertEquals(dated.getStartDateForAPI(), q["keyword[startDate]"])
        assertEquals(dated.yearStartDate + 1, dated.yearEndDate) // a year back from today by default
    }

    @Test
    fun profileInputRefusesCharactersOutsideItsPattern() {
        val text = SpannableStringBuilder("Seefeld")
        text.filters = arrayOf(ValidationUtils.inputFilter("[a-zA-Z0-9 ]"))
        text.append("strasse 10")
        text.append("!")
        text.append("ü")
        assertEquals("Seefeldstrasse 10", text.toString())
    }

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
        val parts = json.split("\n\n")
        assertEquals(listOf("A", "B", ""), parts.map { if (it.isEmpty()) "" else com.google.gson.JsonParser.parseString(it).asJsonObject["objectName"].asString })
        assertEquals(listOf("14.12.2026", "13.12.2026"), notices.map { it.dateGroup })
        assertEquals("", Notice().dateGroup)
    }
}
