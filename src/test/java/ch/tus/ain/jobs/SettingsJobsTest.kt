/*
 * Runs the settings-related jobs on the live app. These cover the channel list and its tests,
 * pager code confirmation, the sound override checkbox, and a test started elsewhere arriving
 * through PubNub. They also cover editing and saving the profile with its field rules, the channel
 * checker's skip and go-to-settings buttons, and a data verification link that leads after login
 * to the edit activity and its channel tests dialog. Most tests begin with settings(), which waits
 * until the channels adapter holds five rows. Channel state is read from ChannelsAdapter's current
 * list, and server state from BackendClient.me().
 */
package ch.tus.ain.jobs

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import ch.tus.ain.AppHost
import ch.tus.ain.R
import ch.tus.ain.domain.model.ChannelStatus
import ch.tus.ain.domain.model.ChannelType
import ch.tus.ain.presentation.MainActivity
import ch.tus.ain.presentation.setting.ChannelsAdapter
import ch.tus.ain.presentation.profile.editbasicprofile.EditBasicUserProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import org.robolectric.annotation.experimental.LazyApplication

/** Jobs 22-26: settings, channel tests, channel checker, profile. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsJobsTest {
    @get:Rule
    val host = AppHost()
    private val backend = BackendClient(host)

    /**
     * Returns only once all five channels are listed, so the tests that follow can rely on the
     * PAGER row being present.
     */
    private fun settings(): MainActivity {
        val main = loggedIn(host)
        host.nav(main).navigate(R.id.SettingFragment)
        host.waitFor("channels") { channels(main)?.currentList?.size == 5 }
        return main
    }

    /**
     * Both the view and its adapter may still be missing, so this returns null until the settings
     * screen is built.
     */
    private fun channels(main: MainActivity) = main.findViewById<RecyclerView?>(R.id.rvChannels)?.adapter as ChannelsAdapter?

    private fun pagerStatus(main: MainActivity) = channels(main)!!.currentList.single { it.channel == ChannelType.PAGER }.status

    /**
     * Taps the row at the PAGER entry's index in the adapter's current list.
     */
    private fun tapPager(main: MainActivity) =
        host.tap(row(host, main.findViewById(R.id.rvChannels), channels(main)!!.currentList.indexOfFirst { it.channel == ChannelType.PAGER }))

    /**
     * Writes the code into the dialog's field and then taps the dialog's continue button.
     */
    private fun enterCode(main: MainActivity, code: String) {
        dialogView<EditText>(host, main, R.id.textInputCode).setText(code)
        host.tap(dialogView(host, main, R.id.btn_continue))
    }

    @Test
    fun settingsShowChannelsTestThemAndConfirmThePagerCode() {
        val main = settings()
        assertEquals(ChannelStatus.UNVERIFIED, pagerStatus(main))
        tapPager(main)
        host.tap(dialogView(host, main, R.id.btnCancel)) // terminate the test
        // Cancelling the running test puts the pager back to UNVERIFIED.
        host.waitFor("test ended") { pagerStatus(main) == ChannelStatus.UNVERIFIED }
        tapPager(main)
        host.waitFor("test running") { pagerStatus(main) == ChannelStatus.PROCESSING }
        host.tap(dialogView(host, main, R.id.btnPagerCodeConfirmation))
        // A wrong code such as 12 leaves the pager in PROCESSING even after two seconds.
        enterCode(main, "12")
        host.idle(java.time.Duration.ofSeconds(2))
        assertEquals(ChannelStatus.PROCESSING, pagerStatus(main))
        tapPager(main)
        host.tap(dialogView(host, main, R.id.btnPagerCodeConfirmation))
        // The right code is the last one the backend stubs sent to the pager number, read under
        // the key code.
        enterCode(main, backend.lastSent("+41764445566")["code"].asString)
        host.waitFor("pager confirmed") { pagerStatus(main) == ChannelStatus.SUCCESS }
        // Ticking the override box must reach the server: the wait polls me() until
        // flagOverrideDeviceSound is true.
        touch(host, main.findViewById<CheckBox>(R.id.cbxOverrideSound))
        host.waitFor("sound override saved") { backend.me()["flagOverrideDeviceSound"]?.asBoolean == true }
    }

    /** The list follows the server live: a test of her pager started elsewhere comes in through PubNub. */
    @Test
    fun channelListIsRefreshedThroughPubNub() {
        val main = settings()
        // Waits until a subscriber listens on ain.user.1, because an event sent earlier would
        // reach no one.
        host.waitFor("the PubNub subscription") { host.stubs.pubnub.subscribers.values.any { "ain.user.1" in it.channels } }
        // Uses the app's own session id from UserPreferencesRepository, so the pager test is
        // started for the same user from outside the app.
        backend.ok("POST", "/users/1/channels/pager/3", "{}", ch.tus.ain.data.repository.UserPreferencesRepository.getSessionId())
        host.waitFor("the pager under test") { pagerStatus(main) == ChannelStatus.PROCESSING }
    }

    @Test
    fun profileEditIsSavedAndShownAgain() {
        val main = settings()
        host.tap(main.findViewById(R.id.tvEdit))
        host.waitFor("profile") { host.nav(main).currentDestination?.id == R.id.ProfileFragment }
        // Lets the profile list bind its rows, since profileField searches only attached children.
        host.idle(java.time.Duration.ofSeconds(1))
        val street = profileField(main, R.string.STREET)
        street.requestFocus()
        street.setText("Bahnhofstrasse 5")
        // Appending an exclamation mark leaves the street unchanged, because the character is
        // refused while typing.
        street.text!!.append("!") // refused as it is typed
        assertEquals("Bahnhofstrasse 5", street.text.toString())
        profileField(main, R.string.CITY).apply { requestFocus(); setText("Z") }
        street.requestFocus() // leaving the city: too short, marked at once (its snackbar is not checked: a second one may take its turn)
        // The refusal is read from lineView's contentDescription, which becomes required_field.
        host.waitFor("the refusal") { profileRow(main, R.string.CITY).findViewById<View>(R.id.lineView).contentDescription == "required_field" }
        profileField(main, R.string.CITY).setText("Bern")
        host.idle(java.time.Duration.ofSeconds(1))
        // After this tap the street must be on the server and shown again in the settings list.
        host.tap(main.findViewById(R.id.tvMenuRightButton))
        host.waitFor("back in settings") { host.nav(main).currentDestination?.id == R.id.SettingFragment }
        assertEquals("Bahnhofstrasse 5", backend.me()["street"].asString)
        val profiles = main.findViewById<RecyclerView>(R.id.rvProfiles).adapter as ch.tus.ain.presentation.profile.ProfileAdapter
        host.waitFor("shown again") { profiles.currentList.any { it.value.toString().contains("Bahnhofstrasse 5") } }
    }

    /**
     * Returns the EditText inside the row whose hint matches that label.
     */
    private fun profileField(main: android.app.Activity, label: Int): EditText = profileRow(main, label).findViewById(R.id.editText)

    /**
     * Only rows currently attached as RecyclerView children are searched. first throws
     * NoSuchElementException if no row matches, so the row must be on screen.
     */
    private fun profileRow(main: android.app.Activity, label: Int): View {
        val rv = main.findViewById<RecyclerView>(R.id.rvProfiles)
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first {
            it.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.textInputLayout)?.hint == main.getString(label)
        }
    }

    @Test
    fun channelCheckerWarningSkipAndGoToSettings() {
        val main = loggedIn(host)
        val nav = host.nav(main)
        // Opened directly by its global action, without going through Home.
        nav.navigate(R.id.action_global_to_ChannelCheckerDialogFragment)
        host.waitFor("warning shown") { main.findViewById<android.widget.TextView>(R.id.tvWarningTitle)?.text?.isNotEmpty() == true }
        host.tap(main.findViewById(R.id.tvSkip))
        // Skip returns to Home at once, so this is checked without waiting.
        assertEquals(R.id.HomeFragment, nav.currentDestination?.id)
        nav.navigate(R.id.action_global_to_ChannelCheckerDialogFragment)
        host.idle()
        host.tap(main.findViewById(R.id.tvGoToSetting))
        host.waitFor("settings") { nav.currentDestination?.id == R.id.SettingFragment }
    }

    /** Jobs 26 and 23: a data verification link, then the login: Home opens the edit host, whose save leads through its channel tests dialog. */
    @Test
    fun dataVerificationLinkOpensTheEditHostAfterLogin() {
        // The link opens the login screen with the e-mail filled in. The edit activity only
        // follows after the login below.
        val main = host.open("verification?email=anna.muster@example.com&userId=1&verification_token=VERIFY-ANNA-1&provider=user&action=changeData")
        host.waitFor("the e-mail from the link") { main.findViewById<EditText>(R.id.text_input_email)?.text?.toString() == "anna.muster@example.com" }
        host.login(main)
        pastFlippering(host, main)
        // Returns the EditBasicUserProfileActivity started after login, in which the channel tests
        // section must be visible.
        val edit = started(host, main, EditBasicUserProfileActivity::class.java)
        host.idle(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.lin_channel_tests).visibility)
        profileField(edit, R.string.STREET).apply { requestFocus(); setText("Seefeldstrasse 12") }
        host.idle(Duration.ofSeconds(1))
        // the stand-in holds the save call until a second has passed (within 500 ms the app's own tap on the channel tests
        // button counts as a double tap)
        synchronized(host.stubs.backend) {
            edit.findViewById<View>(R.id.tvMenuRightButton).performClick()
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        }
        // dialogViewOrNull returns null while the dialog is absent, so the wait tolerates the
        // dialog not being up yet.
        host.waitFor("her channels under test") { (dialogViewOrNull<RecyclerView>(edit, R.id.rvChannels)?.adapter as ChannelsAdapter?)?.currentList?.size == 5 }
        host.tap(dialogView(host, edit, R.id.btn_close))
        // Closing the dialog removes it and finishes the edit activity, and the street has been
        // saved on the server.
        assertEquals(null, dialogViewOrNull<RecyclerView>(edit, R.id.rvChannels))
        assertTrue(edit.isFinishing)
        assertEquals("Seefeldstrasse 12", backend.me()["street"].asString)
    }
}
