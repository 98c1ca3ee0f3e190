/*
 * Receives Firebase push messages and token refreshes for the app. Messages that carry a Twilio
 * account key go to the Twilio handler, but only when Twilio support is enabled. Other messages
 * are parsed from their data map into a notice, which is stored, possibly cached as the last
 * alarm, and shown as a high-priority notification whose tap opens MainActivity. New tokens are
 * registered with Twilio, then stored remotely and in preferences. Notice handling runs in
 * coroutines on the IO dispatcher, while token storage blocks the thread that calls onNewToken.
 */
package ch.tus.ain.services.fcm

import android.Manifest
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.net.toUri

import ch.tus.ain.R
import ch.tus.ain.application.AndroidApplication
import ch.tus.ain.common.Konst
import ch.tus.ain.common.extension.orElse
import ch.tus.ain.common.extension.toIntNumber
import ch.tus.ain.data.remote.dto.notice.PushNoticeDto
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.domain.model.notice.Notice
import ch.tus.ain.domain.model.objectdata.PushNoticeTypes
import ch.tus.ain.domain.usecase.StoreDeviceTokenUseCase
import ch.tus.ain.domain.usecase.StoreNoticeUseCase
import ch.tus.ain.presentation.MainActivity
import ch.tus.ain.services.conference.TwilioMessageAsyncHandler
import ch.tus.ain.services.conference.TwilioRegistration

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.collect

import me.leolin.shortcutbadger.ShortcutBadger

@AndroidEntryPoint
class FCMService : Hilt_FCMService() {
    companion object {
        private const val TAG = "FCMService"
    }

    @Inject
    lateinit var storeDeviceTokenUseCase: StoreDeviceTokenUseCase

    @Inject
    lateinit var storeNoticeUseCase: StoreNoticeUseCase

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var twilioMessageAsyncHandler: TwilioMessageAsyncHandler

    /**
     * Every notice handler is launched as a child of this Job, so cancelling it would stop any
     * handlers still running.
     */
    private val coroutinesJob = Job()
    private val coroutineScope = CoroutineScope(coroutinesJob + Dispatchers.IO)

    override fun onNewToken(token: String) {
        storeToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val fullData: Map<String, String> = remoteMessage.data
        // A message is treated as Twilio traffic only by the presence of this key, whatever else
        // the data map holds.
        if (isTwilioMessage(fullData)) {
            if (UserPreferencesRepository.isTwilioSupport) {
                twilioMessageAsyncHandler.handle(remoteMessage)
            }
        } else {
            // While the app is in the foreground with a user session, the notice is neither stored
            // nor shown here. If the app is in the background, or nobody is logged in, the notice
            // is handled.
            if (!AndroidApplication.isInBackground && UserPreferencesRepository.getUserSession() != null) {
                return
            }
            handleNoticeMessage(remoteMessage)
        }
    }

    private fun isTwilioMessage(messages: Map<String, String>): Boolean =
        messages.containsKey("twi_account_sid")

    private fun handleNoticeMessage(remoteMessage: RemoteMessage) {
        coroutineScope.launch {
            try {
                // The string map is turned into a JSON tree first, so Gson can bind its keys onto
                // the DTO's fields.
                val pushContent = gson.toJsonTree(remoteMessage.data)
                Log.e("Push Data", pushContent.toString())

                val pushData = gson.fromJson(pushContent, PushNoticeDto::class.java)
                val originalNotice = pushData.toNotice()
                // Only the stored copy gets the type "PUSH". The cache check below uses the
                // original type, because it looks for alarm and fire-alarm types.
                val notice = originalNotice.copy(type = "PUSH")

                // collect() suspends until the store flow completes. If storing throws, the catch
                // below skips caching and the notification entirely.
                storeNoticeUseCase(notice).collect()

                checkToSaveCacheNotice(originalNotice)

                val notificationId = generateNotificationId()
                val pIntent =
                    createPendingIntent(notice, notificationId)
                showNotification(notificationId, pushData, pIntent)
            } catch (e: Exception) {
                Log.e(TAG, "handleNoticeMessage", e)
            }
        }
    }

    /**
     * The notice is cached only if it is not of the MFD notification type, its type contains an
     * alarm-message or fire-alarm value (ignoring case), and its object id, object name and signal
     * label are all non-empty.
     */
    private fun checkToSaveCacheNotice(notice: Notice) {
        if (
            notice.notificationType != Konst.NOTIFICATION_TYPE_MFD &&
            (notice.type.contains(PushNoticeTypes.ALARM_MESSAGE.value, true) ||
                    notice.type.contains(PushNoticeTypes.FIRE_ALARM.value, true)) &&
            notice.objectId.isNotEmpty() &&
            notice.objectName.isNotEmpty() &&
            notice.signalLabel.isNotEmpty()
        ) {
            UserPreferencesRepository.saveLastNotice(gson, notice)
        }
    }

    private fun storeToken(token: String) {
        // runBlocking holds the caller until all steps finish, in order. Twilio registration comes
        // first, then the remote store, and the local preference is saved only if both completed
        // without throwing. An empty token does nothing.
        runBlocking {
            if (token.isNotEmpty()) {
                TwilioRegistration.registerTwilio(token)
                println("Refreshed token received")
                storeDeviceTokenUseCase(token).collect()
                UserPreferencesRepository.saveDeviceToken(token)
            }
        }
    }

    /**
     * A random Int lets each notification sit beside earlier ones instead of replacing them. The
     * same value is the PendingIntent request code.
     */
    private fun generateNotificationId() = UUID.randomUUID().hashCode()

    private fun showNotification(
        notificationId: Int, pushData: PushNoticeDto, pIntent: PendingIntent
    ) {
        // On Android 13 and later without POST_NOTIFICATIONS, nothing is shown and the badge is
        // left as it was, although the notice has already been stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        val notificationManager = NotificationManagerCompat.from(this)
        val channelId = pushData.androidChannelId.orElse(getString(R.string.DEFAULT_CHANNEL_ID))
        val badge = pushData.badge
        val badgeNumber = badge.toIntNumber()
        val message = pushData.alert ?: ""
        // For example, sound "siren.wav" resolves to the raw siren resource, while null or an
        // unknown name resolves to the empty sound.
        var uri = getSoundUri(pushData.sound)

        // Play the sound directly at raised volume; the notification itself then uses the empty sound
        if (pushData.overrideDeviceSound.toIntNumber() == 1) {
            increaseAlarmVolumeTo50Percent()
            playLocalSound(uri)
            // With override set to 1 and sound "siren.wav", the siren plays through MediaPlayer
            // and the notification is given the empty sound, so the alert is not heard twice.
            uri = getSoundUri("empty")
        }

        // Notification channels exist only from Android O. Below that, the builder's setSound
        // decides the sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(notificationManager, channelId, uri)
        }

        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_stat_notification)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(message)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(pushData.alert ?: "")
            )
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setSound(uri, AudioManager.STREAM_MUSIC)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setAutoCancel(true)
            .setContentIntent(pIntent)

        if (!"Production".equals("Production", true) && !Konst.isHekatron) {
            builder.setSmallIcon(R.drawable.ic_stat_notification)
        }
        notificationManager.notify(notificationId, builder.build())

        // A positive count sets the launcher badge, and any other value clears it.
        if (badgeNumber > 0) {
            ShortcutBadger.applyCount(applicationContext, badgeNumber)
        } else {
            ShortcutBadger.removeCount(applicationContext)
        }
    }

    /**
     * The player is prepared synchronously on the calling coroutine's IO thread and stopped when
     * playback completes. Any failure is logged and the notification still proceeds.
     */
    private fun playLocalSound(soundUri: Uri) {
        try {
            val mediaPlayer = MediaPlayer()
            mediaPlayer.setOnCompletionListener {
                mediaPlayer.stop()
            }
            mediaPlayer.setDataSource(this, soundUri)
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (ex: Exception) {
            Log.e("ERROR", "playLocalSound", ex)
        }
    }

    private fun createNotificationChannel(
        notificationManager: NotificationManagerCompat, channelId: String, sound: Uri
    ) {
        val notificationChannels = notificationManager.notificationChannels
        // If a channel with this id already exists, its name and sound from first creation stay in
        // place. A later message with the same channel id but a different sound does not change
        // it.
        for (channel in notificationChannels) {
            if (channel.id == channelId) {
                return
            }
        }
        val mChannel = NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_HIGH)
            .setName(getChannelName(channelId))
            .setShowBadge(true)
            .setLightsEnabled(true)
            .setSound(sound, AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
            .setVibrationEnabled(true)
            .build()
        notificationManager.createNotificationChannel(mChannel)
    }

    private fun createPendingIntent(
        data: Notice,
        notificationId: Int
    ): PendingIntent {
        // CLEAR_TOP brings an existing MainActivity to the front instead of stacking another one.
        // The notice travels as a parcelable nested inside a bundle extra.
        val notificationIntent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        val bundle = Bundle()
        bundle.putParcelable("EXTRA_PUSH_NOTICE", data)
        notificationIntent.putExtra("EXTRA_BUNDLE_NOTICE", bundle)
        // FLAG_IMMUTABLE is added only where the API supports it, from M. Because the request code
        // is unique per notification, FLAG_UPDATE_CURRENT does not overwrite the extras of another
        // notification's intent.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                this, notificationId,
                notificationIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else PendingIntent.getActivity(
            this, notificationId, notificationIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Channel ids that match the two sound file names get status-specific names; every other id
     * gets the default name.
     */
    private fun getChannelName(channelId: String): String =
        if (channelId == "siren.wav") getString(R.string.ALERT_STATUS)
        else if (channelId == "beep.wav") getString(R.string.SILENCE_STATUS)
        else getString(R.string.DEFAULT_CHANNEL_NAME)

    private fun getSoundUri(soundName: String?): Uri {
        var builder = StringBuilder()
        builder.append(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .append("://")
            .append(packageName)
            .append("/raw/")
        return if (soundName == "siren.wav") {
            builder.append("siren").toString().toUri()
        } else if (soundName == "beep.wav") {
            builder.append("beep").toString().toUri()
        } else {
            builder.append("empty").toString().toUri()
        }
    }

    private fun increaseAlarmVolumeTo50Percent() {
        // Each stream is set to half its own maximum using integer division, so a maximum of 7
        // gives 3. Flag 0 shows no volume UI. Each stream has its own try, so a failure on one
        // stream does not stop the others.
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager?
        if (audioManager != null) {
            val maxLevel = audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION) / 2
            try {
                audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, maxLevel, 0)
            } catch (ignored: Exception) {
            }
            try {
                audioManager.setStreamVolume(
                    AudioManager.STREAM_ALARM,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM) / 2,
                    0
                )
            } catch (ignored: Exception) {
            }
            try {
                audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2,
                    0
                )
            } catch (ignored: Exception) {
            }
            try {
                audioManager.setStreamVolume(
                    AudioManager.STREAM_RING,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_RING) / 2,
                    0
                )
            } catch (ignored: Exception) {
            }
        }
    }
}
