/*
 * Exercises realtime messages on the running app. BackendClient posts events or calls to the
 * host's backend stubs, these reach the app over PubNub, and each test waits for a visible effect.
 * The tests cover: the MFD banner appearing and hiding with status 1 and 0; a status set before
 * launch being fetched at start; a userDisabled message returning the app to the login screen; an
 * interventionFailed warning opening the object and being deleted on the server once shown; the
 * revision banner following revisionStart and revisionEnd; and an intervention ordered by another
 * user appearing on the alarm row.
 */
package ch.tus.ain.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ch.tus.ain.AppHost
import ch.tus.ain.HomeNavGraphDirections
import ch.tus.ain.R
import ch.tus.ain.Screen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Jobs 35-37: realtime messages through the PubNub stand-in, the banners, intervention warnings. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RealtimeJobsTest {
    @get:Rule
    val host = AppHost()
    /**
     * Created with the rule's host, so every test talks to the same backend stubs the app uses.
     */
    private val backend = BackendClient(host)

    @Test
    fun mfdBannerComesAndGoesWithTheServerStatusThroughPubNub() {
        val main = loggedIn(host)
        val banner = main.findViewById<View>(R.id.app_banner_layout)
        assertEquals(View.GONE, banner.visibility)
        // The banner text comes from the event's short field. The status 0 event below carries no
        // text and only hides the banner.
        backend.event("""{"type":"mfd","status":1,"short":"Reduced operation"}""")
        host.waitFor("the MFD banner") { banner.visibility == View.VISIBLE }
        assertEquals("Reduced operation", main.findViewById<View>(R.id.banner_view).findViewById<TextView>(R.id.tv_banner_message).text.toString())
        backend.event("""{"type":"mfd","status":0}""")
        host.waitFor("the banner to go") { banner.visibility == View.GONE }
    }

    /** Job 36's other source: a status the server had before the start is fetched from it (GET system/mfd). */
    @Test
    fun mfdBannerShowsTheStatusTheServerHadBeforeTheStart() {
        // The event is sent before launch, while no client is subscribed, so the banner can only
        // come from the status the app fetches once it starts.
        backend.event("""{"type":"mfd","status":1,"short":"Reduced operation"}""")
        val main = loggedIn(host)
        host.waitFor("the MFD banner") { main.findViewById<View>(R.id.app_banner_layout).visibility == View.VISIBLE }
    }

    @Test
    fun userDisabledMessageLogsOut() {
        val main = loggedIn(host)
        backend.event("""{"type":"userDisabled","userId":1}""")
        host.waitFor("the login screen") { host.nav(main).currentDestination?.id == R.id.LoginFragment }
    }

    @Test
    fun interventionWarningOpensTheObjectWithTheNoticeAndIsDeletedOnceSeen() {
        // Sent before launch. The warning is picked up after login and leads straight to the
        // object's details without any tap.
        backend.event("""{"type":"interventionFailed","alarmId":5003}""")
        val main = host.launch()
        host.login(main)
        host.waitFor("the object details") { host.nav(main).currentDestination?.id == R.id.objectDetailsFragment }
        // The warning counts as seen once the stubs' warnings list holds none for userId 1.
        host.waitFor("the warning to be deleted") { host.stubs.backend.warnings.none { it.get("userId").asInt == 1 } }
        // The dialog text is read through toString, so the comparison ignores any styling spans
        // and checks only the filled-in words.
        assertEquals("! The intervention for object 100, signal Primärverbindung IP could not be ordered from Securitas Zürich. Please call +41441234567. !",
            dialogView<TextView>(host, main, R.id.tv_message_html).text.toString())
    }

    @Test
    fun revisionBannerOfTheObjectFollowsRevisionStartAndEnd() {
        val main = loggedIn(host)
        // 101 is the same object id the revision events below carry.
        host.nav(main).navigate(HomeNavGraphDirections.actionGlobalToObjectDetailsFragment(101, null))
        val revision = main.findViewById<View>(R.id.revision_layout)
        // The revision event is sent only after the object's details are on screen, so the banner
        // must react to a live message and not to the initial load.
        host.waitFor("the details of the object") { "Einbruchmeldeanlage" in Screen.texts(main.window.decorView) }
        backend.event("""{"type":"revisionStart","objectId":101,"title":"Sprinkler test","text":"Alarms are suppressed."}""")
        host.waitFor("the revision banner") { revision.visibility == View.VISIBLE }
        assertEquals("Sprinkler test", main.findViewById<View>(R.id.revision_view).findViewById<TextView>(R.id.tv_banner_title).text.toString())
        backend.event("""{"type":"revisionEnd","objectId":101}""")
        host.waitFor("the revision banner to go") { revision.visibility == View.GONE }
    }

    @Test
    fun anInterventionRequestedByAnotherRecipientShowsOnTheObjectThroughPubNub() {
        val main = loggedIn(host)
        host.nav(main).navigate(HomeNavGraphDirections.actionGlobalToObjectDetailsFragment(100, null))
        // Looks up the first alarm row afresh on each poll, because the list may be rebuilt in
        // between. It returns null until the row exists.
        fun intervention() = main.findViewById<ViewGroup>(R.id.ll_alarms_and_signals)?.getChildAt(0)?.findViewById<View>(R.id.image_view_intervention)
        host.waitFor("the alarm") { intervention()?.visibility == View.GONE }
        // The request is made with a second user's session from backend.logIn, so the change can
        // reach this app only through the realtime path.
        backend.ok("POST", "/app/interventions/incidents", """{"alarmId":5003}""", backend.logIn("bruno.keller@example.com", "Bruno-1234"))
        host.waitFor("the intervention on the alarm") { intervention()?.visibility == View.VISIBLE }
    }
}
