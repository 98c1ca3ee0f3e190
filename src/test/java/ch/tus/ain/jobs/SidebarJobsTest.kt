/*
 * Uses the sidebar as a user does after login. The first test checks the drawer colours and that
 * the old protocol entry is absent. It then checks that Objects, the new protocol, Settings and
 * Home each reach their destination, that Help starts a view intent, and that Logout asks first
 * and then clears the stored session. The second test waits for the warning entry Home adds, opens
 * the channel checker from it, and checks that ticking do-not-remind is written to the server.
 * menuIds reads entry ids from SidebarAdapter's current list, and tapMenu maps an id to its
 * position there.
 */
package ch.tus.ain.jobs

import android.content.Intent
import android.graphics.Color
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import ch.tus.ain.AppHost
import ch.tus.ain.R
import ch.tus.ain.data.repository.UserPreferencesRepository
import android.widget.CheckBox
import ch.tus.ain.presentation.MainActivity
import ch.tus.ain.presentation.sidebar.SidebarAdapter
import ch.tus.ain.presentation.sidebar.SidebarUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.google.android.material.card.MaterialCardView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.shape.MaterialShapeDrawable
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Job 29: the sidebar's entries, tapped as a user does. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SidebarJobsTest {
    @get:Rule
    val host = AppHost()
    private val backend = BackendClient(host)

    @Test
    fun eachEntryLeadsToItsScreenAndLogoutClearsTheSession() {
        val main = loggedIn(host)
        val nav = host.nav(main)
        val ids = menuIds(main)
        // a dark drawer, on which the white logo and icons and the rows' white words show
        val drawer = (main.findViewById<NavigationView>(R.id.navSidebar).background as MaterialShapeDrawable).fillColor!!.defaultColor
        // The row at position 1 is taken as the Objects row, and its card must share the drawer's
        // colour.
        val objects = row(host, main.findViewById(R.id.sidebarMenuLayout), 1) as MaterialCardView
        assertEquals(drawer, objects.cardBackgroundColor.defaultColor)
        // 4.5 is the WCAG contrast minimum for normal text, so white words must reach it on the
        // drawer colour.
        assertTrue(ColorUtils.calculateContrast(Color.WHITE, drawer) >= 4.5)
        assertEquals(Color.WHITE, objects.findViewById<TextView>(R.id.tvDescription).currentTextColor)
        // a Production build: History in place of the staging-only old protocol
        assertFalse(SidebarUtils.MENU_PROTOCOL in ids)
        // Each tap waits for its destination before the next one, so this list's order is the
        // order of navigation.
        for (id in listOf(R.id.ObjectListFragment, R.id.NewProtocolFragment, R.id.SettingFragment, R.id.HomeFragment)) {
            tapMenu(main, id)
            host.waitFor("screen $id") { nav.currentDestination?.id == id }
        }
        tapMenu(main, SidebarUtils.MENU_HELP)
        // Help does not navigate. It starts an ACTION_VIEW intent whose data is the HELP_DOC_LINK
        // string.
        val help = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, help.action)
        assertEquals(main.getString(R.string.HELP_DOC_LINK), help.dataString)
        tapMenu(main, SidebarUtils.MENU_LOGOUT)
        assertEquals(R.id.HomeFragment, nav.currentDestination?.id) // asks first
        // right_btn confirms the logout dialog.
        host.tap(dialogView(host, main, R.id.right_btn))
        host.waitFor("login screen") { nav.currentDestination?.id == R.id.LoginFragment }
        // After logout no session is left in UserPreferencesRepository.
        assertNull(UserPreferencesRepository.getUserSession())
    }

    /** Job 24 through the sidebar's warning entry, which Home adds once the flippering check is done and her channels are loaded. */
    @Test
    fun warningEntryOpensTheCheckerWhoseDoNotRemindIsSaved() {
        val main = host.launch()
        host.login(main)
        pastFlippering(host, main)
        // The entry is added later, so the test polls the menu ids instead of tapping at once.
        host.waitFor("the warning entry") { SidebarUtils.MENU_WARNING in menuIds(main) }
        tapMenu(main, SidebarUtils.MENU_WARNING)
        host.waitFor("the checker") { host.nav(main).currentDestination?.id == R.id.ChannelCheckerDialogFragment }
        val box = main.findViewById<CheckBox>(R.id.cbxDoNotRemind)
        // The box starts unticked. Touching it must turn channelTestReminding off on the server.
        assertFalse(box.isChecked)
        touch(host, box)
        host.waitFor("saved on the server") { !backend.me()["channelTestReminding"].asBoolean }
    }

    private fun menuIds(main: MainActivity) =
        (main.findViewById<RecyclerView>(R.id.sidebarMenuLayout).adapter as SidebarAdapter).currentList.map { it.id }

    private fun tapMenu(main: MainActivity, id: Int) {
        host.idle(java.time.Duration.ofSeconds(1)) // the menu's late updates land before its rows are looked up
        // indexOf yields -1 for an id that is not in the list, and that value is passed to row as
        // it is.
        row(host, main.findViewById(R.id.sidebarMenuLayout), menuIds(main).indexOf(id)).performClick()
        // Idles after the click so any navigation it starts has settled before the caller checks
        // it.
        host.idle()
    }
}
