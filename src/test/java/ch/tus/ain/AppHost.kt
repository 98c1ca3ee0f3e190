package ch.tus.ain

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import ch.tus.ain.common.helper.lastTimeClicked
import ch.tus.ain.presentation.MainActivity
import ch.tus.ain.presentation.splash.SplashScreenActivity
import ch.tus.ain.stubs.StandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The host's part in a test: the stand-ins of stubs/ on 127.0.0.1, the setting ain.backend that points the app
 * at them, and a device id (a device always has ANDROID_ID; Robolectric's is unset). Test classes that use it carry
 * @LazyApplication(ON), so that all this is in place before Application.onCreate; launch() then starts the app
 * from its launcher, as the host does.
 */
class AppHost : ExternalResource() {
    lateinit var stubs: StandIns.Running

    override fun before() {
        stubs = StandIns.start()
        System.setProperty("ain.backend", stubs.backendUrl)
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f1d2c3b4a596877")
        // a new process: SingleClickListener's last-tap time is static, while Robolectric's clock starts again
        lastTimeClicked = 0
    }

    override fun after() {
        stubs.stop()
        System.clearProperty("ain.backend")
    }

    fun launch(): MainActivity {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        idle(Duration.ofSeconds(2))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get().also { idle() }
    }

    fun idle(time: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(time)

    /** Runs the main looper until [done] holds; the app's calls run on background threads against the stand-ins. */
    fun waitFor(what: String, timeoutMillis: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** A tap as a user makes it: SingleClickListener drops taps within 500 ms of the last one (the clock moves on first). */
    fun tap(view: View) {
        idle(Duration.ofSeconds(1))
        assertTrue("tapping a view that can't be tapped: $view", view.performClick())
        idle()
    }

    /** Logs in on the login screen as a user does and waits until the app has left it. */
    fun login(main: MainActivity, email: String = "anna.muster@example.com", password: String = "Anna-1234") {
        main.findViewById<EditText>(R.id.text_input_email).setText(email)
        main.findViewById<EditText>(R.id.text_input_password).setText(password)
        tap(main.findViewById(R.id.btn_login))
        waitFor("leaving the login screen") { nav(main).currentDestination?.id != R.id.LoginFragment }
    }

    fun nav(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
}
