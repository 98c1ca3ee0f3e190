/*
 * Walks the logged-in user's Home, object list, object details and the screens reached from them:
 * overview, profiles, signal info, instruction, contact, FAQ and flippering. State comes from the
 * server's seed, which host.seed can extend before launch. Screen actions are confirmed by reading
 * server state back through the backend client. Helpers build on each other: objectList taps
 * Home's tile, objectDetails waits for the three seeded objects and opens one row, and instruction
 * raises an alarm before opening details. Server events sent with backend.event raise alarms,
 * revisions and failures while screens are open.
 */
package ch.tus.ain.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.CompoundButton
import androidx.core.view.children
import ch.tus.ain.domain.model.objectdata.instruction.FAQModel
import ch.tus.ain.presentation.contactconstructor.ContactConstructorActivity
import ch.tus.ain.presentation.faq.FAQActivity
import ch.tus.ain.presentation.notice.AlertNoticeView
import ch.tus.ain.presentation.instruction.InstructionActivity
import ch.tus.ain.presentation.multipleflippering.MultipleFlipperingActivity
import ch.tus.ain.presentation.objectdetails.overview.ObjectDetailsOverviewActivity
import ch.tus.ain.presentation.profile.basicprofile.BasicUserProfileActivity
import ch.tus.ain.presentation.signalinfo.SignalInfoActivity
import org.junit.Assert.assertFalse
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonArray
import ch.tus.ain.AppHost
import ch.tus.ain.R
import ch.tus.ain.common.view.dialog.DialogProgress
import ch.tus.ain.common.view.dialog.NoInternetDialog
import androidx.fragment.app.FragmentActivity
import ch.tus.ain.presentation.MainActivity
import ch.tus.ain.presentation.singleflippering.SingleFlipperingActivity
import ch.tus.ain.presentation.widgets.ObjectDetailsAlarmView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkInfo

/** Jobs 10-19, 27, 38, 39: home, objects, alarms, flippering, instructions, FAQ, as anna. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ObjectsJobsTest {
    @get:Rule
    val host = AppHost()
    private val backend = BackendClient(host)

    /**
     * Typed findViewById shorthand; the view type is fixed at each call site.
     */
    private fun <T : View> MainActivity.view(id: Int): T = findViewById(id)

    /**
     * By default launches and logs in a fresh main screen; passing one reuses it, for example
     * after pastFlippering.
     */
    private fun objectList(main: MainActivity = host.launch().also { host.login(it) }): MainActivity {
        host.tap(main.view(R.id.layout_objectList))
        return main
    }

    @Test
    fun homeShowsTheServersAlarmCountOpensFlipperingAndLeadsToTheObjects() {
        val main = host.launch()
        host.login(main)
        assertEquals(R.id.HomeFragment, host.nav(main).currentDestination!!.id)
        val count = main.view<TextView>(R.id.alarm_count_label)
        // The count loads after Home shows, so the test waits for the server's single alarm.
        host.waitFor("the alarm count") { count.text.toString() == "1" }
        // anna's objects have one signal flippering fast (1011): the single flippering screen opens
        started(host, main, SingleFlipperingActivity::class.java)
        host.tap(main.view(R.id.layout_objectList))
        assertEquals(R.id.ObjectListFragment, host.nav(main).currentDestination!!.id)
    }

    @Test
    fun objectListPagesSearchesShowsTheTotalClearsTheBadgeAndOpensDetails() {
        // Adds 24 copies of the first object with ids 200 to 223 and no signals, making 27
        // objects: one full page of 20 and a second of 7.
        host.seed { // 24 more objects for anna: 27, two pages of 20
            val objects = getAsJsonArray("objects")
            repeat(24) { i -> objects.add(objects[0].deepCopy().asJsonObject.apply { addProperty("id", 200 + i); add("signals", JsonArray()) }) }
        }
        val main = objectList()
        val total = main.view<TextView>(R.id.tv_total_objects)
        val list = main.view<RecyclerView>(R.id.recyclerview)
        host.waitFor("the first page") { list.adapter!!.itemCount == 20 }
        assertEquals("27 " + main.getString(R.string.OBJECTS), total.text.toString())
        // Opening the list must have reset the server's badge to 0.
        assertEquals(0, backend.get("/users/1/badge").asJsonObject["badge"].asInt)
        // Scrolling far past the first page's end asks for the second page.
        list.scrollBy(0, 10_000)
        host.waitFor("the second page") { list.adapter!!.itemCount == 27 }
        // Row 26 is the last one, and once it is in view the list cannot scroll further, so no
        // third page exists.
        row(host, list, 26)
        assertFalse(list.canScrollVertically(1))
        // A pull refresh reloads from the start, dropping the second page.
        pull(main.view(R.id.swipeRefreshLayout), list)
        host.waitFor("the first page again") { list.adapter!!.itemCount == 20 }
        main.view<EditText>(R.id.edit_text_search).setText("Schulweg")
        host.tap(main.view(R.id.search_icon))
        host.waitFor("the search") { list.adapter!!.itemCount == 1 }
        // The total switches to the singular string when the search finds one object.
        assertEquals("1 " + main.getString(R.string.OBJECT), total.text.toString())
        host.tap(row(host, list, 0).findViewById(R.id.root_view))
        assertEquals(R.id.objectDetailsFragment, host.nav(main).currentDestination!!.id)
    }

    /** A finger pulling the list down from its top; the spinner's animation ends as a drawn frame would end it. */
    private fun pull(refresh: SwipeRefreshLayout, list: RecyclerView) {
        // Bringing row 0 into view puts the list at its top, since SwipeRefreshLayout only takes a
        // pull when its child cannot scroll up.
        row(host, list, 0)
        val start = SystemClock.uptimeMillis()
        // All events share the down time of the gesture's start, as one gesture's events do.
        fun touch(action: Int, y: Float) = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, 100f, y, 0).also { refresh.dispatchTouchEvent(it) }
        touch(MotionEvent.ACTION_DOWN, 50f)
        (1..20).forEach { touch(MotionEvent.ACTION_MOVE, 50f + it * 30) }
        touch(MotionEvent.ACTION_UP, 650f)
        // mCircleView is SwipeRefreshLayout's private spinner view; reading it by reflection ties
        // this helper to that field name.
        val spinner = SwipeRefreshLayout::class.java.getDeclaredField("mCircleView").apply { isAccessible = true }.get(refresh)
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
    }

    /**
     * Opens the details of the given row among the three seeded objects; the default argument goes
     * through objectList, and passing a main reuses it.
     */
    private fun objectDetails(row: Int, main: MainActivity = objectList()): MainActivity {
        val list = main.view<RecyclerView>(R.id.recyclerview)
        host.waitFor("the objects") { list.adapter!!.itemCount == 3 }
        host.tap(row(host, list, row).findViewById(R.id.root_view))
        // The elvis binds tighter than the comparison, so this is (childCount or 0) > 1: true once
        // the alarm and at least one more item are shown.
        host.waitFor("the details") { main.findViewById<ViewGroup>(R.id.ll_alarms_and_signals)?.childCount ?: 0 > 1 }
        return main
    }

    @Test
    fun objectDetailsShowAlarmAndSignalsAcknowledgeAndRequestAnIntervention() {
        val main = objectDetails(0)
        val items = main.view<ViewGroup>(R.id.ll_alarms_and_signals)
        val alarm = items.getChildAt(0) as ObjectDetailsAlarmView
        assertEquals("Primärverbindung IP", alarm.findViewById<TextView>(R.id.tv_alarm_label).text.toString())
        // Eight children: the alarm view, the protocol button, then the six signals.
        assertEquals(1 + 1 + 6, items.childCount) // the alarm, the protocol button, six signals
        val confirm = alarm.findViewById<TextView>(R.id.btn_confirmation_channel)
        host.tap(confirm)
        // The button text switching to the confirmed string marks the acknowledgement as done; the
        // server must then report acknowledged.
        host.waitFor("the acknowledgement") { confirm.text.toString() == main.getString(R.string.CONFIRMED) }
        assertTrue(backend.get("/hub/objects/100?embed=alarms").asJsonObject["acknowledged"].asBoolean)
        host.tap(alarm.findViewById(R.id.btn_intervention_police_car))
        // The intervention needs a second step: the OK of the confirmation dialog.
        host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok))
        host.waitFor("the intervention") {
            backend.get("/hub/objects/100?embed=alarms").asJsonObject["alarmObFlagIntervention"].asBoolean
        }
    }

    private fun itemWith(main: MainActivity, label: String): View = itemWithOrNull(main, label)!!

    /**
     * Signal rows carry signal_label and alarm views tv_alarm_label, so both kinds are matched by
     * their shown label; gives null when no item matches.
     */
    private fun itemWithOrNull(main: MainActivity, label: String): View? =
        main.view<ViewGroup>(R.id.ll_alarms_and_signals).children.firstOrNull { v ->
            (v.findViewById<TextView>(R.id.signal_label) ?: v.findViewById(R.id.tv_alarm_label))?.text?.toString() == label
        }

    /**
     * Reads the signal's flipperingState from the server; first throws if the signal id is absent.
     */
    private fun flippering(signalId: Int) =
        backend.get("/app/signals").asJsonArray.first { it.asJsonObject["signalId"].asInt == signalId }.asJsonObject["flipperingState"].asInt

    @Test
    fun overviewShowsTheObjectAndARecipientOpensTheBasicProfile() {
        val main = objectDetails(0)
        host.tap(main.view(R.id.tv_details))
        val overview = started(host, main, ObjectDetailsOverviewActivity::class.java)
        assertEquals("Seefeldstrasse 12, 8008 Zürich", overview.findViewById<TextView>(R.id.tv_address).text.toString())
        val users = overview.findViewById<RecyclerView>(R.id.recyclerview)
        // Three recipients are listed; row 1 opens the basic profile.
        assertEquals(3, users.adapter!!.itemCount)
        host.tap(row(host, users, 1).findViewById(R.id.ll_root_view))
        val profile = started(host, overview, BasicUserProfileActivity::class.java)
        assertTrue(profile.findViewById<RecyclerView>(R.id.rvProfiles).adapter!!.itemCount > 0)
        assertFalse(profile.findViewById<View>(R.id.tvEdit).isEnabled) // anna is no admin
    }

    @Test
    fun signalInfoListsTheSignalsUsersAndOneOpensTheBasicProfile() {
        val main = objectDetails(0)
        // The info button on the signal row opens the signal info screen.
        host.tap(itemWith(main, "Netzausfall").findViewById(R.id.tv_info))
        val info = started(host, main, SignalInfoActivity::class.java)
        val users = info.findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals(3, users.adapter!!.itemCount)
        assertEquals("Anna Muster", row(host, users, 0).findViewById<TextView>(R.id.tv_user_name).text.toString())
        host.tap(row(host, users, 0).findViewById(R.id.ll_root_view))
        started(host, info, BasicUserProfileActivity::class.java)
    }

    /** A silent alarm on object 103 (raised by its panel), its instruction opened from the details. */
    private fun instruction(): Activity {
        // The alarm on signal 1301 is raised before the details open, so the object in row 2 shows
        // the alarm with its instruction button.
        backend.event("""{"type":"alarm","signalId":1301}""")
        val main = objectDetails(2)
        host.tap(itemWith(main, "Überfallmeldung").findViewById(R.id.btn_instruction_quiet_tips))
        return started(host, main, InstructionActivity::class.java)
    }

    @Test
    fun instructionShowsTheTextAndStopsTheAlarm() {
        val instruction = instruction()
        assertEquals("Ruhe bewahren.", instruction.findViewById<TextView>(R.id.tv_instruction_content).text.toString())
        // The progress dialog must be checked inside the block: once the lock is released the stop
        // call completes and the dialog goes.
        synchronized(host.stubs.backend) { // the stand-in holds the stop call: meanwhile the progress dialog shows (job 39)
            host.tap(instruction.findViewById(R.id.btn_reset_quiet))
            assertTrue((instruction as FragmentActivity).supportFragmentManager.findFragmentByTag("DialogProgress") is DialogProgress)
        }
        host.waitFor("the stop") { instruction.isFinishing }
        // The server must mark the object's first alarm as stopped.
        assertTrue(backend.get("/hub/objects/103?embed=alarms").asJsonObject["alarms"].asJsonArray[0].asJsonObject["stopped"].asBoolean)
    }

    @Test
    fun contactConstructorShowsTheInstallerAndDialsHim() {
        val instruction = instruction()
        host.tap(instruction.findViewById(R.id.btn_contact_constructor))
        val contact = started(host, instruction, ContactConstructorActivity::class.java)
        assertEquals("Sicherheit Berger GmbH", contact.findViewById<TextView>(R.id.tv_name).text.toString())
        // The phone permission is granted before the tap, so tapping the number starts a dial
        // intent.
        shadowOf(contact.application).grantPermissions(Manifest.permission.CALL_PHONE)
        host.tap(contact.findViewById(R.id.tv_phone))
        val dial = shadowOf(contact).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+41313334455", dial.data.toString())
    }

    @Test
    fun faqShowsTheEntriesInTheAppsLanguageAndExpands() {
        val instruction = instruction()
        host.tap(instruction.findViewById(R.id.btn_FAQ))
        val faq = started(host, instruction, FAQActivity::class.java)
        val first = faq.findViewById<ViewGroup>(R.id.ll_FAQ).getChildAt(0)
        // The question must match the German text of the first FAQ entry, the language this test
        // runs in.
        assertEquals(FAQModel().parseJson()[0].text.de, first.findViewById<TextView>(R.id.tv_question).text.toString())
        val answer = first.findViewById<View>(R.id.tv_answer)
        assertFalse(answer.isShown)
        host.tap(first.findViewById(R.id.card_view))
        // Each tap on the card toggles the answer: shown, then hidden again.
        assertTrue(answer.isShown)
        host.tap(first.findViewById(R.id.card_view))
        assertFalse(answer.isShown)
    }

    @Test
    fun singleFlipperingSuppressesAndCancelsTheSuppression() {
        val main = objectDetails(1)
        host.tap(itemWith(main, "Einbruchmeldeanlage").findViewById(R.id.image_flippering))
        host.tap(started(host, main, SingleFlipperingActivity::class.java).findViewById(R.id.btn_yes))
        // The test waits for the state the server holds after a suppression, and after the second
        // pass for the state it holds after a cancellation.
        host.waitFor("the suppression") { flippering(1111) == 4 }
        // Going back and idling returns to the list, so objectDetails can open the same row again
        // on the same main screen.
        main.onBackPressedDispatcher.onBackPressed()
        host.idle()
        objectDetails(1, main)
        host.tap(itemWith(main, "Einbruchmeldeanlage").findViewById(R.id.image_flippering))
        host.tap(started(host, main, SingleFlipperingActivity::class.java).findViewById(R.id.btn_yes))
        host.waitFor("the cancellation") { flippering(1111) == 3 }
    }

    @Test
    fun multipleFlipperingAfterLoginSuppressesTheSelectedSignalsOnly() {
        val main = host.launch()
        host.login(main)
        // The fast signal's screen only offers OK; only after it does the multiple screen for the
        // two slow signals open.
        val single = started(host, main, SingleFlipperingActivity::class.java) // the fast one may not be suppressed: OK only
        host.tap(single.findViewById(R.id.btn_ok))
        val multiple = started(host, single, MultipleFlipperingActivity::class.java) // then the two slow ones
        val items = multiple.findViewById<ViewGroup>(R.id.ll_flippering_list)
        assertEquals(2, items.childCount)
        val yes = multiple.findViewById<View>(R.id.btn_yes)
        // The yes button stays disabled until at least one signal is checked.
        assertFalse(yes.isEnabled) // nothing selected is refused
        // Only the first entry is checked, so only 1111 changes and 1311 keeps its previous state.
        items.getChildAt(0).findViewById<CompoundButton>(R.id.cbx_suppress).isChecked = true
        host.tap(yes)
        host.waitFor("the suppression") { flippering(1111) == 4 }
        assertEquals(3, flippering(1311))
        host.waitFor("the flippering check to end") { multiple.isFinishing } // the app may read the answer after the server changed
    }

    @Test
    fun withoutNetworkTheObjectListTellsSo() {
        val main = objectList()
        val connectivity = main.getSystemService(ConnectivityManager::class.java)
        // A disconnected Wi-Fi active network makes the next search find no connection.
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        main.view<EditText>(R.id.edit_text_search).setText("Lager")
        host.tap(main.view(R.id.search_icon))
        host.waitFor("the no-internet dialog") { main.supportFragmentManager.fragments.any { it is NoInternetDialog } }
    }

    @Test
    fun aFailedInterventionShowsItsDialogWhoseNumberDials() {
        val main = objectDetails(0)
        shadowOf(main.application).grantPermissions(Manifest.permission.CALL_PHONE)
        backend.event("""{"type":"interventionFailed","alarmId":5003}""")
        host.waitFor("the failed intervention") { main.supportFragmentManager.findFragmentByTag("InterventionFailedDialog") != null }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_message_html)
        (message.text as Spanned).getSpans(0, message.text.length, ClickableSpan::class.java).single().onClick(message)
        host.idle()
        assertEquals("tel:+41441234567", shadowOf(main).nextStartedActivity.data.toString())
    }

    @Test
    fun objectDetailsShowTheRunningRevisionInTheBanner() {
        // The revision starts before the details open, so the banner must appear when they load.
        backend.event("""{"type":"revisionStart","objectId":100,"title":"Wartung","text":"Die Anlage wird gewartet."}""")
        val main = objectDetails(0)
        val banner = main.view<View>(R.id.revision_layout)
        host.waitFor("the revision banner") { banner.isShown }
        assertEquals("Die Anlage wird gewartet.", banner.findViewById<TextView>(R.id.tv_banner_message).text.toString())
    }

    @Test
    fun aNewAlarmOnTheObjectShowsItsNoticeOnTopOfTheDetails() {
        // Media info for the siren, which the new alarm plays.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) } // the siren
        val main = objectDetails(0)
        backend.event("""{"type":"alarm","signalId":1004}""")
        // The notice is added on top of the details, in the main screen's linearLayoutOnTop rather
        // than in the details list.
        host.waitFor("the notice") { main.linearLayoutOnTop.children.any { it is AlertNoticeView } }
        // The Netzausfall entry must turn from a signal row into an alarm view.
        host.waitFor("the new alarm") { itemWithOrNull(main, "Netzausfall") is ObjectDetailsAlarmView }
    }

    /** Job 38: an intervention whose service has no phone number tells so when its phone button is tapped. */
    @Test
    fun anInterventionWithoutPhoneNumberSaysSoInAnOkMessage() {
        // Raises the alarm on the object in row 2, whose police service has no phone number.
        backend.event("""{"type":"alarm","signalId":1301}""") // Praxis Altstadt: the police, with no number on file
        val main = objectDetails(2)
        host.tap(itemWith(main, "Überfallmeldung").findViewById(R.id.btn_intervention_police_car))
        host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok))
        // The phone button appears only after the intervention is requested, so the test waits for
        // it to become visible.
        host.waitFor("the intervention") { itemWithOrNull(main, "Überfallmeldung")?.findViewById<View>(R.id.btn_intervention_phone)?.visibility == View.VISIBLE }
        host.tap(itemWith(main, "Überfallmeldung").findViewById(R.id.btn_intervention_phone))
        val message = dialogView<TextView>(host, main, R.id.tv_message_string)
        assertEquals(main.getString(R.string.INTERVENTION_NO_TELEPHONE_NUMBER_CONFIGURED), message.text.toString())
        host.tap(dialogView(host, main, R.id.btn_ok))
        // After OK the message dialog is gone, so its text view is no longer found.
        assertEquals(null, dialogViewOrNull<TextView>(main, R.id.tv_message_string))
    }

    /** Job 39: without the microphone permission the conference button explains why and leads to the app's settings. */
    @Test
    fun theConferenceButtonWithoutMicrophoneAsksForThePermissionInTheSettings() {
        // The flippering screen that follows login is passed first; the list and then row 0's
        // details open on that same main screen.
        val main = objectDetails(0, objectList(host.launch().also { host.login(it); pastFlippering(host, it) }))
        // The microphone permission is denied before the tap, so the conference button shows the
        // rationale instead of calling.
        shadowOf(main.application).denyPermissions(Manifest.permission.RECORD_AUDIO)
        host.tap(itemWith(main, "Primärverbindung IP").findViewById(R.id.image_view_conference_call))
        assertEquals(main.getString(R.string.DIALOG_MESSAGE_RATIONALE_MICROPHONE_PERMISSION), alert(host, main))
        // The dialog's right button opens the app's details page in the system settings.
        host.tap(dialogView(host, main, R.id.right_btn))
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivity.action)
    }
}
