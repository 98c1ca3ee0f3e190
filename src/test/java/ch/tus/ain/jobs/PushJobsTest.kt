/*
 * Tests how FCMService handles pushes. A new-token push is stored and, after login, registered for
 * PubNub pushes. A notice push arriving while the app is stopped is stored in the Room database
 * and shown as a notification on the channel named in the push, and tapping it opens the object's
 * details. A push with a signal state the app does not handle must leave no uncaught exception.
 * Pushes reach the app through deliver, given as data pairs with an optional intent action.
 */
package ch.tus.ain.jobs

import android.Manifest
import android.app.NotificationManager
import android.database.sqlite.SQLiteDatabase
import ch.tus.ain.AppHost
import ch.tus.ain.R
import ch.tus.ain.data.local.AppDatabase
import ch.tus.ain.data.repository.UserPreferencesRepository
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Job 34: push notices and the device token through FCMService, delivered as Play services does. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushJobsTest {
    @get:Rule
    val host = AppHost()

    @Test
    fun newTokenIsKeptAndSentOnAndANoticePushIsStoredShownAndItsTapOpensTheObject() {
        val main = host.launch()
        // The token comes before login, so login must register the stored token.
        deliver("token" to "fcm-token-2", action = "com.google.firebase.messaging.NEW_TOKEN")
        host.waitFor("the token to be stored") { UserPreferencesRepository.getDeviceToken() == "fcm-token-2" }
        shadowOf(main.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS) // the user allows it when asked
        host.login(main)
        // Passes once the PubNub stub holds at least one push channel for this token.
        host.waitFor("the PubNub push registration of the new token") { host.stubs.pubnub.pushChannels["fcm-token-2"].orEmpty().isNotEmpty() }
        host.mainScreen.pause().stop() // home pressed
        host.idle(Duration.ofSeconds(1))

        deliver("objectId" to "100", "objectName" to "Wohnüberbauung Seefeld",
            "alert" to "Fire alarm: Treppenhaus", "android_channel_id" to "siren.wav", "sound" to "siren.wav", "signalLabel" to "Treppenhaus",
            "signalState" to "7", "incidentType" to "1", "test" to "0", "badge" to "1", "type" to "objects")
        val manager = shadowOf(main.getSystemService(NotificationManager::class.java))
        host.waitFor("the notification") { manager.allNotifications.isNotEmpty() }
        val notification = manager.allNotifications.single()
        assertEquals("siren.wav", notification.channelId)
        assertEquals("Fire alarm: Treppenhaus", notification.extras.getString("android.text"))
        // Opens the app's Room database file read-only by its name (the class name of AppDatabase)
        // and expects exactly one stored notice, for object "100".
        SQLiteDatabase.openDatabase(main.getDatabasePath(AppDatabase::class.java.name).path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT objectId FROM NoticeEntity", null).use { assertEquals(1, it.count); it.moveToFirst(); assertEquals("100", it.getString(0)) }
        }

        // The tap is replayed by handing the notification's saved intent to the running main
        // screen.
        host.mainScreen.newIntent(shadowOf(notification.contentIntent).savedIntent).restart().resume() // MainActivity is singleTask
        host.waitFor("the object details") { host.nav(main).currentDestination?.id == R.id.objectDetailsFragment }
        // The string "100" from the push arrives as the int argument 100.
        assertEquals(100, host.nav(main).currentBackStackEntry!!.arguments!!.getInt("objectId"))
    }

    /** A push with a signal state the app doesn't know is dropped, and the app goes on. */
    @Test
    fun aPushThatDoesNotConvertToANoticeIsDroppedWithoutACrash() {
        host.launch()
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Any thread's uncaught exception is collected instead of ending the test, so a crash
        // while handling the push can be seen.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            deliver("objectId" to "100", "objectName" to "Wohnüberbauung Seefeld", "signalState" to "8", "type" to "objects")
            // Stops at the first crash or the first FCMService log line, whichever comes first.
            host.waitFor("the push to be handled") { crashes.isNotEmpty() || ShadowLog.getLogsForTag("FCMService").isNotEmpty() }
        } finally {
            // Restored in finally, so the collecting handler never outlives this test.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        // Compared with an empty list, so a failure prints the collected exceptions.
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
