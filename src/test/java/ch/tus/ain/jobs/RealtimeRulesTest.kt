/*
 * Tests two pieces of logic in isolation. The first is how Gson reads a push payload made only of
 * strings into PushNoticeDto and how that becomes a Notice. The second is how PubNubService's
 * message listener routes realtime messages. The routing test builds the service with an in-memory
 * NoticeDataSource that only collects inserted notices and a PubNubDataSource that stores nothing.
 * It pulls the private pubNubListener out by reflection and feeds it messages one by one. Stored
 * notices show which messages were kept, and NotificationCenter's latest value shows which event a
 * channels or USER_DISABLED message raised.
 */
package ch.tus.ain.jobs

import android.os.Looper
import ch.tus.ain.common.livedata.NotificationCenter
import ch.tus.ain.common.livedata.NotificationCenterKey
import ch.tus.ain.data.remote.dto.notice.PushNoticeDto
import ch.tus.ain.domain.model.conferencecall.BackupPubNubRegisterModel
import ch.tus.ain.domain.model.notice.Notice
import ch.tus.ain.domain.model.notice.NoticeSounds
import ch.tus.ain.domain.model.objectdata.IncidentType
import ch.tus.ain.domain.repository.NoticeDataSource
import ch.tus.ain.domain.repository.PubNubDataSource
import ch.tus.ain.domain.usecase.StoreNoticeUseCase
import ch.tus.ain.domain.usecase.pubnub.SaveBackupPubNubDataUseCase
import ch.tus.ain.services.pubnub.PubNubService
import ch.tus.ain.services.pubnub.PubNubSubscribeCallback
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.pubnub.api.models.consumer.pubsub.BasePubSubResult
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Collections

/** The rules under jobs 34 and 35: how a push payload is read, and how a realtime message is routed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RealtimeRulesTest {
    /**
     * Round-trips the pairs through a JsonElement so Gson applies PushNoticeDto's own field
     * mapping, as it would for a real payload map.
     */
    private fun push(vararg data: Pair<String, String>): Notice {
        val gson = Gson()
        return gson.fromJson(gson.toJsonTree(mapOf(*data)), PushNoticeDto::class.java).toNotice()
    }

    @Test
    fun pushPayloadOfStringsBecomesANotice() {
        val notice = push("objectId" to "100", "sound" to "siren.wav", "notificationType" to "13", "incidentType" to "3", "type" to "objects")
        // The strings are converted: notificationType "13" becomes the Int 13, incidentType "3"
        // becomes IncidentType.QUITE, and siren.wav becomes NoticeSounds.INCIDENT.
        assertEquals(listOf("100", NoticeSounds.INCIDENT, 13, IncidentType.QUITE, "objects"),
            listOf(notice.objectId, notice.sound, notice.notificationType, notice.incidentType, notice.type))
        // A sound of beep.wav maps to NoticeSounds.QUITE.
        assertEquals(NoticeSounds.QUITE, push("sound" to "beep.wav").sound)
        // An empty payload still yields a Notice. Its objectId is empty, its sound falls back to
        // CONFIRMATION and its incident type to INCIDENT.
        assertEquals(listOf("", NoticeSounds.CONFIRMATION, IncidentType.INCIDENT), push().let { listOf(it.objectId, it.sound, it.incidentType) })
    }

    @Test
    fun realtimeNoticesAreRoutedByTypeAndOnlyNotificationType13IsTheMfdStatus() {
        // Synchronized because the inserts and the later read may happen on different threads.
        val stored = Collections.synchronizedList(ArrayList<Notice>())
        val notices = object : NoticeDataSource {
            override suspend fun insertNotice(notice: Notice) { stored += notice }
            override suspend fun getNotices() = emptyList<Notice>()
            override suspend fun getAllNotices() = emptyList<Notice>()
            override suspend fun getNoticesByCondition(lastNotice: Notice) = emptyList<Notice>()
            override suspend fun deleteFirst5kIfReach10K() {}
            override suspend fun deleteAllNotices() {}
        }
        val backup = object : PubNubDataSource {
            override fun saveBackupData(backupData: BackupPubNubRegisterModel) {}
            override fun getBackupData(): BackupPubNubRegisterModel? = null
        }
        val service = PubNubService(Gson(), StoreNoticeUseCase(notices), SaveBackupPubNubDataUseCase(backup))
        // The listener is a private field reached by reflection by its name. Renaming the field
        // breaks this test at run time, not at compile time.
        val listener = PubNubService::class.java.getDeclaredField("pubNubListener").apply { isAccessible = true }.get(service) as PubNubSubscribeCallback
        fun receive(json: String) {
            // Channel and subscription are both ain.user.1, and the publisher is backend. The JSON
            // string is parsed into the message payload.
            listener.onMessageResult(PNMessageResult(BasePubSubResult("ain.user.1", "ain.user.1", null, null, 1L, null, "backend"), JsonParser.parseString(json)))
            // The fixed pause lets background work started by the listener finish before the main
            // looper is drained. Sleep first, then idle.
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
        }

        receive("""{"type":"objects","objectId":"100","notificationType":1}""")
        receive("""{"type":"INTERVENTION_FAILED","objectId":"101"}""")
        receive("""{"type":"objects"}""")
        receive("""{"type":"objects","objectId":"102","notificationType":13,"status":1}""")
        // Only the first two messages are stored. The objects message without an objectId is
        // dropped, and so is the one with notificationType 13, which is the MFD status.
        assertEquals(listOf("100" to "objects", "101" to "INTERVENTION_FAILED"), stored.map { it.objectId to it.type })
        receive("""{"type":"channels","userId":1,"status":1}""")
        // NotificationCenter holds a single shared value, so this reads the key set by the message
        // just received.
        assertEquals(NotificationCenterKey.kTestingChannelEvent, NotificationCenter.value!!.notificationKey)
        receive("""{"type":"USER_DISABLED","userId":1}""")
        assertEquals(NotificationCenterKey.kUserDisableEvent, NotificationCenter.value!!.notificationKey)
    }
}
