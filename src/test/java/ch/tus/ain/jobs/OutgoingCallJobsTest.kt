/*
 * End-to-end Robolectric tests of conference calls, driven through an AppHost rule and a
 * BackendClient. The logged-in user taps the conference button on an alarm of object 100 and
 * either picks members or joins a running conference. The server then calls back through a
 * delivered push that opens the incoming screen or the call screen. Two helpers carry the shared
 * steps: conferenceButtonTapped brings the app to that button, and ring turns the call push into
 * the started screen. Each test then reads the call screen's views and checks the backend's
 * conference record through its participants query. Events injected with event() mark members
 * online or end a session, and waitFor guards every step whose result arrives asynchronously.
 */
package ch.tus.ain.jobs

import android.Manifest
import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.tus.ain.AppHost
import ch.tus.ain.HomeNavGraphDirections
import ch.tus.ain.R
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.domain.SessionTimer
import ch.tus.ain.presentation.MainActivity
import ch.tus.ain.presentation.conferencecall.ConferenceCallActivity
import ch.tus.ain.presentation.conferencecall.incomingcall.IncomingCallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** Jobs 31-32: a conference call started from the object details, and the call screen, as anna. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OutgoingCallJobsTest {
    /**
     * AppHost as a JUnit rule, so its setup and teardown wrap every test.
     */
    @get:Rule
    val host = AppHost()
    /**
     * Shares the host, and each test uses it to inject events and query the conference state.
     */
    private val backend = BackendClient(host)

    /** Delivers the Twilio call push the backend sent to this device, as Play services does; returns the screen it opens. */
    private fun ring(from: Activity, screen: Class<out Activity>): Activity {
        // The push has to be delivered before started looks for the screen it opens.
        deliverBackendPush(host, "twilio.voice.call")
        return started(host, from, screen)
    }

    /** Anna, logged in with the microphone allowed, taps the conference button of object 100's alarm (signal 1002). */
    private fun conferenceButtonTapped(): MainActivity {
        val main = host.launch()
        // Granted up front because the call needs to record audio.
        shadowOf(main.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        host.login(main)
        // Home loads her profile (which allows the conference button) once she has answered the flippering screens
        pastFlippering(host, main)
        host.waitFor("anna's profile") { UserPreferencesRepository.getUserInfo() != null }
        // Opens the details of object 100 with no second argument.
        host.nav(main).navigate(HomeNavGraphDirections.actionGlobalToObjectDetailsFragment(100, null))
        // A missing list counts as 0 rows, so the wait lasts until the view exists and holds at
        // least two rows.
        host.waitFor("the details") { main.findViewById<ViewGroup>(R.id.ll_alarms_and_signals)?.childCount ?: 0 > 1 }
        val alarm = main.findViewById<ViewGroup>(R.id.ll_alarms_and_signals).getChildAt(0) // Primärverbindung IP, signal 1002
        host.tap(alarm.findViewById(R.id.image_view_conference_call))
        return main
    }

    @Test
    fun conferenceButtonPicksMembersTheServerCallsBackAndTheCallScreenShowsTheConference() {
        val main = conferenceButtonTapped()
        // Chooses to pick members one by one, which shows a list of users in the dialog.
        host.tap(dialogView(host, main, R.id.item_select_NRs))
        // Row 0 is the first user offered, and the name check pins which member gets picked.
        val bruno = row(host, dialogView(host, main, R.id.recyclerview), 0)
        assertEquals("Bruno Keller", bruno.findViewById<TextView>(R.id.user_name_text_view).text.toString())
        host.tap(bruno)
        // Confirming the selection makes the server call back, which ring then receives.
        host.tap(dialogView(host, main, R.id.btn_call))

        val call = ring(main, ConferenceCallActivity::class.java)
        val count = call.findViewById<TextView>(R.id.tv_number_of_members_value)
        // The count fills in asynchronously, and 2 means the caller plus the one picked member.
        host.waitFor("the members") { count.text.toString() == "2" }
        assertEquals("Primärverbindung IP", call.findViewById<TextView>(R.id.tv_signal_value).text.toString())
        // The participants query on signal 1002 shows the server side of the same conference.
        val conference = backend.get("/hub/conference/1002?participantsOnly=1").asJsonObject
        assertEquals(2, conference["status"].asInt)
        // Both members, ids 1 and 2, in that order.
        assertEquals(listOf(1, 2), conference["users"].asJsonArray.map { it.asJsonObject["id"].asInt })
    }

    /** Job 31's other branch: with a conference running on the alarm and two members on it, the button joins her to it. */
    @Test
    fun conferenceButtonJoinsARunningConference() {
        // A conference is set up on signal 1002 with user 3, and user 3 is reported online, so the
        // button finds one already running.
        backend.brunoStartsAConference(3)
        backend.event("""{"type":"participant","signalId":1002,"userId":3,"online":true}""")
        val main = conferenceButtonTapped()
        // Selects all members. Because a conference is running, this joins it.
        host.tap(dialogView(host, main, R.id.item_select_all_NRs))

        val call = ring(main, ConferenceCallActivity::class.java)
        // Three members: the two already in the conference plus the logged-in user.
        host.waitFor("the members") { call.findViewById<TextView>(R.id.tv_number_of_members_value).text.toString() == "3" }
        val users = backend.get("/hub/conference/1002?participantsOnly=1").asJsonObject["users"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf(1, 2, 3), users.map { it["id"].asInt })
        assertTrue(users.single { it["id"].asInt == 3 }["online"].asBoolean) // joined, not started anew
    }

    @Test
    fun callScreenTakesTheKeypadDigitSpeakerInvitesAnOfflineMemberAndEndsTheCall() {
        // Starts from a plain login, since here the call comes in rather than going out.
        val main = loggedIn(host)
        shadowOf(main.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // bruno starts a conference with anna on his phone; the server calls her
        backend.brunoStartsAConference(1)
        // The push opens the incoming screen first, and accepting it starts the call screen from
        // there.
        val incoming = ring(main, IncomingCallActivity::class.java)
        host.tap(incoming.findViewById(R.id.btn_accept))
        val call = started(host, incoming, ConferenceCallActivity::class.java)
        val keypad = call.findViewById<View>(R.id.keypad_frame_layout)
        // The keypad's visibility marks the connected call, and the steps below need it shown.
        host.waitFor("the connected call's keypad") { keypad.visibility == View.VISIBLE }
        val invite = call.findViewById<ImageView>(R.id.btn_invite)
        val inviteWord = call.findViewById<View>(R.id.tv_invite)
        assertEquals(View.GONE, invite.visibility) // before the 1: no invite button, and its word takes no room
        assertEquals(0, inviteWord.width)
        host.tap(call.findViewById(R.id.tv_key_1)) // "press 1 to join": the telephony side then joins her
        assertEquals(View.GONE, keypad.visibility)
        assertEquals(View.VISIBLE, invite.visibility)
        // Lets layout run so the invite word, now shown, gets a measured width.
        host.idle(Duration.ofMillis(100))
        assertTrue(inviteWord.width > 0)
        // ending and inviting differ in colour as well as in word
        val endColour = (call.findViewById<ImageView>(R.id.btn_end_call).drawable as GradientDrawable).color
        assertNotEquals(endColour, (invite.drawable as GradientDrawable).color)
        // Marks user 1 online on signal 1002, and the member list's second row should then show
        // status OK.
        backend.event("""{"type":"participant","signalId":1002,"userId":1,"online":true}""")
        val members = call.findViewById<RecyclerView>(R.id.rv_members_conference)
        host.waitFor("anna joined") { row(host, members, 1).findViewById<View>(R.id.image_status).contentDescription == "OK" }
        val speaker = call.findViewById<View>(R.id.image_speakerphone)
        host.tap(speaker)
        // The speaker toggle reports its state through isSelected.
        assertTrue(speaker.isSelected)

        host.tap(call.findViewById(R.id.btn_invite))
        // The invite dialog offers its own user list, and its first row, checked by name, is the
        // member being invited.
        val claire = row(host, dialogView(host, call, R.id.recyclerview), 0)
        assertEquals("Claire Favre", claire.findViewById<TextView>(R.id.user_name_text_view).text.toString())
        host.tap(claire)
        host.tap(dialogView(host, call, R.id.btn_call))
        // The invitation is confirmed by the server's record growing to three users.
        host.waitFor("the invitation") { backend.get("/hub/conference/1002?participantsOnly=1").asJsonObject["users"].asJsonArray.size() == 3 }

        host.tap(call.findViewById(R.id.btn_end_call))
        // Ending the call finishes the screen, after which the main activity no longer reports a
        // conference.
        host.waitFor("the screen to close") { call.isFinishing }
        assertFalse(main.isOnAConferenceCall())
    }

    @Test
    fun loggedOutTheCallScreenRegistersPubNubFromTheSavedDataAndLogsInAgainForTheMembers() {
        val main = loggedIn(host)
        shadowOf(main.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Forces the session timeout, which the app answers by returning to login.
        SessionTimer.timeout() // her session runs out: the app logs her out
        host.waitFor("the login screen") { host.nav(main).currentDestination?.id == R.id.LoginFragment }
        backend.brunoStartsAConference(1)
        backend.event("""{"type":"sessionEnd","userId":1}""") // on the server too
        // The call arrives and can be accepted although the app holds no session.
        val incoming = ring(main, IncomingCallActivity::class.java)
        host.tap(incoming.findViewById(R.id.btn_accept))
        val call = started(host, incoming, ConferenceCallActivity::class.java)
        val count = call.findViewById<TextView>(R.id.tv_number_of_members_value)
        // Two members are expected to load even though the app was logged out before the call.
        host.waitFor("the members") { count.text.toString() == "2" }
        backend.event("""{"type":"participant","signalId":1002,"userId":1,"online":true}""")
        val members = call.findViewById<RecyclerView>(R.id.rv_members_conference)
        host.waitFor("anna joined, told through PubNub") { row(host, members, 1).findViewById<View>(R.id.image_status).contentDescription == "OK" }
        assertEquals(1, UserPreferencesRepository.userSession!!.userId) // logged in again with her saved e-mail and password
    }
}
