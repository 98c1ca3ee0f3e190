/*
 * Walks through registration on the real screens. The first test enters a token of two groups,
 * which keeps Continue disabled, then a well-formed token the server refuses, then a valid token
 * typed without dashes. It fills the password fields of the profile list, accepts the terms and
 * expects an activation message sent to the new user's address. The second test opens an
 * invitation link that lands on the registration form, and proves the chosen password works by
 * logging in with it. The type helper finds a profile row by its label resource and writes into
 * its field.
 */
package ch.tus.ain.jobs

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.tus.ain.AppHost
import ch.tus.ain.R
import ch.tus.ain.Screen
import ch.tus.ain.presentation.MainActivity
import ch.tus.ain.presentation.profile.ProfileAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** Job 4: register with a token (format, server check, profile, password rules, AGB), or from an invitation link. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RegisterJobsTest {
    @get:Rule
    val host = AppHost()
    private val backend = BackendClient(host)

    @Test
    fun registerWithATokenAfterAnUnknownOneIsRefused() {
        val main = host.launch()
        host.tap(main.findViewById(R.id.tv_register))
        val token = main.findViewById<EditText>(R.id.text_input_token)
        val next = main.findViewById<TextView>(R.id.bt_continue)
        // Two groups of four characters: Continue must still be disabled after a second of idling.
        token.setText("AB12-CD34")
        host.idle(Duration.ofSeconds(1))
        assertFalse(next.isEnabled)
        // Well-formed but unknown to the server, so the refusal can only come from the server's
        // reply.
        token.setText("ZZ99-ZZ99-ZZ99")
        host.tap(next)
        host.waitFor("the server's error") { "Unknown token" in Screen.texts(main.window.decorView) }

        // The field inserts a dash after every four characters as it is typed, so 12 characters
        // become three groups.
        token.setText("AB12CD34EF56")
        assertEquals("AB12-CD34-EF56", token.text.toString())
        host.tap(next)
        host.waitFor("the profile form") { main.findViewById<RecyclerView>(R.id.rvRegisterProfiles).adapter!!.itemCount > 0 }
        type(main, R.string.NEW_PASSWORD, "Dario-1234")
        type(main, R.string.RETYPE_NEW_PASSWORD, "Dario-1234")
        assertTrue(next.isEnabled)
        host.tap(next)
        // Checked right after the tap without waiting, so the move to the terms screen must happen
        // at once.
        assertEquals(R.id.AGBFragment, host.nav(main).currentDestination!!.id)
        host.tap(main.findViewById(R.id.btn_accept))
        host.waitFor("the success message") { main.findViewById<android.view.View>(R.id.llRegisterSuccess).isShown }
        // lastSent reads the last message the backend stubs sent to that address, and its kind
        // must be activation.
        assertEquals("activation", backend.lastSent("dario.rossi@example.com")["kind"].asString)
    }

    @Test
    fun registerFromAnInvitationLink() {
        // The link's query carries userId, email, invitation token and language, so no token step
        // is shown.
        val main = host.open("login?userId=5&email=eva.meier@example.com&invitationToken=INV-EVA-2024&lang=de")
        host.waitFor("the registration form") { host.nav(main).currentDestination?.id == R.id.RegisterFragment }
        type(main, R.string.NEW_PASSWORD, "Eva-12345")
        type(main, R.string.RETYPE_NEW_PASSWORD, "Eva-12345")
        host.tap(main.findViewById(R.id.bt_continue))
        host.tap(main.findViewById(R.id.btn_accept))
        host.waitFor("the success message") { main.findViewById<android.view.View>(R.id.llRegisterSuccess).isShown }
        // A non-null session from logIn shows the account was created with the password just
        // chosen.
        assertNotNull(backend.logIn("eva.meier@example.com", "Eva-12345"))
    }

    /**
     * Finds the row by its label resource in the adapter's current list and types into it through
     * its view holder. The row must be bound on screen, or findViewHolderForAdapterPosition
     * returns null and the !! throws.
     */
    private fun type(main: MainActivity, label: Int, text: String) {
        val list = main.findViewById<RecyclerView>(R.id.rvRegisterProfiles)
        val position = (list.adapter as ProfileAdapter).currentList.indexOfFirst { it.label == label }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<EditText>(R.id.editText).setText(text)
        // The idle lets the list settle after the text change before the next field is looked up.
        host.idle(Duration.ofSeconds(1))
    }
}
