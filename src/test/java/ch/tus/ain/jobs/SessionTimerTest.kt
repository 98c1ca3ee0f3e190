/*
 * Checks SessionTimer against the main looper's fake clock. A collector on Dispatchers.Unconfined
 * counts every emission of SessionTimer.timeout while the looper is advanced by fixed amounts. In
 * the shown cases, the end falls at the lifetime given to setExpiredSecond, counted from that
 * call, and startCountDown does not push it further out. cancel drops a pending end. The four
 * cases share the timer's state, so they run in order within one test.
 */
package ch.tus.ain.jobs

import android.os.Looper
import ch.tus.ain.domain.SessionTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Job 30's rule: the session ends its lifetime after the login, also when Home restarts it, an overdue one at once, a cancelled one never. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SessionTimerTest {
    @Test
    fun sessionTimesOutCountedFromTheLogin() {
        var timeouts = 0
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // Unconfined runs the counter directly where the value is emitted, so the counts are
        // current as soon as idleFor returns.
        SessionTimer.timeout.onEach { timeouts++ }.launchIn(scope)
        val looper = shadowOf(Looper.getMainLooper())

        // Worked example: a lifetime of 60 s is set and 20 s pass before the start, so the end
        // comes 40 s after it. Nothing has fired at 39 s, and one timeout has fired by 41 s.
        SessionTimer.setExpiredSecond(60)
        looper.idleFor(Duration.ofSeconds(20))
        SessionTimer.startCountDown()
        looper.idleFor(Duration.ofSeconds(39))
        assertEquals(0, timeouts)
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(1, timeouts)

        // Home shown again restarts the countdown: only the time since the last start is taken off
        SessionTimer.setExpiredSecond(60)
        looper.idleFor(Duration.ofSeconds(20))
        SessionTimer.startCountDown()
        looper.idleFor(Duration.ofSeconds(20))
        SessionTimer.startCountDown()
        // 20 + 20 + 19 = 59 s have passed since setExpiredSecond, so nothing has fired yet. At 61
        // s the second timeout arrives.
        looper.idleFor(Duration.ofSeconds(19))
        assertEquals(1, timeouts)
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(2, timeouts)

        SessionTimer.setExpiredSecond(60)
        // 100 s pass before the start, already past the 60 s lifetime, so the timeout fires within
        // 2 s of startCountDown.
        looper.idleFor(Duration.ofSeconds(100))
        SessionTimer.startCountDown()
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(3, timeouts)

        SessionTimer.setExpiredSecond(60)
        SessionTimer.startCountDown()
        // Cancelled straight after the start, so 120 s later the count is still 3.
        SessionTimer.cancel()
        looper.idleFor(Duration.ofSeconds(120))
        assertEquals(3, timeouts)
        // Cancels the collector so it does not outlive the test.
        scope.cancel()
    }
}
