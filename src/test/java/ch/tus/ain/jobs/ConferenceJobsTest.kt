package ch.tus.ain.jobs

import android.content.Intent
import android.widget.TextView
import ch.tus.ain.AppHost
import ch.tus.ain.R
import ch.tus.ain.presentation.conferencecall.ConferenceCallActivity
import ch.tus.ain.presentation.conferencecall.incomingcall.IncomingCallActivity
import ch.tus.ain.services.fcm.FCMService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Job 33: an incoming conference call rung by a Twilio push through FCMService. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConferenceJobsTest {
    @get:Rule
    val host = AppHost()

    @Before
    fun start() = hostStart()

    private fun twilioPush(type: String, callSid: String) = Robolectric.buildService(FCMService::class.java,
        Intent("com.google.firebase.MESSAGING_EVENT").putExtra("twi_account_sid", "AC-stand-in").putExtra("twi_message_type", type)
            .putExtra("twi_call_sid", callSid).putExtra("twi_params", "signalId=1011&alarm=Brandmeldeanlage%20Alarm&object=100"))
        .create().startCommand(0, 1)

    @Test
    fun incomingCallRingsAcceptOpensTheCallScreenAndACancelledInviteClosesIt() {
        val main = host.launch()
        host.login(main)
        val app = shadowOf(main.application)
        twilioPush("twilio.voice.call", "CA1")
        host.waitFor("the incoming call screen") { app.peekNextStartedActivity()?.component?.className == IncomingCallActivity::class.java.name }
        val incoming = Robolectric.buildActivity(IncomingCallActivity::class.java, app.nextStartedActivity).setup().get()
        assertEquals("Brandmeldeanlage Alarm", incoming.findViewById<TextView>(R.id.tv_title).text.toString())
        host.tap(incoming.findViewById(R.id.btn_accept))
        assertEquals(ConferenceCallActivity::class.java.name, shadowOf(incoming).nextStartedActivity.component!!.className)
        assertTrue(incoming.isFinishing)

        twilioPush("twilio.voice.call", "CA2")
        host.waitFor("the second call") { app.peekNextStartedActivity() != null }
        val second = Robolectric.buildActivity(IncomingCallActivity::class.java, app.nextStartedActivity).setup().get()
        twilioPush("twilio.voice.cancel", "CA2")
        host.waitFor("the cancelled call to close its screen") { second.isFinishing }
    }
}
