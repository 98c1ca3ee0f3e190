/*
 * Covers logging in and logging out. A successful login must store a session whose device token is
 * the Firebase token, subscribe PubNub to channels naming the user, register that token for push,
 * and send the device language to the server. Logging out clears the session, but with remember-me
 * checked the e-mail and password come back on the login screen. Failures are a login button kept
 * disabled for a malformed address, the server's error for a wrong password, and a return to login
 * once the session times out.
 */
package ch.tus.ain.jobs

import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import ch.tus.ain.AppHost
import ch.tus.ain.R
import ch.tus.ain.data.repository.UserPreferencesRepository
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** Jobs 2 and 30: log in (in the device's language), and log out (home tile, session timeout; the sidebar's: SidebarJobsTest) back to the login screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginJobsTest {
    @get:Rule
    val host = AppHost()
    private val backend = BackendClient(host)

    /**
     * The "it" qualifier runs this test in an Italian device locale; the server's stored lang must
     * then be "it".
     */
    @Test
    @Config(qualifiers = "it")
    fun logInStoresTheSessionStartsPubNubAndGoesHomeAndLogOutClearsItButRemembersTheUser() {
        val main = host.launch()
        // Marked pressed and then clicked, as a finger's tap would leave it; remember-me is what
        // makes the log-out below refill both fields.
        main.findViewById<CheckBox>(R.id.cb_remember_me).apply { isPressed = true; performClick() }
        host.login(main)
        assertEquals(R.id.HomeFragment, host.nav(main).currentDestination!!.id)
        val session = UserPreferencesRepository.getUserSession()!!
        assertEquals(1, session.userId)
        assertEquals(FirebaseMessaging.getInstance().token.result, session.deviceToken)
        // The user's id is 1, so a subscriber whose channels contain "1" shows PubNub is listening
        // for this user.
        host.waitFor("PubNub subscription") { host.stubs.pubnub.subscribers.values.any { p -> p.channels.any { "1" in it } } }
        // The push registration is keyed by the same device token that the session stores.
        host.waitFor("push registration") { host.stubs.pubnub.pushChannels.containsKey(session.deviceToken) }
        assertEquals("it", backend.me()["lang"].asString)

        loggedOut(host, main)
        // Log-out removes the stored session entirely rather than blanking its fields.
        assertNull(UserPreferencesRepository.getUserSession())
        // The password is refilled asynchronously, hence the wait and the null-safe lookup while
        // the login screen builds.
        host.waitFor("the remembered log-in") { main.findViewById<EditText>(R.id.text_input_password)?.text.toString() == "Anna-1234" }
        assertEquals("anna.muster@example.com", main.findViewById<EditText>(R.id.text_input_email).text.toString())
    }

    @Test
    fun wrongPasswordShowsTheServersErrorAndAMalformedEmailIsRefused() {
        val main = host.launch()
        // An address with no top-level part must keep the login button disabled even with a valid
        // password.
        main.findViewById<EditText>(R.id.text_input_email).setText("anna.muster@example")
        main.findViewById<EditText>(R.id.text_input_password).setText("Anna-1234")
        // Idling lets the field watchers run before the button state is read.
        host.idle()
        assertFalse(main.findViewById<TextView>(R.id.btn_login).isEnabled)

        main.findViewById<EditText>(R.id.text_input_email).setText("anna.muster@example.com")
        main.findViewById<EditText>(R.id.text_input_password).setText("Wrong-1234")
        host.tap(main.findViewById(R.id.btn_login))
        // The wrong password gets the server's own error text, and no session is stored.
        assertEquals("E-mail or password is wrong", alert(host, main))
        assertNull(UserPreferencesRepository.getUserSession())
        assertEquals(R.id.LoginFragment, host.nav(main).currentDestination!!.id)
    }

    @Test
    fun sessionTimeoutLeadsBackToTheLoginScreen() {
        val main = host.launch()
        host.login(main)
        // Idles the clock 1801 seconds after login, which is past the session timeout this test
        // expects.
        host.idle(Duration.ofSeconds(1801))
        host.waitFor("the session timeout") { host.nav(main).currentDestination?.id == R.id.LoginFragment }
        assertNull(UserPreferencesRepository.getUserSession())
    }
}
