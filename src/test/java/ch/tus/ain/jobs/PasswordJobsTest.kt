/*
 * Robolectric flows for password handling through the login screens. They cover a reset requested
 * by e-mail, a temporary password that leads to the terms screen in the user's language and then
 * to a password change, and an expired password whose change is confirmed with a code sent to a
 * phone number. Each test launches MainActivity through the AppHost rule, acts on its views and
 * checks the navigation destination. The BackendClient then confirms the outcome, either by
 * reading the last message sent to an address or by logging in with the new password.
 */
package ch.tus.ain.jobs

import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import ch.tus.ain.AppHost
import ch.tus.ain.R
import ch.tus.ain.presentation.MainActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** Jobs 5-8: reset password by e-mail, the AGB, the forced password change, with a 2FA code first. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PasswordJobsTest {
    @get:Rule
    val host = AppHost()
    private val backend = BackendClient(host)

    @Test
    fun resetPasswordByEmail() {
        val main = host.launch()
        host.tap(main.findViewById(R.id.tv_forgot_password))
        main.findViewById<EditText>(R.id.text_input_email).setText("anna.muster@example.com")
        // After the request the app goes back to login, and the backend's last message to that
        // address must be of the reset kind.
        host.tap(main.findViewById(R.id.bt_reset))
        host.waitFor("back on the login screen") { host.nav(main).currentDestination?.id == R.id.LoginFragment }
        assertEquals("reset-password", backend.lastSent("anna.muster@example.com")["kind"].asString)
    }

    @Test
    fun temporaryPasswordLeadsThroughTheAgbInTheUsersLanguageToThePasswordChange() {
        val main = host.launch()
        host.login(main, "claire.favre@example.com", "Temp-5678")
        // Logging in with a temporary password lands on the terms screen first, not on home.
        assertEquals(R.id.AGBFragment, host.nav(main).currentDestination!!.id)
        // The French terms file is read from assets and must equal what the WebView loaded, which
        // ties the chosen file to the user's language.
        val agb = main.assets.open("agb/agb_fr.html").reader().readText()
        assertEquals(agb, shadowOf(main.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data)
        host.tap(main.findViewById(R.id.btn_accept))
        // Accepting the terms leads straight to the password change.
        assertEquals(R.id.ChangePasswordFragment, host.nav(main).currentDestination!!.id)

        newPassword(main, "Neu-1234", "Neu-1234")
        host.tap(main.findViewById(R.id.tvMenuRightButton))
        host.waitFor("home") { host.nav(main).currentDestination?.id == R.id.HomeFragment }
        // Logging in on the backend with the new password shows the change was saved.
        assertNotNull(backend.logIn("claire.favre@example.com", "Neu-1234"))
    }

    @Test
    fun expiredPasswordWithTwoFactorCodeIsChanged() {
        val main = host.launch()
        host.login(main, "bruno.keller@example.com", "Bruno-1234")
        // An expired password sends the login straight to the change screen.
        assertEquals(R.id.ChangePasswordFragment, host.nav(main).currentDestination!!.id)
        val save = main.findViewById<TextView>(R.id.tvMenuRightButton)
        // A password this short sets an error on the new password field and keeps save disabled.
        newPassword(main, "kurz", "kurz")
        assertNotNull(main.findViewById<TextInputLayout>(R.id.text_input_new_password_layout).error)
        assertFalse(save.isEnabled)
        // Mismatched entries put the error on the retype field instead.
        newPassword(main, "Neu-12345", "Neu-54321")
        assertNotNull(main.findViewById<TextInputLayout>(R.id.text_input_retype_new_password_layout).error)
        assertFalse(save.isEnabled)
        newPassword(main, "Neu-12345", "Neu-12345")
        // Changing only the first field after a match must disable save again, so validation
        // rechecks the pair on every edit.
        main.findViewById<EditText>(R.id.text_input_new_password).setText("Neu-99999")
        host.idle(Duration.ofSeconds(1))
        assertFalse(save.isEnabled) // the retyped password no longer matches
        newPassword(main, "Neu-12345", "Neu-12345")
        host.tap(save)

        // Saving asks for a code before the change takes effect.
        assertEquals(R.id.CodeFragment, host.nav(main).currentDestination!!.id)
        // runCatching turns a lastSent call that fails while no message exists into a wait
        // condition.
        host.waitFor("the code") { runCatching { backend.lastSent("+41792223344") }.isSuccess }
        // The message id is kept so the resent code can be recognised by a higher id.
        val first = backend.lastSent("+41792223344")["id"].asInt
        // This code is expected to be refused, as the alert text below shows, and the alert is
        // closed with its right button.
        main.findViewById<EditText>(R.id.textInputCode).setText("000000")
        host.tap(main.findViewById(R.id.tvMenuRightButton))
        assertEquals("The code is not valid", alert(host, main))
        dialogView<TextView>(host, main, R.id.right_btn).performClick()

        host.tap(main.findViewById(R.id.tvResendCode))
        host.waitFor("a new code") { backend.lastSent("+41792223344")["id"].asInt > first }
        // The current code is read from the backend's latest message and typed in.
        main.findViewById<EditText>(R.id.textInputCode).setText(backend.lastSent("+41792223344")["code"].asString)
        host.tap(main.findViewById(R.id.tvMenuRightButton))
        host.waitFor("home") { host.nav(main).currentDestination?.id == R.id.HomeFragment }
        assertNotNull(backend.logIn("bruno.keller@example.com", "Neu-12345"))
    }

    /**
     * Both fields are typed with a second of idle time after each, so the form's validation runs
     * before the next step. The retype is set last, so the match check sees the final new
     * password.
     */
    private fun newPassword(main: MainActivity, password: String, retype: String) {
        main.findViewById<EditText>(R.id.text_input_new_password).setText(password)
        host.idle(Duration.ofSeconds(1))
        main.findViewById<EditText>(R.id.text_input_retype_new_password).setText(retype)
        host.idle(Duration.ofSeconds(1))
    }
}
