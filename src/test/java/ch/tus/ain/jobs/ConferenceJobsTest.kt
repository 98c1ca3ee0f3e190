/*
 * Tests an incoming conference call end to end under Robolectric. A conference is started on the
 * backend through BackendClient, a "twilio.voice.call" push is delivered, and the app must show
 * IncomingCallActivity. Each test then drives one outcome (accept into ConferenceCallActivity,
 * reject, cancellation before the answer, or a reject from the notification while the app is in
 * the background) and checks the screens and the ring. The ring is read from
 * ConferenceSoundManager's static mediaPlayer field, which is non-null while ringing and null once
 * stopped. Every test launches and logs in through the AppHost rule before the call arrives.
 */
package ch.tus.ain.jobs

import android.Manifest
import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import ch.tus.ain.AppHost
import ch.tus.ain.R
import ch.tus.ain.presentation.conferencecall.ConferenceCallActivity
import ch.tus.ain.presentation.conferencecall.ConferenceSoundManager
import ch.tus.ain.presentation.conferencecall.incomingcall.IncomingCallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** Job 33: an incoming conference call, rung by the Twilio push the backend stand-in makes, through FCMService. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConferenceJobsTest {
    @get:Rule
    val host = AppHost()
    /**
     * Built from host, so it must stay declared after it, because property initializers run in
     * order.
     */
    private val backend = BackendClient(host)

    @Before
    fun start() {
        // Gives every media source a 1000 ms duration and no preparation delay, so the ring sound
        // can be prepared and played in the Robolectric MediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) } // the ring
    }

    /** Bruno starts a conference on the alarm of signal 1002 with Anna, and her device gets its push. */
    private fun brunoCallsAnna() {
        // Invites user 1 on the default signal 1002; the push that follows makes the device ring.
        backend.brunoStartsAConference(1)
        deliverBackendPush(host, "twilio.voice.call")
    }

    /** Anna is logged in when Bruno calls. */
    private fun ringing(): IncomingCallActivity {
        val main = host.launch()
        host.login(main)
        brunoCallsAnna()
        return started(host, main, IncomingCallActivity::class.java)
    }

    /**
     * Reads the private static field by reflection (hence get(null)): non-null while the ring
     * plays, null after it is stopped.
     */
    private val ring get() = ConferenceSoundManager::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(null)

    @Test
    fun incomingCallRingsAcceptOpensTheCallScreenAndTheConferenceEndClosesIt() {
        // Microphone permission is granted before the call is answered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val incoming = ringing()
        assertEquals("Primärverbindung IP", incoming.findViewById<TextView>(R.id.tv_title).text.toString())
        host.tap(incoming.findViewById(R.id.btn_accept))
        val screen = started(host, incoming, ConferenceCallActivity::class.java)
        assertTrue(incoming.isFinishing)
        // The keypad frame becoming visible is taken as the call being up, so the end event below
        // hits a running call.
        host.waitFor("the call") { screen.findViewById<View>(R.id.keypad_frame_layout).visibility == View.VISIBLE }
        // Same signal as the call just answered.
        backend.event("""{"type":"conferenceEnd","signalId":1002}""")
        host.waitFor("the call screen to close") { screen.isFinishing }
    }

    /** Back on Home during the call, the end of another conference she was asked to leaves her call running. */
    @Test
    fun theEndOfAnotherConferenceLeavesTheCallRunning() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val incoming = ringing()
        host.tap(incoming.findViewById(R.id.btn_accept))
        val screen = started(host, incoming, ConferenceCallActivity::class.java)
        host.waitFor("the call") { screen.findViewById<View>(R.id.keypad_frame_layout).visibility == View.VISIBLE }
        // Collapsing the call screen returns to Home; the pause and resume cycle makes the main
        // screen resume with the call still running.
        host.tap(screen.findViewById(R.id.image_collapse))
        host.mainScreen.pause().resume()
        val main = host.mainScreen.get()
        val fab = main.findViewById<View>(R.id.fab_conference)
        assertEquals(View.VISIBLE, fab.visibility)
        // A second alarm on signal 1003, a conference on it that also invites user 1, then its
        // end. The end concerns only 1003, so the call on 1002 must stay.
        backend.event("""{"type":"alarm","signalId":1003}""")
        backend.brunoStartsAConference(1, signalId = 1003)
        backend.event("""{"type":"conferenceEnd","signalId":1003}""")
        backend.event("""{"type":"mfd","status":1}""") // a later message: once it shows, the end message has come
        host.waitFor("the MFD banner") { main.findViewById<View>(R.id.app_banner_layout).visibility == View.VISIBLE }
        // Extra idle time lets any delayed reaction to the 1003 end run before the fab is checked
        // again.
        host.idle(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, fab.visibility)
    }

    @Test
    fun rejectingTheCallStopsTheRingAndClosesTheScreen() {
        val incoming = ringing()
        // Ringing is checked first, so the null afterwards shows that reject stopped it.
        assertNotNull(ring)
        host.tap(incoming.findViewById(R.id.btn_reject))
        assertNull(ring)
        assertTrue(incoming.isFinishing)
    }

    @Test
    fun aConferenceEndedBeforeTheAnswerClosesTheIncomingCallScreen() {
        val incoming = ringing()
        // The conference end and the cancel push are both sent, as the backend and the push
        // service would both report the cancellation.
        backend.event("""{"type":"conferenceEnd","signalId":1002}""")
        deliverBackendPush(host, "twilio.voice.cancel")
        host.waitFor("the cancelled call to close its screen") { incoming.isFinishing }
    }

    @Test
    fun inTheBackgroundTheCallIsANotificationWhoseRejectCancelsItAndStopsTheRing() {
        // Needed so the call can appear as a notification while the app is in the background.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = host.launch()
        host.login(main)
        host.mainScreen.pause().stop() // home pressed
        // Lets the app settle in the background before the call arrives, so it answers with a
        // notification rather than a screen.
        host.idle(Duration.ofSeconds(1))
        brunoCallsAnna()
        val notifications = shadowOf(main.getSystemService(NotificationManager::class.java))
        host.waitFor("the call notification") { notifications.allNotifications.isNotEmpty() }
        assertNotNull(ring)
        // single() also checks that the call posted exactly one notification.
        notifications.allNotifications.single().actions[1].actionIntent.send() // reject
        host.waitFor("the notification to go") { notifications.allNotifications.isEmpty() }
        assertNull(ring)
    }
}
