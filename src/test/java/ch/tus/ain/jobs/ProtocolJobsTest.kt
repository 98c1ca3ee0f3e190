/*
 * Robolectric tests of the protocol screens reached after login. They cover the history list with
 * its search dialog and expandable entries, the history's paging, and the older protocol list with
 * its text search. Both lists mix day header rows with entries, so the tests count only items
 * whose dayGroup is null. Each count looks the adapter up again, so a wait can begin before the
 * list exists.
 */
package ch.tus.ain.jobs

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import ch.tus.ain.AppHost
import ch.tus.ain.R
import ch.tus.ain.domain.model.newprotocol.ProtocolType
import ch.tus.ain.presentation.MainActivity
import ch.tus.ain.presentation.protocol.newprotocol.NewProtocolAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.ZoneId

/** Job 20: the protocol history, its search dialog and an item's detail. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProtocolJobsTest {
    @get:Rule
    val host = AppHost()
    private val backend = BackendClient(host)

    /** Her history, logged in. */
    private fun history() = loggedIn(host).also { host.nav(it).navigate(R.id.NewProtocolFragment) }

    /** The history's entries as its list shows them, without the day headers. */
    private fun entries(main: MainActivity) =
        (main.findViewById<RecyclerView?>(R.id.list_protocol_item)?.adapter as NewProtocolAdapter?)?.currentList.orEmpty().filter { it.dayGroup == null }

    @Test
    fun historyListSearchAndDetail() {
        val main = history()
        val items = { entries(main) }
        host.waitFor("history") { items().size == 5 } // objects 100 and 101 are hers

        host.tap(main.findViewById(R.id.search_text_view))
        // The dialog fragment is found by its tag to reach the dialog's views.
        val search = main.supportFragmentManager.findFragmentByTag("SearchProtocolDialogFragment") as DialogFragment
        val dialog = search.dialog!!
        // the end date's picker starts at the start date: a day before it is refused
        host.tap(dialog.findViewById(R.id.end_date_text_view))
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val start = LocalDate.now().minusYears(1) // the search's start date: a year back from today
        // minDate is compared in epoch milliseconds at midnight in the device's zone, so any
        // time-of-day offset fails the check.
        assertEquals(start.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), picker.datePicker.minDate)
        // Closes the picker without choosing a date.
        picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Object number 101 together with the lin_ruhe_checkbox toggle narrows the history to a
        // single entry of type STORUNG.
        dialog.findViewById<EditText>(R.id.alarmnet_number_edit_text).setText("101")
        host.tap(dialog.findViewById(R.id.lin_ruhe_checkbox))
        host.tap(dialog.findViewById(R.id.btn_search))
        host.waitFor("filtered") { items().size == 1 }
        assertEquals(ProtocolType.STORUNG, items()[0].type)
        assertEquals(101, items()[0].objectId)

        // This is position 1 in the view, whose rows include headers, unlike items().
        val entry = row(host, main.findViewById(R.id.list_protocol_item), 1)
        host.tap(entry.findViewById(R.id.root_view))
        // Tapping the row's root expands it, and its detail fills in asynchronously.
        host.waitFor("detail") { entry.findViewById<android.view.ViewGroup>(R.id.extended_view).childCount > 0 }
        assertEquals(View.VISIBLE, entry.findViewById<View>(R.id.extended_view).visibility)
        // The loaded detail sets protocolAlarmShippedTo on the entry's data.
        assertTrue(items()[0].protocolAlarmShippedTo != null)
    }

    /** The history pages on: at its end the list loads the next entries (hers are 21 once sixteen mutes have come and gone). */
    @Test
    fun historyLoadsTheNextPageAtItsEnd() {
        // Each round sends a mute-on and then a mute-off event for object 100 before the history
        // opens.
        repeat(16) { for (on in listOf(true, false)) backend.event("""{"type":"mute","objectId":100,"on":$on}""") }
        val main = history()
        // The first page shows 20 entries.
        host.waitFor("the first page") { entries(main).size == 20 }
        // A second of idle time lets the first page settle before scrolling.
        host.idle(java.time.Duration.ofSeconds(1))
        // Scrolling far past the end triggers loading of the next page, which adds one entry.
        main.findViewById<RecyclerView>(R.id.list_protocol_item).scrollBy(0, 100_000)
        host.waitFor("the next page") { entries(main).size == 21 }
    }

    /** Job 21: the old protocol, a Staging screen (the Production sidebar hides it, see SidebarJobsTest), reached directly. */
    @Test
    fun oldProtocolListAndSearch() {
        val main = loggedIn(host)
        // Goes to the old protocol by destination id, not through the sidebar.
        host.nav(main).navigate(R.id.ProtocolFragment)
        val adapter = { main.findViewById<RecyclerView?>(R.id.list_protocol_item)?.adapter as ch.tus.ain.presentation.protocol.ProtocolAdapter? }
        val alarms = { adapter()?.currentList.orEmpty().filter { it.dayGroup == null } }
        // Three alarms show before searching, and the text search narrows them to one.
        host.waitFor("old protocol") { alarms().size == 3 }
        main.findViewById<EditText>(R.id.edit_text_search).setText("Schulhaus")
        host.tap(main.findViewById(R.id.search_icon))
        host.waitFor("found") { alarms().size == 1 }
    }
}
