/*
 * Checks the parameter map that GetProtocolListUseCase gives the repository for a protocol search,
 * without any network. The query helper builds an anonymous ProtocolRepository whose
 * getProtocolList only records the map it receives, runs the use case once and returns that
 * record; the other repository methods are never reached here. The test compares the recorded map,
 * or single keys of it, for an empty search, an object-filtered search, type-flag combinations and
 * a dated search.
 */
package ch.tus.ain.jobs

import ch.tus.ain.domain.model.newprotocol.SearchProtocolModel
import ch.tus.ain.domain.repository.ProtocolRepository
import ch.tus.ain.domain.usecase.newprotocol.GetProtocolListUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/** The rule under job 20: the protocol search's filters as the server is asked for them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProtocolRulesTest {
    /**
     * The fake's getProtocolList captures the map, so the result is whatever the last call passed
     * to it. If the use case never calls it, emptyMap comes back.
     */
    private fun query(model: SearchProtocolModel, cursor: Int = 0): Map<String, Any> {
        var seen: Map<String, Any> = emptyMap()
        val repo = object : ProtocolRepository {
            override suspend fun getProtocolList(params: Map<String, Any>) = ArrayList<ch.tus.ain.domain.model.newprotocol.NewProtocolDataSource>().also { seen = params }
            override suspend fun getProtocolRevision(objectId: Int, revisionId: Int) = TODO()
            override suspend fun getProtocolMute(objectId: Int, muteId: Int) = TODO()
            override suspend fun getHistoryByAlarmId(alarmId: Int) = TODO()
            override suspend fun searchProtocols(params: Map<String, Any>) = TODO()
        }
        // first() collects only the first emission, which is enough for the single getProtocolList
        // call to have happened. runBlocking makes sure the capture is done before seen is
        // returned.
        runBlocking { GetProtocolListUseCase(repo)(GetProtocolListUseCase.Params(model, cursor)).first() }
        return seen
    }

    /**
     * Only the five type flags vary and every other constructor argument is fixed, so any
     * difference in the recorded type and status keys comes from these flags alone.
     */
    private fun model(mute: Boolean = false, revision: Boolean = false, alarm: Boolean = false, ruhe: Boolean = false, storung: Boolean = false) =
        SearchProtocolModel("", mute, revision, alarm, ruhe, storung, 0, 0, 0, 0, 0, 0, false)

    @Test
    fun protocolSearchFilters() {
        // With defaults the map holds only limit 20 and ptype cursor. A cursor of 0 adds no cursor
        // key, while 42 below adds cursor and field id.
        assertEquals(mapOf("limit" to 20, "ptype" to "cursor"), query(SearchProtocolModel()))
        assertEquals(mapOf("limit" to 20, "ptype" to "cursor", "cursor" to 42, "field" to "id", "keyword[objectId]" to "101"),
            query(SearchProtocolModel("101"), cursor = 42))
        // quiet alone asks for alarms and faults that are off; alarm and fault together are on
        assertEquals(listOf("3;4", "0"), query(model(ruhe = true)).let { listOf(it["keyword[type]"], it["keyword[status]"]) })
        assertEquals(listOf("3;4", "1"), query(model(alarm = true, storung = true)).let { listOf(it["keyword[type]"], it["keyword[status]"]) })
        // Worked example: with mute, revision, alarm and quiet on, the type key holds three values
        // joined by semicolons and the status key holds both 0 and 1.
        assertEquals(listOf("1;2;3", "0;1"), query(model(mute = true, revision = true, alarm = true, ruhe = true)).let { listOf(it["keyword[type]"], it["keyword[status]"]) })
        // Mute alone yields no status key at all, not an empty one.
        assertEquals(null, query(model(mute = true))["keyword[status]"])
        // checkAndSetDefaultValuesForStartDateAndEndDate fills both dates before the query. The
        // expected strings are built from LocalDate.now() and have a zero time part.
        val dated = query(SearchProtocolModel(true).apply { checkAndSetDefaultValuesForStartDateAndEndDate() })
        // by default from a year back to today
        assertEquals(listOf("${LocalDate.now().minusYears(1)} 00:00:00", "${LocalDate.now()} 00:00:00"), listOf(dated["keyword[startDate]"], dated["keyword[endDate]"]))
    }
}
