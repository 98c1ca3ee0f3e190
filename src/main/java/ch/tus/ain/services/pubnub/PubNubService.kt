/*
 * Connects to PubNub with server-supplied keys, subscribes to the user and tenant channels,
 * registers the device token for FCM push on the device channel, and dispatches every incoming
 * message. The listener tries each payload as a conference message first; if that has a type it
 * goes to the conference flow, otherwise it is parsed as a notice and routed by notification type
 * and type text to shared flows, NotificationCenter posts or notice storage. initialize creates
 * the client and sets the token and channels, so subscribe and push registration do nothing before
 * it. terminate removes the listener, unsubscribes and destroys the client, after which initialize
 * can build a new one.
 */
package ch.tus.ain.services.pubnub

import android.util.Log

import ch.tus.ain.common.Konst
import ch.tus.ain.common.livedata.NotificationCenter
import ch.tus.ain.common.livedata.NotificationCenterKey
import ch.tus.ain.common.livedata.NotificationData
import ch.tus.ain.common.utils.Util
import ch.tus.ain.data.remote.dto.conference.ConferenceMessageDto
import ch.tus.ain.data.remote.dto.login.PubnubInfo
import ch.tus.ain.data.remote.dto.notice.NoticeDto
import ch.tus.ain.domain.model.conferencecall.BackupPubNubRegisterModel
import ch.tus.ain.domain.model.notice.Notice
import ch.tus.ain.domain.model.objectdata.PushNoticeTypes
import ch.tus.ain.domain.usecase.StoreNoticeUseCase
import ch.tus.ain.domain.usecase.pubnub.SaveBackupPubNubDataUseCase

import com.google.gson.Gson
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.UserId
import com.pubnub.api.enums.PNPushType
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn

/**
 * Annotated as a singleton so the injection graph shares one client, one listener and one set of
 * flows.
 */
@Singleton
class PubNubService @Inject constructor(
    private val gson: Gson,
    private val storeNoticeUseCase: StoreNoticeUseCase,
    private val saveBackupPubNubDataUseCase: SaveBackupPubNubDataUseCase
) {
    /**
     * Null until initialize and again after terminate; every use goes through a safe call, so
     * calls made while it is null do nothing.
     */
    private var pubNub: PubNub? = null

    private val scope = CoroutineScope(Job() + Dispatchers.Default)

    // Flow to push notice to object details screen
    private val pushNoticeToObjectDetailsFlow: MutableSharedFlow<Notice> =
        MutableSharedFlow(extraBufferCapacity = 1)

    /**
     * The buffer slot lets emit return without suspending when a slot is free, unlike the other
     * flows here.
     */
    val pushNoticeToObjectDetails: SharedFlow<Notice>
        get() = pushNoticeToObjectDetailsFlow.asSharedFlow()

    /**
     * No replay and no buffer: emit suspends until every current collector takes the value, and a
     * value emitted with no collector is dropped; the MFD and revision flows behave the same.
     */
    private val pushConferenceMutableFlow = MutableSharedFlow<ConferenceMessageDto>()
    val pushConferenceFlow: SharedFlow<ConferenceMessageDto>
        get() = pushConferenceMutableFlow.asSharedFlow()

    /**
     * Internal rather than private, so code in the same module can emit MFD status directly
     * without going through handleNoticeData.
     */
    internal val pushMFDStatusToApplicationFlow = MutableSharedFlow<Boolean>()
    val pushMFDStatusToApplication: SharedFlow<Boolean>
        get() = pushMFDStatusToApplicationFlow.asSharedFlow()

    private val pushRevisionNoticeFlow = MutableSharedFlow<NoticeDto>()
    val pushRevisionNotice: SharedFlow<NoticeDto>
        get() = pushRevisionNoticeFlow.asSharedFlow()

    /**
     * Set only in initialize; until then the channel lists are empty and subscribe returns early.
     */
    private var deviceToken: String = ""
    private var userChannels: List<String> = listOf()
    private var deviceChannels: List<String> = listOf()

    /**
     * One instance is reused, so removeListener in stopListen detaches exactly what listen
     * attached.
     */
    private val pubNubListener = object : PubNubSubscribeCallback() {
        /**
         * Handles new messages on the channels the [PubNub] object is subscribed to.
         * @param [result] A [PNMessageResult] representing an incoming message.
         */
        override fun onMessageResult(result: PNMessageResult) {
            // A payload counts as a conference message only when it parses and has a non-null
            // type; otherwise it is parsed as a notice, and a notice that does not parse is
            // dropped.
            val conferenceMsg = Util.parseJson(gson, result.message, ConferenceMessageDto::class.java)
            if (conferenceMsg?.type != null) {
                handleConferenceMessage(conferenceMsg)
            } else {
                val noticeData = Util.parseJson(gson, result.message, NoticeDto::class.java) ?: return
                handleNoticeData(noticeData)
            }
        }
    }

    private fun handleNoticeData(dto: NoticeDto) {
        // MFD notifications are matched on notificationType alone; every other notification type
        // falls through to matching on the type text.
        when (dto.notificationType) {
            Konst.NOTIFICATION_TYPE_MFD -> {
                kotlinx.coroutines.GlobalScope.launch {
                    // A null status becomes -1, so it yields false unless MFD_STATUS_SUCCESS is
                    // -1; only a status equal to MFD_STATUS_SUCCESS emits true.
                    if (dto.status?: -1 != Konst.MFD_STATUS_SUCCESS) {
                        pushMFDStatusToApplicationFlow.emit(false)
                    } else {
                        pushMFDStatusToApplicationFlow.emit(true)
                    }
                }
            }
            else -> {
                // A notice with no type is ignored.
                val type = dto.type ?: return
                // The first matching branch wins, and the first six branches test containment. A
                // type whose text holds both the testing-channel value and the alarm-message value
                // runs only testingChannelsEvent. The last three need a whole-string match
                // ignoring case, and a type matching no branch is ignored.
                when {
                    type.contains(PushNoticeTypes.TESTING_CHANNEL.value, ignoreCase = true) -> {
                        testingChannelsEvent()
                    }
                    type.contains(PushNoticeTypes.ALARM_MESSAGE.value, ignoreCase = true) -> {
                        alarmMessageEvent(dto)
                    }
                    type.contains(PushNoticeTypes.USER_MESSAGE.value, ignoreCase = true) -> {
                        userMessageEvent()
                    }
                    type.contains(PushNoticeTypes.FIRE_ALARM.value, ignoreCase = true) -> {
                        fireAlarm(dto)
                    }
                    type.contains(PushNoticeTypes.USER_DISABLED.value, ignoreCase = true) -> {
                        userDisable()
                    }
                    type.contains(PushNoticeTypes.INCIDENT_INTERVENTION.value, ignoreCase = true) -> {
                        incidentIntervention()
                    }
                    type.equals(PushNoticeTypes.INTERVENTION_FAILED.value, ignoreCase = true) -> {
                        interventionFailedEvent(dto)
                    }
                    type.equals(PushNoticeTypes.REVISION_STARTED.value, ignoreCase = true) -> {
                        processRevision(dto)
                    }
                    type.equals(PushNoticeTypes.REVISION_ENDED.value, ignoreCase = true) -> {
                        processRevision(dto)
                    }
                }
            }
        }
    }

    /**
     * Revision start and end emit the same kind of value, so collectors tell them apart by the
     * notice's own type.
     */
    private fun processRevision(dto: NoticeDto) {
        kotlinx.coroutines.GlobalScope.launch {
            try {
                pushRevisionNoticeFlow.emit(dto)
            } catch (e: Exception) {
                Log.e(TAG, "processRevision - Error: ${e.message}")
            }
        }
    }

    private fun testingChannelsEvent() {
        NotificationCenter.post(
            NotificationData(
                NotificationCenterKey.kTestingChannelEvent, null
            )
        )
    }

    private fun userMessageEvent() {

    }

    /**
     * Alarm messages take the same path as fire alarms: stored, then pushed to the object details
     * flow.
     */
    private fun alarmMessageEvent(alarmMessage: NoticeDto) {
        fireAlarm(alarmMessage)
    }

    private fun interventionFailedEvent(dto: NoticeDto) {
        fireAlarm(dto)
    }

    /**
     * Notices with a null or empty objectId are neither stored nor emitted. collect drains the
     * storage flow first, so the emit happens only after storing completes. An exception in either
     * step is logged, and the notice is then not emitted.
     */
    private fun fireAlarm(data: NoticeDto) {
        val objectId = data.objectId
        if (objectId.isNullOrEmpty()) {
            return
        }
        val noticeModel = data.toNotice()
        kotlinx.coroutines.GlobalScope.launch {
            try {
                storeNoticeUseCase.invoke(noticeModel).collect()
                pushNoticeToObjectDetailsFlow.emit(noticeModel)
            } catch (e: Exception) {
                Log.e(TAG, "onMessageResult - Error: ${e.message}")
            }
        }
    }

    /**
     * Called from outside to reach the object details flow without storing the notice; an empty
     * objectId skips it.
     */
    fun pushInterventionWarningToObjectDetail(notice: Notice) {
        val objectId = notice.objectId
        if (objectId.isEmpty()) {
            return
        }
        kotlinx.coroutines.GlobalScope.launch {
            try {
                pushNoticeToObjectDetailsFlow.emit(notice)
            } catch (e: Exception) {
                Log.e(TAG, "onMessageResult - Error: ${e.message}")
            }
        }
    }

    private fun userDisable() {
        NotificationCenter.post(
            notificationKey = NotificationData(
                notificationKey = NotificationCenterKey.kUserDisableEvent, data = null
            )
        )
    }

    private fun incidentIntervention() {
        NotificationCenter.post(
            notificationKey = NotificationData(
                notificationKey = NotificationCenterKey.kIncidentInterventionEvent, data = null
            )
        )
    }

    /**
     * Launched in the service scope so the listener callback does not wait on the emit, which
     * suspends until collectors receive the message.
     */
    private fun handleConferenceMessage(conferenceMessage: ConferenceMessageDto) {
        scope.launch {
            pushConferenceMutableFlow.emit(conferenceMessage)
        }
    }

    /**
     * Only the first call while a client exists has any effect. A later call with another uuid,
     * token or info is ignored until terminate clears the client. Push registration, subscription
     * and the listener run in that order, and backup data is saved unless the caller passes false.
     */
    fun initialize(
        uuid: String,
        deviceToken: String,
        info: PubnubInfo,
        isSavedBackupData: Boolean = true
    ) {
        if (pubNub == null) {
            pubNub = PubNub(createPubNubConfig(uuid, info))
            this@PubNubService.deviceToken = deviceToken
            // User and tenant channels are subscribed for messages, while the device channel is
            // used only for push registration.
            userChannels = arrayListOf(info.channelUser, info.channelTenant)
            deviceChannels = listOf(info.channelDevice)

            registerPush()
            subscribe()
            listen()

            if (isSavedBackupData) {
                saveBackupPubNubDataUseCase.invoke(BackupPubNubRegisterModel(uuid, deviceToken, info))
                    .launchIn(scope)
            }
        }
    }

    /**
     * The token and channel lists are kept, but with the client cleared subscribe and reconnect do
     * nothing until initialize runs again.
     */
    fun terminate() {
        Log.e(TAG, "terminate => operation done!")
        stopListen()
        unsubscribeAllChannels()
        pubNub?.destroy()
        pubNub = null
    }

    /**
     * Public so it can be called again, for example after reconnecting; it returns early while the
     * user channel list is empty.
     */
    fun subscribe() {
        if (userChannels.isEmpty()) {
            return
        }

        Log.e(TAG, "subscribe => operation done!")
        pubNub?.subscribe()
            ?.channels(userChannels)
            ?.execute()
    }

    fun unsubscribeAllChannels() {
        pubNub?.unsubscribeAll()
    }

    private fun listen() {
        pubNub?.addListener(pubNubListener)
    }

    private fun stopListen() {
        pubNub?.removeListener(pubNubListener)
    }

    // Removes any previous push registration, then registers the device channels again
    private fun registerPush() {
        // Registration runs only after the removal request reports success. If removal fails,
        // nothing is registered and only the removal error is logged. With no client, the callback
        // never runs.
        unregisterPush { status ->
            if (status.isError) {
                return@unregisterPush
            }
            pubNub?.addPushNotificationsOnChannels()
                ?.pushType(PNPushType.FCM)
                ?.deviceId(deviceToken)
                ?.channels(deviceChannels)
                ?.async { result, registerStatus ->
                    if (registerStatus.isError) {
                        Log.e(TAG, "registerPush => operation failed w/ error: $registerStatus")
                    } else {
                        Log.e(TAG, "registerPush => operation done!")
                    }
                }
        }
    }

    /**
     * The callback receives the status on success and failure alike, but only when a client exists
     * and the request completes.
     */
    private fun unregisterPush(callback: (PNStatus) -> Unit) {
        pubNub?.removePushNotificationsFromChannels()
            ?.pushType(PNPushType.FCM)
            ?.deviceId(deviceToken)
            ?.channels(deviceChannels)
            ?.async { result, status ->
                if (status.isError) {
                    Log.e(TAG, "unregisterPush => operation failed w/ error: $status")
                } else {
                    Log.e(TAG, "unregisterPush => operation done!")
                }

                callback(status)
            }
    }

    /**
     * Any exception from reconnect is printed and not rethrown, so callers cannot see a failure.
     */
    fun reconnectWhenNetworkReconnect() {
        try {
            pubNub?.reconnect()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Keys and origin come from the login info, and setSecure(true) makes the client connect over
     * TLS.
     */
    private fun createPubNubConfig(uuid: String, info: PubnubInfo): PNConfiguration =
        PNConfiguration(UserId(uuid))
            .setSubscribeKey(info.keySub)
            .setPublishKey(info.keyPub)
            .setOrigin(info.origin)
            .setSecure(true)
            .setLogVerbosity(PubNubConfig.LOG_VERBOSITY)
            .setPresenceTimeout(PubNubConfig.PRESENCE_TIMEOUT)

    companion object {
        private const val TAG = "PubNubService"
    }
}
