/*
 * Shared steps for the end-to-end job tests, built on AppHost and the stubbed backend. Login and
 * logout walk the real screens and wait for the navigation destination to change. dialogView,
 * alert, row and started wait for views or activities the app produces later, then return them.
 * deliver and deliverBackendPush hand pushes to FCMService. Every wait polls through
 * AppHost.waitFor, so the main looper keeps moving while background work runs.
 */
package ch.tus.ain.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import ch.tus.ain.AppHost
import ch.tus.ain.R
import ch.tus.ain.presentation.MainActivity
import ch.tus.ain.presentation.multipleflippering.MultipleFlipperingActivity
import ch.tus.ain.presentation.singleflippering.SingleFlipperingActivity
import ch.tus.ain.services.fcm.FCMService
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Logs anna in, waits for Home and her PubNub subscription, and lets Home settle (the channel warning pops up from her second login on). */
fun loggedIn(host: AppHost, main: MainActivity = host.launch()) = main.also {
    // main defaults to a fresh launch(), so a test that logs in again has to pass the activity it
    // already has.
    host.login(it)
    host.waitFor("home") { host.nav(it).currentDestination?.id == R.id.HomeFragment }
    // Checked against the PubNub stub's list of subscribers rather than the app, so the wait ends
    // only once the subscription has reached the stub.
    host.waitFor("the PubNub subscription") { host.stubs.pubnub.subscribers.values.any { s -> "ain.user.1" in s.channels } }
    // Two seconds let the popup that later logins bring appear and settle before the test goes on.
    host.idle(Duration.ofSeconds(2))
}

/** Logs out with Home's tile, confirms and waits for the login screen. */
fun loggedOut(host: AppHost, main: MainActivity) {
    host.waitFor("Home's logout tile") { main.findViewById<View>(R.id.layout_logout) != null }
    host.tap(main.findViewById(R.id.layout_logout))
    host.tap(dialogView(host, main, R.id.right_btn))
    host.waitFor("the login screen") { host.nav(main).currentDestination?.id == R.id.LoginFragment }
}

/** The view [id] in a dialog fragment the activity shows (at any depth of fragments), or null. */
fun <T : View> dialogViewOrNull(activity: FragmentActivity, id: Int): T? {
    // Recursion collects every fragment, child fragments included. reversed puts the most recently
    // added dialog first, so it wins when several showing dialogs hold the same id.
    fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
    return all(activity.supportFragmentManager).filterIsInstance<DialogFragment>().reversed()
        .firstNotNullOfOrNull { it.dialog?.takeIf { d -> d.isShowing }?.findViewById<T>(id) }
}

/** The view [id] in a dialog fragment the activity shows, once it shows. */
fun <T : View> dialogView(host: AppHost, activity: FragmentActivity, id: Int): T {
    host.waitFor("a dialog with ${activity.resources.getResourceEntryName(id)}") { dialogViewOrNull<T>(activity, id) != null }
    // Looked up a second time because waitFor returns no value.
    return dialogViewOrNull(activity, id)!!
}

/** The message of the alert the activity shows, once it shows. */
fun alert(host: AppHost, activity: FragmentActivity): String {
    // Waits for non-empty text rather than just the view, since the dialog can show before its
    // message is set.
    host.waitFor("an alert") { dialogViewOrNull<TextView>(activity, R.id.txtMessage)?.text?.isNotEmpty() == true }
    return dialogViewOrNull<TextView>(activity, R.id.txtMessage)!!.text.toString()
}

/** Row [position] of [list], scrolled to, once it is laid out (a frame after its data came). */
fun row(host: AppHost, list: RecyclerView, position: Int): View {
    // A frame of time before and after scrolling lets the adapter's data be laid out.
    // findViewHolderForAdapterPosition stays null until the row is bound.
    host.idle(Duration.ofMillis(100))
    list.scrollToPosition(position)
    host.idle(Duration.ofMillis(100))
    host.waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/** A touch on a check box: the app's checkChanged takes only changes made while the box is pressed. */
fun touch(host: AppHost, box: CompoundButton) {
    host.idle(Duration.ofSeconds(1))
    // The pressed state around performClick passes the app's check that the change came from a
    // touch. It is cleared again so later changes made by code are not taken as touches.
    box.isPressed = true
    box.performClick()
    box.isPressed = false
    host.idle()
}

/** The [type] that [from] starts, set up as the system does, once it is started. */
fun <T : Activity> started(host: AppHost, from: Activity, type: Class<T>): T {
    // peek leaves the intent queued so the poll can repeat. nextStartedActivity then takes it, and
    // the activity is built from that exact intent.
    host.waitFor("the start of ${type.simpleName}") { shadowOf(from).peekNextStartedActivity()?.component?.className == type.name }
    return Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity).setup().get().also { host.idle() }
}

/** After anna's login: her flippering screens (the fast signal, then the two slow) left with OK and No; then Home loads her user. */
fun pastFlippering(host: AppHost, main: MainActivity) {
    // Each screen is built from the intent its predecessor started, so the order is fixed: the
    // single screen, OK, then the multiple screen, No.
    val single = started(host, main, SingleFlipperingActivity::class.java)
    host.tap(single.findViewById(R.id.btn_ok))
    host.tap(started(host, single, MultipleFlipperingActivity::class.java).findViewById(R.id.btn_no))
}

/** A push with [data] handed to FCMService as Play services does ([action]: a message, or a new token). */
fun deliver(vararg data: Pair<String, String>, action: String = "com.google.firebase.MESSAGING_EVENT") {
    // Every value goes in as a String extra, since FCM data payloads carry only strings.
    val intent = Intent(action).apply { data.forEach { (key, value) -> putExtra(key, value) } }
    // create then startCommand runs the service as the system would for a delivered intent, before
    // the call returns to the test.
    Robolectric.buildService(FCMService::class.java, intent).create().startCommand(0, 1)
}

/** Delivers the last push of [kind] the backend made for this device, once it is made. */
fun deliverBackendPush(host: AppHost, kind: String) {
    // Pushes are looked up by this device's FCM token. It is a lambda so each poll fetches the
    // outbox anew.
    val pushes = { BackendClient(host).outbox(FirebaseMessaging.getInstance().token.result).filter { it.asJsonObject["kind"].asString == kind } }
    host.waitFor("the backend's $kind push") { pushes().isNotEmpty() }
    // The last matching push is delivered, with its data object flattened into key and string
    // value pairs.
    deliver(*pushes().last().asJsonObject["data"].asJsonObject.entrySet().map { (key, value) -> key to value.asString }.toTypedArray())
}
