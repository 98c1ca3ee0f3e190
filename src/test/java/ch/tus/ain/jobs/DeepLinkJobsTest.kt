/*
 * Opens the app through login, verification and confirmation deep links and checks what each one
 * causes on the server and on screen. Before most links, the backend client makes a real server
 * call that mails a token, such as a reset-password request, a token registration or an e-mail
 * channel request. It then reads that token from the last mail sent to the user and passes it to
 * host.open inside the link. The outcome shows as an alert text, a dialog, a navigation
 * destination, or a started WebViewActivity when no browser can take the link.
 */
package ch.tus.ain.jobs

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import ch.tus.ain.AppHost
import ch.tus.ain.R
import ch.tus.ain.Screen
import androidx.fragment.app.DialogFragment
import ch.tus.ain.presentation.MainActivity
import ch.tus.ain.presentation.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Jobs 3 and 9: the login deep links make their calls (the invitation of a new user: RegisterJobsTest); the e-mail channel is confirmed; the web view when no browser. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeepLinkJobsTest {
    @get:Rule
    val host = AppHost()
    private val backend = BackendClient(host)

    private val anna = "anna.muster@example.com"

    /**
     * The login screen is the nav host's primary navigation fragment; the two !! make the test
     * fail at once if the nav host or its current fragment is absent.
     */
    private fun loginScreen(main: MainActivity) =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    @Test
    fun resetPasswordLinkAndNotMeLink() {
        backend.ok("POST", "/users/reset-password", """{"email":"$anna"}""")
        // The token is taken from the mail the reset request just produced, so the link carries a
        // value the server really issued.
        var token = backend.lastSent(anna)["passwordToken"].asString
        val main = host.open("login?email=$anna&passwordToken=$token")
        // Opening the reset link makes the app ask for a temporary password; the last mail's kind
        // changing is the proof.
        host.waitFor("the temporary password") { backend.lastSent(anna)["kind"].asString == "temporary-password" }
        assertEquals(anna, main.findViewById<EditText>(R.id.text_input_email).text.toString())

        // A second reset request issues a fresh token, so the not-me link below is not spent by
        // the first link.
        backend.ok("POST", "/users/reset-password", """{"email":"$anna"}""")
        token = backend.lastSent(anna)["passwordToken"].asString
        val notMe = loginScreen(host.open("login?notMe=1&passwordToken=$token"))
        // The fragment clears its deepLinkAction argument once it has handled the link, which is
        // the point from which the server state can be checked.
        host.waitFor("the link handled") { notMe.arguments?.getString("deepLinkAction").isNullOrEmpty() }
        // Repeating the not-me call afterwards gets 400, showing the app already used the token.
        // The last mail staying "reset-password" shows that not-me sent no new mail.
        assertEquals(400, backend.call("PUT", "/users/reset-password", """{"notMe":"1","passwordToken":"$token"}""").first)
        assertEquals("reset-password", backend.lastSent(anna)["kind"].asString)
    }

    @Test
    fun tokenActivationInvitationAndVerificationLinks() {
        // Token registration mails the activation key and token that the activation link below
        // needs.
        backend.ok("PUT", "/users/4/token-registration", """{"token":"AB12-CD34-EF56","password":"Dario-1234","passwordRepeat":"Dario-1234"}""")
        val mail = backend.lastSent("dario.rossi@example.com")
        host.open("login?userId=4&activationKey=${mail["activationKey"].asString}&token=${mail["token"].asString}&email=dario.rossi@example.com")
        // Activation is proven by logging in with the password set at registration; logIn gives
        // null until the account is active.
        host.waitFor("dario activated") { backend.logIn("dario.rossi@example.com", "Dario-1234") != null }

        val invited = host.open("login?userId=1&email=$anna&invitationToken=INV-ANNA-2024&lang=de")
        // The alert helper returns the shown message, so the invitation link's success is checked
        // by its exact text.
        assertEquals("The e-mail address $anna is activated", alert(host, invited))

        val verify = host.open("verification?email=$anna&userId=1&verification_token=VERIFY-ANNA-1&provider=user&action=confirmData")
        val login = loginScreen(verify)
        // The confirmation is a dialog in the login fragment's child manager under the tag
        // OkMessageDialog, not an alert in the activity.
        host.waitFor("the confirmation") { login.childFragmentManager.findFragmentByTag("OkMessageDialog") != null }
        val dialog = login.childFragmentManager.findFragmentByTag("OkMessageDialog") as DialogFragment
        // Screen.texts gathers the texts under the dialog window's decor view, so the confirmation
        // text is found wherever the layout puts it.
        assertTrue(verify.getString(R.string.CONFIRMATION_CHANNEL_TEXT) in Screen.texts(dialog.dialog!!.window!!.decorView))
    }

    @Test
    fun linksThatTheServerRefusesShowItsError() {
        // A token the server does not know is refused, and the server's message is what the alert
        // must show.
        val reset = host.open("login?email=$anna&passwordToken=expired")
        assertEquals("The link is not valid any more", alert(host, reset))

        val verify = host.open("verification?email=$anna&userId=1&verification_token=wrong&provider=user&action=confirmData")
        assertEquals("The verification link is not valid", alert(host, verify))
        // A refused verification link leaves the app on the login destination.
        assertEquals(R.id.LoginFragment, host.nav(verify).currentDestination!!.id)
    }

    @Test
    fun linkForTheBrowserOpensTheWebViewWithoutABrowser() {
        // With checkActivities on, startActivity throws ActivityNotFoundException when nothing
        // resolves the intent, so no browser is found and the app must fall back to its own web
        // view.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val link = "verification?email=$anna&userId=1&verification_token=VERIFY-ANNA-1&provider=admin&admin_email=admin@example.com&action=changeData"
        val main = host.open(link)
        host.waitFor("the web view") { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        // The web view receives the full link, host and path included, as its data.
        assertEquals("https://ain.example.org/$link", started.dataString)

        // the same link while the app runs: it reaches the login screen as the app's new intent
        main.finish()
        host.launch()
        host.mainScreen.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://ain.example.org/$link")))
        val running = host.mainScreen.get()
        host.waitFor("the web view") { shadowOf(running).peekNextStartedActivity() != null }
        assertEquals("https://ain.example.org/$link", shadowOf(running).nextStartedActivity.dataString)
    }

    @Test
    fun emailChannelIsConfirmed() {
        // Requesting the e-mail channel needs the session that logIn returns; the server then
        // mails the channel token.
        backend.ok("POST", "/users/1/channels/email", "{}", backend.logIn(anna, "Anna-1234"))
        val token = backend.lastSent(anna)["channelToken"].asString
        val main = host.open("confirmation?channelToken=$token")
        // The confirmation link routes to ConfirmEmailFragment, which waits for the confirm tap
        // before calling the server.
        host.waitFor("the confirm screen") { host.nav(main).currentDestination?.id == R.id.ConfirmEmailFragment }
        host.tap(main.findViewById(R.id.btnConfirm))
        assertEquals(main.getString(R.string.EMAIL_CHANEL_CONFIRMED), alert(host, main))
        // After a successful confirmation the app returns to the login destination.
        assertEquals(R.id.LoginFragment, host.nav(main).currentDestination!!.id)
    }
}
