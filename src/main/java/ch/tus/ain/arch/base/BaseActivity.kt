/*
 * Common base of the app's activities. onCreate inflates the subclass's binding, then collects
 * realtime notices from the injected PubNubService while the activity is resumed. Each notice
 * either navigates inside MainActivity or brings MainActivity forward with the notice as an extra.
 * Failures passed to observeFailure are routed by handleFailure to a dialog, a session timeout, a
 * return home or a message. onResume rechecks the session timer whenever an activity comes to the
 * front, and the conference handler backs the floating button that reopens an ongoing call.
 */
package ch.tus.ain.arch.base

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import ch.tus.ain.R
import ch.tus.ain.application.AndroidApplication
import ch.tus.ain.common.Konst
import ch.tus.ain.common.extension.hideProgressDialog
import ch.tus.ain.common.extension.showMessage
import ch.tus.ain.common.extension.showProgressDialog
import ch.tus.ain.common.view.dialog.NoInternetDialog
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.domain.SessionTimer
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.exception.SessionTimeout
import ch.tus.ain.domain.model.notice.Notice
import ch.tus.ain.domain.repository.conference.ConferenceTracker
import ch.tus.ain.presentation.MainActivity
import ch.tus.ain.presentation.conferencecall.ConferenceCallActivity
import ch.tus.ain.presentation.conferencecall.ConferenceHandler
import ch.tus.ain.services.pubnub.PubNubService
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Activity base: the view binding, the progress overlay, failure handling, the conference button
 * and the realtime notices that open the object details screen.
 */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {

    @Inject
    lateinit var pubNubService: PubNubService

    @Inject
    lateinit var conferenceHandler: ConferenceHandler

    @Inject
    lateinit var conferenceTracker: ConferenceTracker

    /**
     * Holds the binding for the activity's whole life; nothing resets it to null.
     */
    private var _binding: B? = null

    /**
     * Set in onCreate, so it must not be read before super.onCreate has run.
     */
    val viewBinding: B
        get() = _binding!!

    /**
     * Called once, from onCreate right after super.onCreate; the root of the returned binding
     * becomes the content view.
     */
    protected abstract fun provideViewBinding(): B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before setContentView, which takes its root view.
        _binding = provideViewBinding()
        setContentView(viewBinding.root)

        // Only the resumed activity takes a notice, so one notice does not open the screen from
        // every activity of the stack.
        pubNubService.pushNoticeToObjectDetails
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach { notice ->
                if (shouldOpenObjectDetailsScreen()) openObjectDetailsScreen(notice)
            }.launchIn(lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // A timeout postponed during a conference call fires once another screen is in front.
        SessionTimer.checkSessionTimeout(application as? AndroidApplication)
    }

    /**
     * MainActivity navigates to the screen itself; any other activity hands the notice to
     * MainActivity the way a tapped push notification does, which closes the activities above it.
     */
    private fun openObjectDetailsScreen(notice: Notice) {
        // The smart cast lets MainActivity's own handleObjectDetailsNavigation take the notice
        // without starting another activity.
        if (this is MainActivity) {
            handleObjectDetailsNavigation(notice)
            return
        }
        val intent = Intent(this, MainActivity::class.java).apply {
            // CLEAR_TOP finishes the activities above an existing MainActivity, and SINGLE_TOP
            // hands this intent to that instance through onNewIntent instead of creating a new
            // one.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // The notice travels in a nested bundle under EXTRA_BUNDLE_NOTICE, so Notice has to be
            // a type bundleOf accepts, such as Parcelable or Serializable, or bundleOf throws.
            putExtra(MainActivity.EXTRA_BUNDLE_NOTICE, bundleOf(MainActivity.EXTRA_PUSH_NOTICE to notice))
        }
        startActivity(intent)
    }

    /**
     * Whether a realtime notice opens the object details screen while this activity is in front.
     */
    open fun shouldOpenObjectDetailsScreen(): Boolean = true

    fun showProgress() {
        showProgressDialog()
    }

    fun hideProgress(delayTime: Int = 0) {
        hideProgressDialog(delayTime)
    }

    /**
     * Brings MainActivity back to its home screen, closing the activities above it, and shows the
     * error there.
     */
    fun backToHomeScreen(error: String) {
        val intent = Intent(this, MainActivity::class.java).apply {
            // Uses the same flags as openObjectDetailsScreen, so the existing MainActivity
            // receives both extras rather than a new one being created.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra(MainActivity.EXTRA_BACK_TO_HOME_SCREEN, true)
            putExtra(MainActivity.EXTRA_ERROR_MESSAGE, error)
        }
        startActivity(intent)
    }

    /**
     * Connects PubNub with the data of the logged-in session; without a session nothing happens.
     */
    fun initPubnubService() {
        val session = UserPreferencesRepository.getUserSession() ?: return
        pubNubService.initialize(session.uuid, session.deviceToken, session.pubnubInfo)
    }

    /**
     * Starts MainActivity as a new task, which drops every activity of the old one.
     */
    open fun restartMainActivity() {
        val intent = Intent(this, MainActivity::class.java).apply {
            // CLEAR_TASK only takes effect together with NEW_TASK, which is why both flags are
            // set.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(intent)
        finish()
    }

    /**
     * Entry point for failures. Overriding it lets a screen intercept a failure before
     * handleFailure sees it, or instead of it.
     */
    protected open fun observeFailure(failure: Failure) {
        handleFailure(failure)
    }

    protected open fun handleFailure(failure: Failure) {
        // NetworkConnection shows the no-internet dialog and SessionTimeout ends the session
        // through SessionTimer. ServerError is split by its code below, and every other failure is
        // only logged with its cause.
        when (failure) {
            is Failure.NetworkConnection -> NoInternetDialog()
                .onNegative {
                }
                .onPositive {
                }
                .show(this)

            is SessionTimeout -> SessionTimer.timeout()
            is Failure.ServerError -> {
                // A 403 sends the user back to the home screen, carrying the server's error text.
                if (failure.errorCode == HttpURLConnection.HTTP_FORBIDDEN) {
                    backToHomeScreen(failure.error)
                } else if (failure.errorCode == Konst.ERROR_CODE_CANNOT_GET_USER_INFO) {  // Unknown user
                    // SessionTimer.timeout is passed to showMessage as its callback rather than
                    // called here, so it runs only when showMessage invokes it.
                    showMessage(getString(R.string.Error), getString(R.string.UNKNOWN_USER)) {
                        SessionTimer.timeout()
                    }
                } else {
                    // Any other server code shows the server's error text as it is.
                    showMessage(getString(R.string.Error), failure.error)
                }
            }

            else -> Log.e("ERROR", "BaseActivity - handleFailure()", failure.cause)
        }
    }

    fun changeColorStatusBar(@ColorRes color: Int) {
        // ContextCompat resolves the color resource into the color int that statusBarColor
        // expects.
        window.statusBarColor = ContextCompat.getColor(this, color)
    }

    fun isOnAConferenceCall(): Boolean = conferenceHandler.isCalling()

    /**
     * Reopens the screen of the ongoing conference call.
     */
    fun performClickFAB() {
        // Without a call invite there is no call to reopen, so the click does nothing.
        val callInvite = conferenceHandler.callInvite ?: return
        // Opens the call screen with this activity as a non-initiator, flagged as a reopening
        // through the floating button.
        ConferenceCallActivity.open(
            this,
            callInvite,
            isInitiatorCC = false,
            isFinishRemoveTask = false,
            isReopenCCByClickingOnFAB = true,
        )
        // The pending transition applies to the activity started just before it, so this call has
        // to follow ConferenceCallActivity.open.
        overridePendingTransition(R.anim.slide_up, R.anim.nothing)
    }
}
