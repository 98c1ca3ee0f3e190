package ch.tus.ain.presentation.conferencecall.base

import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import ch.tus.ain.arch.mvvm.MvvmActivity
import ch.tus.ain.arch.mvvm.State
import ch.tus.ain.presentation.conferencecall.CancelledCallBroadcastReceiver
import javax.inject.Inject

/**
 * Base class for the Activities responsible for showing call-related screens.
 *
 * Centralizes the setup of cancelled call broadcast handling, based on cancellable call view model
 * for related UI.
 *
 * @param B a [ViewBinding] class specific for this Activity.
 * @param S a [State] class specific for this Activity.
 * @param VM a [CancellableCallViewModel] class specific for this Activity.
 */
abstract class ConferenceBaseActivity<
            B : ViewBinding,
            S : State,
            VM : CancellableCallViewModel<S, *>
        > : MvvmActivity<B, S, VM>(), CancelledCallBroadcastReceiver.Listener {

    @Inject
    lateinit var cancelledCallBroadcastReceiver: CancelledCallBroadcastReceiver

    private var isReceiverRegistered: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens once per Activity instance, right after the base setup, so
        // cancellation broadcasts can arrive while the screen exists, including while it is in the
        // background.
        setupCancelledCallBroadcastReceiver()
    }

    /**
     * Sets up broadcast receiver for detecting cancelled call invites.
     */
    private fun setupCancelledCallBroadcastReceiver() {
        // The listener is set before registration so the receiver never gets an intent without
        // someone to deliver it to.
        cancelledCallBroadcastReceiver.setListener(this)
        registerBroadcastReceiver()
    }

    /**
     * Registers [cancelledCallBroadcastReceiver] with an [IntentFilter] for `ACTION_CANCELED_CALL`
     * for this Activity.
     */
    private fun registerBroadcastReceiver() {
        // The flag keeps a second call from registering the same receiver twice, which would
        // deliver each broadcast twice.
        if (!isReceiverRegistered) {
            val intentFilter = IntentFilter()
            intentFilter.addAction("ACTION_CANCELED_CALL")
            LocalBroadcastManager
                .getInstance(this)
                .registerReceiver(cancelledCallBroadcastReceiver, intentFilter)
            isReceiverRegistered = true
        }
    }

    override fun onDestroy() {
        // Unregistering comes before dispose so no broadcast can reach the receiver after it has
        // been disposed.
        unregisterCancelledCallReceiver()
        cancelledCallBroadcastReceiver.dispose()
        super.onDestroy()
    }

    /**
     * Unregisters [cancelledCallBroadcastReceiver] from LocalBroadcastManager.
     */
    private fun unregisterCancelledCallReceiver() {
        // Unregistering only when registered keeps LocalBroadcastManager from being asked to
        // remove a receiver it does not hold.
        if (isReceiverRegistered) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(cancelledCallBroadcastReceiver)
            isReceiverRegistered = false
        }
    }

    override fun shouldOpenObjectDetailsScreen(): Boolean = true

    protected open fun observeCancelledCallState(unit: Unit) {}
}
