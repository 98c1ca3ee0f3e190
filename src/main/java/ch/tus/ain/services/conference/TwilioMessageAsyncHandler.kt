/*
 * handle passes the push data to Voice.handleMessage, which calls onCallInvite or
 * onCancelledCallInvite on this listener. An invite for a call the tracker marks as created opens
 * the call screen directly. Any other invite is tracked as incoming and shown either as a full
 * screen or, when no app screen is started, as a ringing notification. A cancel removes a tracked
 * notification and its ring, then broadcasts the cancellation. conferenceTracker holds the call
 * state that these paths share with the screens and receivers.
 */
package ch.tus.ain.services.conference

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import ch.tus.ain.R
import ch.tus.ain.application.AndroidApplication
import ch.tus.ain.common.Konst
import ch.tus.ain.common.extension.toIntNumber
import ch.tus.ain.domain.repository.conference.ConferenceManager
import ch.tus.ain.domain.repository.conference.ConferenceTracker
import ch.tus.ain.presentation.conferencecall.ConferenceCallActivity
import ch.tus.ain.presentation.conferencecall.ConferenceSoundManager
import ch.tus.ain.presentation.conferencecall.IncomingCallBroadcastReceiver
import ch.tus.ain.presentation.conferencecall.incomingcall.IncomingCallActivity
import com.google.firebase.messaging.RemoteMessage
import com.twilio.voice.CallException
import com.twilio.voice.CallInvite
import com.twilio.voice.CancelledCallInvite
import com.twilio.voice.MessageListener
import com.twilio.voice.Voice
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Turns the Twilio call pushes that FCMService receives into the call screens, the incoming call
 * notification and the local broadcasts that the open screens listen for.
 */
@Singleton
class TwilioMessageAsyncHandler @Inject constructor(
    @ApplicationContext private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val mainDispatcher: MainCoroutineDispatcher,
    private val conferenceManager: ConferenceManager,
    private val conferenceTracker: ConferenceTracker
) : MessageListener {

    /**
     * Called on the push service's thread; the invite is handled on the main thread.
     */
    fun handle(remoteMessage: RemoteMessage) {
        // Only the data map is handed on to the coroutine.
        val data = remoteMessage.data
        coroutineScope.launch(mainDispatcher) {
            // The Boolean result, whether the data was a Twilio message, is ignored.
            Voice.handleMessage(context, data, this@TwilioMessageAsyncHandler)
        }
    }

    override fun onCallInvite(callInvite: CallInvite) {
        // STARTED or later means at least one activity of the process is visible.
        val isInForeground =
            ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        // Null when no activity is current; the invite then falls through to the incoming-call
        // path.
        val activity = (context as? AndroidApplication)?.getCurrentActivity()
        // The server calls back the user who has just created or joined the conference: the
        // waiting object details screen is released and the call screen opens as the initiator's.
        if (isInForeground && activity != null &&
            conferenceTracker.isCreatedCall(conferenceManager.extractSignalIdStr(callInvite))
        ) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(Konst.ACTION_RECEIVE_CREATED_CALL))
            ConferenceCallActivity.open(activity, callInvite, isInitiatorCC = true, isFinishRemoveTask = false)
            // Returning here skips incoming tracking, so no incoming screen, notification or ring
            // follows.
            return
        }
        // Tracked in both the foreground and the background branch below.
        conferenceTracker.setIncomingCallTracking(callInvite)
        if (isInForeground) {
            // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK. SINGLE_TOP lets
            // an incoming screen already on top receive the invite as a new intent.
            context.startActivity(Intent(context, IncomingCallActivity::class.java).apply {
                putExtra(Konst.EXTRA_INCOMING_CALL_INVITE, callInvite)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            })
        } else {
            showNotification(callInvite)
        }
    }

    override fun onCancelledCallInvite(cancelledCallInvite: CancelledCallInvite, callException: CallException?) {
        // The same string keys the tracker and gives the notification id to remove.
        val signalId = conferenceManager.extractSignalIdStr(cancelledCallInvite)
        // Only a call tracked as on the notification has a notification and ring to remove.
        if (conferenceTracker.isOnNotification(signalId)) {
            conferenceManager.removeNotificationAndStopSound(signalId.toIntNumber(Konst.NOTIFICATION_ID_CONFERENCE_DEFAULT))
            conferenceTracker.removeNotificationTracking(signalId)
        }
        // Sent on every cancel, tracked or not, so any open call screen can react.
        LocalBroadcastManager.getInstance(context).sendBroadcast(
            Intent(Konst.ACTION_CANCELED_CALL).putExtra(Konst.EXTRA_CANCELLED_CALL_INVITE, cancelledCallInvite)
        )
    }

    /**
     * The notification id is the call's signal id, so a cancel can remove it. Without the
     * notification permission nothing is shown and nothing rings.
     */
    private fun showNotification(callInvite: CallInvite) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Returning before addNotificationTracking means a later cancel for this call skips
            // the removal step.
            return
        }
        // Serves as both the notification id and the request code of every PendingIntent below.
        val notificationId = conferenceManager.extractSignalId(callInvite, Konst.NOTIFICATION_ID_CONFERENCE_DEFAULT)
        // Creating a channel that already exists leaves its settings unchanged, so repeated calls
        // are harmless.
        val notificationManager = NotificationManagerCompat.from(context)
        // Silent channel: the ring is played by ConferenceSoundManager until the call is answered.
        notificationManager.createNotificationChannel(
            NotificationChannelCompat.Builder(Konst.NOTIFICATION_CHANNEL_ID_CONFERENCE, NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName(Konst.NOTIFICATION_NAME_CONFERENCE)
                .setSound(null, null)
                .build()
        )
        val screenIntent = Intent(context, IncomingCallActivity::class.java).apply {
            putExtra(Konst.EXTRA_INCOMING_CALL_INVITE, callInvite)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        // UPDATE_CURRENT replaces the extras of a matching PendingIntent, so the newest invite for
        // this id is delivered. Android 12 and later require an explicit mutability flag.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val notification = NotificationCompat.Builder(context, Konst.NOTIFICATION_CHANNEL_ID_CONFERENCE)
            .setSmallIcon(R.mipmap.ic_stat_notification)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(conferenceManager.extractAlarmLabel(callInvite))
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, notificationId, screenIntent, flags))
            .addAction(0, context.getString(R.string.ACCEPT),
                PendingIntent.getBroadcast(context, notificationId, actionIntent(Konst.ACTION_ACCEPT_CALL, callInvite, notificationId), flags))
            .addAction(0, context.getString(R.string.NOT_ACCEPT),
                PendingIntent.getBroadcast(context, notificationId, actionIntent(Konst.ACTION_REJECT_CALL, callInvite, notificationId), flags))
            .build()
        // Tracking happens only once the notification is built, just before it is posted.
        conferenceTracker.addNotificationTracking(callInvite)
        notificationManager.notify(notificationId, notification)
        // The ring keeps going until the cancel path calls removeNotificationAndStopSound.
        ConferenceSoundManager.restartRinging()
    }

    private fun actionIntent(action: String, callInvite: CallInvite, notificationId: Int) =
        Intent(context, IncomingCallBroadcastReceiver::class.java).apply {
            // The two actions keep the accept and reject PendingIntents apart even though they
            // share a request code.
            this.action = action
            putExtra(Konst.EXTRA_INCOMING_CALL_INVITE, callInvite)
            putExtra(Konst.EXTRA_NOTIFICATION_ID_INCOMING_CALL, notificationId)
        }
}
