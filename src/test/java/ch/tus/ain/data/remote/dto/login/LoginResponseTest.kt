package ch.tus.ain.data.remote.dto.login

import ch.tus.ain.common.Konst
import ch.tus.ain.domain.model.ChannelMsgType
import ch.tus.ain.domain.model.UserRole
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginResponseTest {

    private fun session(json: String) = Gson().fromJson(json, LoginResponse::class.java).toSession()

    @Test
    fun serverFieldsReachTheSession() {
        val session = session(
            """{"sessionId":"s1","userId":42,"role":2,"channelTestMessage":1,"expiresIn":900,
               "action":["password","autoset"],"features":{"certasAdminManagement":false,"twoFactorAuth":true},
               "twoFactorAuthType":3,"language":"fr","flagOverrideDeviceSound":true,
               "pubnub":{"channelUser":"u42","keySub":"sub"},"twilio":{"support":true,"identity":"id","accessToken":"tok"}}"""
        )
        assertEquals("s1", session.sessionId)
        assertEquals(42, session.userId)
        assertTrue(session.isSysAdmin())
        assertEquals(ChannelMsgType.UNCRITICAL, session.channelTestMessage)
        assertEquals(900, session.expiresIn)
        assertEquals("autoset", session.action)
        assertTrue(session.isRequired2FA)
        assertEquals(3, session.twoFactorAuthType)
        assertEquals("fr", session.language)
        assertTrue(session.flagOverrideDeviceSound)
        assertEquals("u42", session.pubnubInfo.channelUser)
        assertEquals("tok", session.twilio.accessToken)
    }

    @Test
    fun missingFieldsGetDefaults() {
        val session = session("""{"action":["password"]}""")
        assertEquals("", session.sessionId)
        assertEquals(0, session.userId)
        assertEquals(UserRole.USER, session.role)
        assertEquals("password", session.action)
        assertEquals(false, session.isRequired2FA)
        assertEquals(Konst.CODE_LANGUAGE_GERMANY, session.language)
        assertEquals("login", session("{}").action)
    }
}
