/*
 * A JUnit rule that starts the stubs for each test and drives the app under Robolectric the way a
 * device would. before() points the app at the stubs and resets the process-wide state that
 * earlier tests in the same JVM leave behind. seed() may replace the stubs, but only before
 * launch() or open(), which both record the MainActivity they build. idle, waitFor and tap move
 * the main looper between steps, and after() stops the stubs.
 */
package ch.tus.ain

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import ch.tus.ain.common.helper.lastTimeClicked
import ch.tus.ain.presentation.MainActivity
import ch.tus.ain.presentation.splash.SplashScreenActivity
import ch.tus.ain.stubs.BackendStandIn
import ch.tus.ain.stubs.StandIns
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The host's part in a test: the stand-ins of stubs/ on 127.0.0.1, the setting ain.backend that points the app
 * at them, and a device id (a device always has ANDROID_ID; Robolectric's is unset). Test classes that use it carry
 * @LazyApplication(ON), so that all this is in place before Application.onCreate; launch() then starts the app
 * from its launcher, and open() from a link, as the host does.
 */
class AppHost : ExternalResource() {
    /**
     * Set in before() and replaced by seed(). Reading it before before() has run throws.
     */
    lateinit var stubs: StandIns.Running

    /** The main screen that launch() or open() started last: a test sends it to the background and back with it. */
    lateinit var mainScreen: ActivityController<MainActivity>

    /**
     * Set by the first launch() or open() of a test, so ProcessLifecycleOwner is attached to the
     * application only once per rule instance.
     */
    private var processStarted = false

    override fun before() {
        stubs = StandIns.start()
        System.setProperty("ain.backend", stubs.backendUrl)
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f1d2c3b4a596877")
        // a new process: SingleClickListener's last-tap time is static, while Robolectric's clock starts again
        lastTimeClicked = 0
        // ProcessLifecycleOwner is one per JVM, still counting the never stopped activities of the tests before
        val owner = ProcessLifecycleOwner.get()
        // Reflection writes private fields to put the owner back in its first state: no started or
        // resumed activities, and pause and stop both already sent. The next activity start then
        // counts as the app coming to the foreground. The names must match the lifecycle library
        // on the classpath, or getDeclaredField throws.
        listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true).forEach { (name, value) ->
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        }
        (owner.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
    }

    /** Starts the stand-ins again on their data as [edit] changes it (before the app is launched). */
    fun seed(edit: JsonObject.() -> Unit) {
        // The old stubs are stopped first, and the property is set again so the app reads the new
        // instance's backendUrl.
        stubs.stop()
        stubs = StandIns.start(seed = BackendStandIn.defaultSeed().apply(edit))
        System.setProperty("ain.backend", stubs.backendUrl)
    }

    override fun after() {
        stubs.stop()
        System.clearProperty("ain.backend")
    }

    fun launch(): MainActivity {
        processStart()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        // Two seconds of looper time let the splash screen do its pending work up to the point
        // where it starts MainActivity. The intent it started is then turned into a real
        // MainActivity.
        idle(Duration.ofSeconds(2))
        val next = shadowOf(splash.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        mainScreen = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        splash.pause().stop().destroy() // it has finished itself
        return mainScreen.get().also { idle() }
    }

    /** Opens [link] (on https://ain.example.org/) in the app, as a tap on it in a mail does. */
    fun open(link: String): MainActivity {
        processStart()
        // The intent names MainActivity explicitly, so the link reaches it without resolving
        // intent filters.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://ain.example.org/$link")).setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        mainScreen = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return mainScreen.get().also { idle(Duration.ofSeconds(1)) }
    }

    /**
     * What a device does at the process start, before the first screen: the manifest's startup provider attaches
     * ProcessLifecycleOwner (the app's foreground and background) to the app. Robolectric runs no providers.
     */
    private fun processStart() {
        if (processStarted) return
        processStarted = true
        // The method name is the JVM name Kotlin gives an internal member. invoke(null, …) works
        // only because the method is static.
        ProcessLifecycleOwner::class.java.getMethod("init\$lifecycle_process_release", Context::class.java).invoke(null, RuntimeEnvironment.getApplication())
    }

    /**
     * Runs everything on the main looper that falls due within [time] of Robolectric's clock. With
     * the default of zero, only work that is already due runs.
     */
    fun idle(time: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(time)

    /** Runs the main looper until [done] holds; the app's calls run on background threads against the stand-ins. */
    fun waitFor(what: String, timeoutMillis: Long = 15_000, done: () -> Boolean) {
        // The deadline is on the wall clock, not Robolectric's, because the app's calls run on
        // real threads. Each round moves the looper 100 ms so their posted results are handled,
        // then sleeps 20 ms to give those threads time. With the default, the wait gives up after
        // 15 s.
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** A tap as a user makes it: SingleClickListener drops taps within 500 ms of the last one (the clock moves on first). */
    fun tap(view: View) {
        // One second of clock time first puts this tap outside the 500 ms window of any earlier
        // tap. performClick returns false when no click listener is set, which fails the
        // assertion.
        idle(Duration.ofSeconds(1))
        assertTrue("tapping a view that can't be tapped: $view", view.performClick())
        idle()
    }

    /** Logs in on the login screen as a user does and waits until the app has left it. */
    fun login(main: MainActivity, email: String = "anna.muster@example.com", password: String = "Anna-1234") {
        // The email field appears only once the login fragment is shown, so the wait checks for
        // the view itself.
        waitFor("the login screen") { main.findViewById<EditText>(R.id.text_input_email) != null }
        main.findViewById<EditText>(R.id.text_input_email).setText(email)
        main.findViewById<EditText>(R.id.text_input_password).setText(password)
        tap(main.findViewById(R.id.btn_login))
        // Any destination other than the login screen counts, so this wait does not assume which
        // screen comes next.
        waitFor("leaving the login screen") { nav(main).currentDestination?.id != R.id.LoginFragment }
    }

    fun nav(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
}
