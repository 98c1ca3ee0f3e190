/*
 * Checks the notices log: notices stored from pushes appear grouped by day, and the export hands a
 * JSON file to a share chooser. A second test inserts 510 rows straight into the app's Room
 * database and checks that the log loads them in pages. It shows the first 500 and the rest once
 * the list is scrolled to its end. Rows are read from the NoticesAdapter's current list, where day
 * headers (isGroup) and notices are mixed.
 */
package ch.tus.ain.jobs

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import ch.tus.ain.AppHost
import ch.tus.ain.R
import ch.tus.ain.data.local.AppDatabase
import ch.tus.ain.data.local.entity.NoticeEntity
import ch.tus.ain.domain.model.objectdata.IncidentType
import ch.tus.ain.presentation.MainActivity
import ch.tus.ain.presentation.notice.NoticesAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Job 28: the notices log shows the notices stored from pushes and exports them as JSON. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NoticesJobsTest {
    @get:Rule
    val host = AppHost()

    /** The log's rows: the day headers and the notices. */
    private fun rows(main: MainActivity) = (main.findViewById<RecyclerView?>(R.id.rvNotices)?.adapter as NoticesAdapter?)?.currentList.orEmpty()

    @Test
    fun noticesLogShowsStoredPushesAndExportsThem() {
        val main = host.launch()
        // Both pushes are delivered before login, so they are stored as notices even though no
        // screen shows them yet.
        for (name in listOf("Schulhaus Oberdorf", "Lager Nord")) deliver("objectId" to "101", "objectName" to name, "signalLabel" to "Brandmelder")
        loggedIn(host, main)
        host.nav(main).navigate(R.id.SettingFragment)
        host.waitFor("settings") { main.findViewById<android.view.View>(R.id.btn_push_log)?.isShown == true }
        host.tap(main.findViewById(R.id.btn_push_log))
        // Three rows means one day header plus the two notices, since both arrived on the same
        // day.
        host.waitFor("notices") { rows(main).size == 3 }
        val shown = rows(main)
        assertTrue(shown[0].isGroup) // one day header, then the two notices
        assertEquals(setOf("Schulhaus Oberdorf", "Lager Nord"), shown.drop(1).map { it.notice.objectName }.toSet())

        // The right menu button starts the export.
        host.tap(main.findViewById(R.id.tvMenuRightButton))
        var chooser: Intent? = null
        host.waitFor("share") {
            // Drains started activities until a chooser turns up. Any other intent is dropped, and
            // break ends this try when none is left, so waitFor polls again later.
            while (chooser == null) chooser = (shadowOf(main).nextStartedActivity ?: break).takeIf { it.action == Intent.ACTION_CHOOSER }
            chooser != null
        }
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val json = main.contentResolver.openInputStream(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)!!.reader().readText()
        // Notices are separated by a blank line, so counting the parts that hold an objectName
        // counts the exported notices.
        assertEquals(2, json.split("\n\n").count { it.contains("\"objectName\"") })
        assertTrue(json.contains("Lager Nord"))
    }

    @Test
    fun noticesLogLoadsTheNextPageAtItsEnd() {
        // Turns a minute index into a time of day on one fixed day, for example 75 gives 01:15:00,
        // in the same text format that pushes store.
        val at = { i: Int -> "01.12.2026 %02d:%02d:00".format(i / 60, i % 60) } // as pushes store them
        // The database is opened under AppDatabase's class name so the rows land where the app
        // will read them.
        val db = Room.databaseBuilder(org.robolectric.RuntimeEnvironment.getApplication(), AppDatabase::class.java, AppDatabase::class.java.name).build()
        runBlocking {
            // 510 rows: one full first page of 500 plus ten more for the next page.
            for (i in 1..510) db.noticeDao().insert(NoticeEntity(objectId = "101", objectName = "Notice $i", objectState = 0, signal = "1",
                signalLabel = "", signalState = 0, test = 0, incidentType = IncidentType.values()[0], received = at(i), processed = at(i)))
        }
        // Closing before the app starts leaves the app as the only user of the database file.
        db.close()
        val main = loggedIn(host)
        host.nav(main).navigate(R.id.NoticesFragment)
        val notices = { rows(main).filter { !it.isGroup } }
        host.waitFor("the first 500") { notices().size == 500 }
        host.idle(java.time.Duration.ofSeconds(1))
        // A scroll far beyond the content reaches the list's end, which triggers loading the next
        // page.
        main.findViewById<RecyclerView>(R.id.rvNotices).scrollBy(0, 1_000_000)
        host.waitFor("the next page") { notices().size == 510 }
        // Notice 1 has the earliest time and comes last, so the log is ordered newest first across
        // pages.
        assertEquals("Notice 1", notices().last().notice.objectName)
    }
}
