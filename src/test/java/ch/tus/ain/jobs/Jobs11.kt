package ch.tus.ain.jobs

import ch.tus.ain.AppHost
import ch.tus.ain.data.repository.UserPreferencesRepository
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** What the backend stand-in "sent" to [to] (GET /stub/outbox). */
fun outbox(host: AppHost, to: String): JsonArray =
    JsonParser.parseString(URL(host.stubs.backendUrl + "/stub/outbox?to=" + URLEncoder.encode(to, "UTF-8")).readText()).asJsonArray

/** The logged-in user as the backend now holds it (GET /users/{id} in the app's session). */
fun me(host: AppHost): JsonObject {
    val session = UserPreferencesRepository.getUserSession()!!
    val c = URL(host.stubs.backendUrl + "/users/" + session.userId).openConnection() as HttpURLConnection
    c.setRequestProperty("sessionId", session.sessionId)
    return JsonParser.parseString(c.inputStream.readBytes().decodeToString()).asJsonObject
}

/**
 * Logs anna in and lets Home settle (the channel warning pops up from her second login on).
 */
fun loggedIn(host: AppHost, main: ch.tus.ain.presentation.MainActivity = host.launch()) = main.also {
    host.login(it)
    host.waitFor("home") { host.nav(it).currentDestination?.id == ch.tus.ain.R.id.HomeFragment }
    host.idle(java.time.Duration.ofSeconds(2))
}

/** The view [id] in a dialog fragment the activity shows (at any depth of fragments), or null. */
fun <T : android.view.View> dialogView(activity: androidx.fragment.app.FragmentActivity, id: Int): T? {
    fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
    return all(activity.supportFragmentManager).filterIsInstance<androidx.fragment.app.DialogFragment>().reversed()
        .firstNotNullOfOrNull { it.dialog?.takeIf { d -> d.isShowing }?.findViewById<T>(id) }
}

/** A touch on a check box: the app's checkChanged takes only changes made while the box is pressed. */
fun touch(host: AppHost, box: android.widget.CompoundButton) {
    host.idle(java.time.Duration.ofSeconds(1))
    box.isPressed = true
    box.performClick()
    box.isPressed = false
    host.idle()
}

/** The activity [from] started last, which must be a [type], set up. */
fun <T : android.app.Activity> started(from: android.app.Activity, type: Class<T>): T =
    org.robolectric.Robolectric.buildActivity(type, org.robolectric.Shadows.shadowOf(from).nextStartedActivity
        .also { org.junit.Assert.assertEquals(type.name, it.component!!.className) }).setup().get()

/** After anna's login: her flippering screens (the fast signal, then the two slow) left with OK and No; then Home loads her user. */
fun pastFlippering(host: AppHost, main: ch.tus.ain.presentation.MainActivity) {
    host.waitFor("flippering") { org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null }
    val single = started(main, ch.tus.ain.presentation.singleflippering.SingleFlipperingActivity::class.java)
    host.tap(single.findViewById(ch.tus.ain.R.id.btn_ok))
    host.tap(started(single, ch.tus.ain.presentation.multipleflippering.MultipleFlipperingActivity::class.java).findViewById(ch.tus.ain.R.id.btn_no))
}
