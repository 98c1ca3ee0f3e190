/*
 * Shows that the channel-checker popup on Home appears on the login after the user's reminder flag
 * has been stored, not on the first one. Home's user request is what stores the flag, so the test
 * logs in, passes the flippering screen, logs out and logs in again, then checks the warning level
 * in the popup.
 */
package ch.tus.ain.jobs

import android.widget.TextView
import ch.tus.ain.AppHost
import ch.tus.ain.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Job 10: Home's channel-checker popup. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeDialogsJobsTest {
    @get:Rule
    val host = AppHost()

    @Test
    fun annasOpenChannelTestsPopUpTheChannelCheckerFromHerNextLogin() {
        val main = loggedIn(host)
        pastFlippering(host, main)
        // the login answer has no reminder flag: Home's GET users/{id} stores hers (on) for the logins that follow
        loggedOut(host, main)
        // The second login reads the flag stored during the first Home visit, which is what lets
        // the popup open.
        loggedIn(host, main)
        pastFlippering(host, main)
        host.waitFor("the channel checker") { host.nav(main).currentDestination?.id == R.id.ChannelCheckerDialogFragment }
        // Idling lets the dialog inflate its views before its title is read.
        host.idle()
        // her pager is not confirmed yet: the uncritical warning
        assertEquals(main.getString(R.string.CHANNEL_CHECKER_UNCRITICAL_TITLE), main.findViewById<TextView>(R.id.tvWarningTitle).text.toString())
    }
}
