/*
 * Tests BaseNetwork's request and requestNoContent through a small subclass whose calls answer
 * from a fixed list of Retrofit responses and count how many were made. failureOf casts the thrown
 * exception to Failure, so a call that throws nothing fails the test with a cast error. The cases
 * fix the retry rule: one retry on 5xx and none on 4xx or 401. They also fix how error bodies fill
 * Failure.ServerError, and that nothing is called without a network.
 */
package ch.tus.ain.data.network

import android.content.Context
import android.net.ConnectivityManager
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.exception.SessionTimeout
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseNetworkTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private class Repo(context: Context, vararg val answers: Response<String>) : BaseNetwork(NetworkHandler(context)) {
        var calls = 0
        // Each call takes the next answer in order, so calls is also the index of the answer that
        // comes next.
        fun get() = runBlocking { request { answers[calls++] } }
        fun send() = runBlocking { requestNoContent { answers[calls++] } }
    }

    private fun error(code: Int, body: String) = Response.error<String>(code, body.toResponseBody("application/json".toMediaType()))

    private fun failureOf(block: () -> Any?): Failure = runCatching(block).exceptionOrNull() as Failure

    @Test
    fun serverErrorIsRetriedOnceThenMapped() {
        // 500 is followed by a retry, and the second answer (502) is the one that gets mapped: its
        // code and the text under data.error.
        val twice = Repo(context, error(500, "{}"), error(502, """{"data":{"error":"down"}}"""))
        val failure = failureOf(twice::get) as Failure.ServerError
        assertEquals(2, twice.calls)
        assertEquals(502, failure.errorCode)
        assertEquals("down", failure.error)

        // A retry that succeeds returns its body as if the first call had worked.
        val recovers = Repo(context, error(503, "{}"), Response.success("ok"))
        assertEquals("ok", recovers.get())
        assertEquals(2, recovers.calls)

        val noContent = Repo(context, error(500, "{}"), error(500, "{}"))
        assertTrue(failureOf(noContent::send) is Failure.ServerError)
        assertEquals(2, noContent.calls)
    }

    @Test
    fun clientErrorIsNotRetriedAndCarriesTheServerMessage() {
        // status and data.error both come from the body. data.error takes precedence over the
        // top-level message, which is used only when data.error is absent, as the 404 case next
        // shows.
        val wrongPassword = Repo(context, error(400, """{"status":7,"message":"top","data":{"error":"Wrong password"}}"""))
        val failure = failureOf(wrongPassword::get) as Failure.ServerError
        assertEquals(1, wrongPassword.calls)
        assertEquals(400, failure.errorCode)
        assertEquals("Wrong password", failure.error)
        assertEquals(7, failure.status)

        assertEquals("top", (failureOf(Repo(context, error(404, """{"message":"top"}"""))::get) as Failure.ServerError).error)
        // A body that is not JSON gives errorCode -1 instead of the HTTP code.
        assertEquals(-1, (failureOf(Repo(context, error(422, "not json"))::get) as Failure.ServerError).errorCode)

        // 401 becomes SessionTimeout on the first answer, without a retry, for requestNoContent as
        // well.
        val expired = Repo(context, error(401, """{"data":{"error":"x"}}"""))
        assertTrue(failureOf(expired::send) is SessionTimeout)
        assertEquals(1, expired.calls)
    }

    @Test
    fun noNetworkFailsWithoutCalling() {
        @Suppress("DEPRECATION")
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val repo = Repo(context, Response.success("ok"))
        assertEquals(Failure.NetworkConnection, failureOf(repo::get))
        assertEquals(0, repo.calls)
    }
}
