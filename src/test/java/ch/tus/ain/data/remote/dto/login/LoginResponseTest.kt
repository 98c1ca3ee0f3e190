/*
 * Tests LoginResponse.toSession on JSON parsed by Gson: how the action list collapses to one
 * action, and which defaults absent fields get.
 */
package ch.tus.ain.data.remote.dto.login

import ch.tus.ain.domain.model.UserRole
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginResponseTest {

    private fun session(json: String) = Gson().fromJson(json, LoginResponse::class.java).toSession()

    @Test
    fun theActionPickedIsAutosetBeforePasswordBeforeLogin() {
        // Priority decides, not the order in the list: autoset beats password, and password beats
        // login. An empty or missing list gives login.
        assertEquals("autoset", session("""{"action":["password","autoset"]}""").action)
        assertEquals("password", session("""{"action":["login","password"]}""").action)
        assertEquals("login", session("""{"action":[]}""").action)
        assertEquals("login", session("{}").action)
    }

    @Test
    fun missingFieldsGetDefaults() {
        // Every field is absent from the JSON, so each value here is a default that toSession
        // supplies.
        val session = session("{}")
        assertEquals("", session.sessionId)
        assertEquals(0, session.userId)
        assertEquals(UserRole.USER, session.role)
        assertEquals(false, session.isRequired2FA)
        assertEquals("de", session.language)
    }
}
