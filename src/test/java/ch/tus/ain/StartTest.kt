/*
 * Robolectric test of a cold start: AppHost launches the app from its launcher and the test checks
 * that navigation lands on the login destination, then saves the screen. LazyApplication ON lets
 * the rule run before the Application is created. The native graphics mode gives Screen real
 * pixels to draw.
 */
package ch.tus.ain

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The start (README: Start): the stand-ins, then the launcher through the splash to the login screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    @get:Rule
    val host = AppHost()

    @Test
    fun launcherLeadsThroughTheSplashToTheLoginScreen() {
        val main = host.launch()
        assertEquals(R.id.LoginFragment, host.nav(main).currentDestination!!.id)
        Screen.save(main, "start")
    }
}
