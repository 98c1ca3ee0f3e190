/*
 * Tracks how much of a session's time budget is left and signals expiry through a shared flow.
 * setExpiredSecond sets the budget and a reference time. Each startCountDown takes off the time
 * elapsed since that reference, replaces any running CountDownTimer, and on finish calls timeout,
 * which emits to collectors of timeout. checkSessionTimeout lets a postponed expiry fire later,
 * once the current activity is not a call screen.
 */
package ch.tus.ain.domain

import android.os.CountDownTimer
import android.os.SystemClock
import android.util.Log
import ch.tus.ain.application.AndroidApplication
import ch.tus.ain.common.Konst
import ch.tus.ain.presentation.conferencecall.ConferenceCallActivity
import ch.tus.ain.presentation.conferencecall.incomingcall.IncomingCallActivity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object SessionTimer {
    private const val TAG = "SessionTimer"

    private var loginTime = 0L
    /**
     * One extra buffer slot lets tryEmit in timeout succeed without suspending while a collector
     * is busy; with no collector the signal is dropped, since there is no replay.
     */
    private val timeoutFlow: MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)
    /**
     * Remaining budget in milliseconds; setExpiredSecond overwrites it and each startCountDown
     * shrinks it.
     */
    private var expiredTimeInMillisecond : Long = 1200L
    private var countDownTimer : CountDownTimer? = null
    val timeout: SharedFlow<Unit> get() = timeoutFlow.asSharedFlow()
    var isSessionExpiredAfterEndingConference = false

    fun setExpiredSecond(second: Int){
        expiredTimeInMillisecond = second * 1000L
        loginTime = SystemClock.elapsedRealtime() //time after login
    }

    fun startCountDown(){
        val currentTime = SystemClock.elapsedRealtime()
        // Subtracts time since setExpiredSecond or the previous start, then moves the reference
        // point forward so the same elapsed time is not subtracted twice.
        expiredTimeInMillisecond -= (currentTime - loginTime)
        loginTime = currentTime
        // Never schedules less than 1200 ms; e.g. setExpiredSecond(60) gives 60000, a start 5 s
        // later schedules 55000, and a start 70 s after that computes -15000, which is raised to
        // 1200.
        if(expiredTimeInMillisecond < 1200L){
            expiredTimeInMillisecond = 1200L
        }
        // Cancels the previous timer so only the newest one can reach onFinish.
        countDownTimer?.cancel()
        countDownTimer = object: CountDownTimer(expiredTimeInMillisecond ,Konst.COUNT_DOWN_INTERVAL_IN_MILLISECOND){
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                timeout()
            }

        }
        Log.d(TAG, "Session timer started!")
        countDownTimer?.start()
    }

    fun cancel(){
        Log.d(TAG, "Session timer cancelled!")
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun timeout(){
        Log.d(TAG, "Session timed out!")
        // Clears the postponed flag so checkSessionTimeout cannot emit the same expiry again.
        isSessionExpiredAfterEndingConference = false
        timeoutFlow.tryEmit(Unit)
    }

    fun checkSessionTimeout(application: AndroidApplication?){
        if(isSessionExpiredAfterEndingConference && application != null){
            // On a call screen nothing happens and the flag stays set, so a later check after
            // leaving that screen emits the timeout; a null application also does nothing.
            when(application.getCurrentActivity()){
                is IncomingCallActivity, is ConferenceCallActivity -> {
                    // no timeout while a call screen is shown
                }
                else -> {
                    timeout()
                }
            }
        }
    }
}
