/*
 * Keeps one application context and at most one MediaPlayer for the whole process.
 * restartRinging() does nothing until initialize() has been called. Both ring methods lock on the
 * object, so a start and a stop never interleave.
 */
package ch.tus.ain.presentation.conferencecall

import android.content.ContentResolver
import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.Log
import androidx.core.net.toUri

/**
 * Plays the ring sound of an incoming conference call (raw/beep, looped) until it is stopped.
 */
object ConferenceSoundManager {
    private var context: Context? = null
    private var mediaPlayer: MediaPlayer? = null

    fun initialize(context: Context) {
        // The application context is kept so that this process-wide object does not hold on to an
        // activity.
        this.context = context.applicationContext
    }

    /**
     * Any ringing in progress is stopped first, so there is never more than one ring playing.
     */
    @Synchronized
    fun restartRinging() {
        stopRinging()
        val context = context ?: return
        val player = MediaPlayer()
        try {
            player.setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build()
            )
            player.setDataSource(
                context,
                "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/raw/beep".toUri()
            )
            player.isLooping = true
            player.prepare()
            player.start()
            // mediaPlayer is assigned only after start() succeeds, so stopRinging() never touches
            // a player that was only half set up.
            mediaPlayer = player
        } catch (e: Exception) {
            // On failure the new player is released and nothing rings, and mediaPlayer stays null
            // from the earlier stopRinging().
            player.release()
            Log.e("ERROR", "ConferenceSoundManager - restartRinging", e)
        }
    }

    @Synchronized
    fun stopRinging() {
        mediaPlayer?.let {
            it.stop()
            it.release()
        }
        mediaPlayer = null
    }
}
