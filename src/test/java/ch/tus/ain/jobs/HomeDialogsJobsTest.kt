package ch.tus.ain.jobs

import android.app.Activity
import android.widget.TextView
import ch.tus.ain.AppHost
import ch.tus.ain.R
import ch.tus.ain.presentation.multipleflippering.MultipleFlipperingActivity
import ch.tus.ain.presentation.singleflippering.SingleFlipperingActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Ends the flippering check that follows a login as a user does (anna's fast one: OK, her slow ones: No). Only then
 * does Home load the user (GET users/{id}) and check the channel tests.
 */
internal fun endFlipperingCheck(host: AppHost, main: Activity) {
    host.waitFor("flippering") { shadowOf(main).peekNextStartedActivity() != null }
    val single = Robolectric.buildActivity(SingleFlipperingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    host.tap(single.findViewById(R.id.btn_ok))
    val multiple = Robolectric.buildActivity(MultipleFlipperingActivity::class.java, shadowOf(single).nextStartedActivity).setup().get()
    host.tap(multiple.findViewById(R.id.btn_no))
}

/** Job 10: Home's channel-checker popup (issue 10). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeDialogsJobsTest {
    @get:Rule
    val host = AppHost()

    @Test
    fun annasOpenChannelTestsPopUpTheChannelCheckerFromHerNextLogin() {
        val main = loggedIn(host)
        endFlipperingCheck(host, main)
        // the login answer has no reminder flag: Home's GET users/{id} stores hers (on) for the logins that follow
        host.tap(main.findViewById(R.id.layout_logout))
        host.tap(dialogView(main, R.id.right_btn)!!)
        host.waitFor("the login screen") { host.nav(main).currentDestination?.id == R.id.LoginFragment }
        loggedIn(host, main)
        endFlipperingCheck(host, main)
        host.waitFor("the channel checker") { host.nav(main).currentDestination?.id == R.id.ChannelCheckerDialogFragment }
        host.idle()
        // her pager is not confirmed yet: the uncritical warning
        assertEquals(main.getString(R.string.CHANNEL_CHECKER_UNCRITICAL_TITLE), main.findViewById<TextView>(R.id.tvWarningTitle).text.toString())
    }
}
