/*
 * Sets up process-wide state at start-up: it stores a device identifier if none is saved, signs
 * the user out, clears the cached banner and starts listening to a PubNub status flow. As an
 * observer of the whole process lifecycle, it cancels notifications, subscribes to PubNub and
 * registers a network callback each time the app comes to the foreground; only when returning from
 * the background does it also reload the banner and the intervention warnings. Going to the
 * background unsubscribes PubNub channels and sets the shared isInBackground flag. Banner results
 * are cached privately and posted to an optional LiveData, while intervention warnings are queued
 * and handed to PubNub one at a time.
 */
package ch.tus.ain.application

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import ch.tus.ain.common.Konst.CODE_LANGUAGE_FRENCH
import ch.tus.ain.common.Konst.CODE_LANGUAGE_GERMANY
import ch.tus.ain.common.Konst.CODE_LANGUAGE_ITALIAN
import ch.tus.ain.common.extension.getUUID
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.domain.model.BannerModel
import ch.tus.ain.domain.model.InterventionWarning
import ch.tus.ain.domain.usecase.GetAppBannerUseCase
import ch.tus.ain.domain.usecase.GetInterventionWarningsUseCase
import ch.tus.ain.domain.usecase.GetSavedDeviceUUIDUseCase
import ch.tus.ain.domain.usecase.StoreDeviceUUIDUseCase
import ch.tus.ain.presentation.conferencecall.ConferenceSoundManager
import ch.tus.ain.services.pubnub.PubNubService
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import java.util.Locale
import javax.inject.Inject

@HiltAndroidApp
class AndroidApplication : Hilt_AndroidApplication(), DefaultLifecycleObserver {
    /**
     * Holds the screen density read in onCreate and stays 0 before that.
     */
    var densityConfiguration = 0f


    @Inject
    lateinit var getSavedDeviceUUIDUseCase: GetSavedDeviceUUIDUseCase

    @Inject
    lateinit var storeDeviceUUIDUseCase: StoreDeviceUUIDUseCase

    /**
     * SupervisorJob keeps one failing launched flow from cancelling the others. Nothing in this
     * class cancels the scope.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob())

    @Inject
    lateinit var pubNubService: PubNubService

    @Inject
    lateinit var activityLifeCycleListener : TusActivityLifeCycleListener

    /**
     * These are kept so that the same callback can be unregistered later. Both are null whenever
     * no callback is registered.
     */
    private var networkCallback: NetworkCallback? = null
    private var connectivityManager: ConnectivityManager? = null


    override fun onCreate() {
        // Hilt injects the lateinit fields in the generated base onCreate, so this call must come
        // before any of them is used below.
        super<Hilt_AndroidApplication>.onCreate()
        densityConfiguration = this.resources.displayMetrics.density
        registerActivityLifecycleCallbacks(activityLifeCycleListener)

        // Must be set before the UserPreferencesRepository calls that follow.
        UserPreferencesRepository.context = applicationContext
        // Observing ProcessLifecycleOwner makes onStart and onStop describe the whole app, not a
        // single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Runs blocking on the main thread until the identifier is read and, if needed, stored.
        storeDeviceUUID()

        // Every fresh process starts signed out, so the session checks in the banner and warning
        // methods return early until a login.
        UserPreferencesRepository.signOut()

//        init banner if app is killed
        bannerModel =null

        // The subscription is made once per process, and later emissions are handled on
        // coroutineScope.
        setListenerForMFDStatusFromPubNub()

        ConferenceSoundManager.initialize(applicationContext)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        //switch the app from the background to the foreground, the notification will be cancelled
        NotificationManagerCompat.from(applicationContext).cancelAll()
        pubNubService.subscribe()
        // registerNetworkCallback unregisters any earlier callback first, so repeated onStart
        // calls do not stack callbacks.
        registerNetworkCallback()
        // isInBackground starts false, so the first onStart after launch skips these reloads. Only
        // an onStart that follows an onStop runs them.
        if (isInBackground) {
//           move app from background to foreground

            isInBackground = false

            reloadAppBannerAfterLoginOrBringAppFromBackgroundToForeground()
            getInterventionWarningsAfterBringAppFromBackgroundToForeground()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        // The network callback stays registered while the app is in the background.
        pubNubService.unsubscribeAllChannels()
        isInBackground = true
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        pubNubService.terminate()
        isInBackground = true

//       unregister network call back when destroy
        unRegisterNetworkCallback()
    }

    /**
     * When the saved identifier is blank, a new one from getUUID is stored, and collect() waits
     * until the storing flow completes.
     */
    private fun storeDeviceUUID() {
        runBlocking {
            if (getLocalDeviceUUID().isEmpty()) {
                storeDeviceUUIDUseCase.invoke(getUUID()).collect()
            }
        }
    }

    private fun getLocalDeviceUUID(): String {
        return runBlocking {
            // Takes only the first emission, and a null value becomes an empty string.
            getSavedDeviceUUIDUseCase.invoke().first().orEmpty()
        }
    }

    fun storeLanguage() {
        UserPreferencesRepository.saveDeviceLanguage(getSystemAppLanguage())
    }

    /**
     * A locale language that, after trimming and lowercasing, equals one of the three constants is
     * returned. Any other language, a missing locale or an empty code gives CODE_LANGUAGE_GERMANY.
     */
    fun getSystemAppLanguage(): String {
        val languageCode =
            ConfigurationCompat.getLocales(this.resources.configuration)[0]?.language

        if (languageCode.isNullOrEmpty()) {
            return CODE_LANGUAGE_GERMANY
        } else {
            val cLanguage = languageCode.trim().lowercase()
            if (cLanguage == CODE_LANGUAGE_GERMANY || cLanguage == CODE_LANGUAGE_FRENCH || cLanguage == CODE_LANGUAGE_ITALIAN) {
                return cLanguage
            }
        }

        return CODE_LANGUAGE_GERMANY
    }

    // move app from background to foreground or login successful then get app banner
    fun reloadAppBannerAfterLoginOrBringAppFromBackgroundToForeground() {
        val userSession = UserPreferencesRepository.getUserSession()

        // Without a session id the cached banner is left unchanged and no request is made.
        if (userSession?.sessionId.isNullOrEmpty()) {
            return
        }

        // On failure the banner is cleared. On success it is kept only when status is 1 and
        // message is non-null, so a banner with status 0 posts null. postValue is used because the
        // flow runs on the scope's default background dispatcher.
        getAppBannerUseCase.invoke().onEach {
            it.fold({
                bannerModel = null
                appBannerLiveDataOnMainActivity?.postValue(bannerModel)
            }, { typeBanner ->
                bannerModel = if (typeBanner != null && typeBanner.status == 1 && typeBanner.message != null)
                    typeBanner
                else
                    null

//                update banner when call service get banner messages success
                appBannerLiveDataOnMainActivity?.postValue(bannerModel)
            })
        }.launchIn(coroutineScope)
    }

    private fun setListenerForMFDStatusFromPubNub() {
        // true from PubNub triggers a banner reload and false clears the banner. Both are ignored
        // while there is no session.
        pubNubService.pushMFDStatusToApplication.onEach {
            val userSession = UserPreferencesRepository.getUserSession()
            if (userSession?.sessionId.isNullOrEmpty()) {
                return@onEach
            }

            if (it) {
                reloadAppBannerAfterLoginOrBringAppFromBackgroundToForeground()
            } else {
                bannerModel = null
                appBannerLiveDataOnMainActivity?.postValue(bannerModel)
            }

        }.launchIn(coroutineScope)
    }

    val getBannerModel: BannerModel?
        get() = bannerModel

    /**
     * Clears the cache only and posts nothing to the LiveData.
     */
    fun resetBannerModelIfUserLogout() {
        bannerModel = null
    }

    fun getInterventionWarningsAfterBringAppFromBackgroundToForeground() {
        // The flag prevents overlapping requests. It is reset on the invalid-session path, on
        // failure and on success.
        if (isCallingInterventionWarning) {
//            api is calling, don't need call again
            return
        } else {
            isCallingInterventionWarning = true

            val userSession = UserPreferencesRepository.getUserSession()
            // Warnings are not fetched for a missing session, an empty session id, userId 0 or a
            // view-only session.
            if (userSession == null || userSession.sessionId.isEmpty() || userSession.userId == 0 || userSession.isViewOnly()) {
                isCallingInterventionWarning = false
                return
            }

            getInterventionWarningUseCase.invoke(userSession.userId).onEach {
                it.fold({ failure ->
                    isCallingInterventionWarning = false
                    Log.e(
                        "InterventionWarning", "intervention-warning API throw error: ${failure.message}"
                    )
                }, { response ->
                    isCallingInterventionWarning = false
                    // The response replaces the whole pending queue.
                    interventionWarning = response

//                  call a function to push the first notice to the object detail screen
                    pushInterventionWarningToObjectDetail()
                })
            }.launchIn(coroutineScope)

        }
    }

    fun pushInterventionWarningToObjectDetail() {
        // Each call delivers at most one warning, and only while the app is in the foreground. For
        // example, with three queued warnings the first call sends index 0 and leaves two for
        // later calls.
        if (interventionWarning != null && interventionWarning!!.isNotEmpty() && !isInBackground) {
            val notice = interventionWarning!![0].toNotice()

//          remove first warning in the list, then push that warning model to object detail
            interventionWarning?.removeAt(0)

            pubNubService.pushInterventionWarningToObjectDetail(notice)
        }
    }


    fun getCurrentActivity(): Activity? {
        return activityLifeCycleListener.currentActivity
    }

    @SuppressLint("WrongConstant")
    private fun registerNetworkCallback() {
        // Removes any earlier registration before a new one is made.
        unRegisterNetworkCallback()

        try {
            // From API level M the typed getSystemService is used, and older versions cast the
            // string-keyed service.
            connectivityManager =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) this.getSystemService(
                    ConnectivityManager::class.java
                ) else this.getSystemService(
                    CONNECTIVITY_SERVICE
                ) as ConnectivityManager
            // A request with several transport types matches a network that has any one of them,
            // here cellular or Wi-Fi.
            val builder = NetworkRequest.Builder()
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)


            val networkRequest = builder.build()

            networkCallback = object : NetworkCallback() {
                // Runs for each matching network that becomes available and asks PubNub to
                // reconnect.
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)

                    pubNubService.reconnectWhenNetworkReconnect()

                }
            }
            connectivityManager?.registerNetworkCallback(networkRequest, networkCallback!!)

        } catch (ex: Exception) {
            // Registration errors are only printed and are not rethrown.
            ex.printStackTrace()
        }
    }

    private fun unRegisterNetworkCallback() {
        try {
            if (networkCallback != null) {
                connectivityManager?.unregisterNetworkCallback(networkCallback!!)
            }
            // Both references are cleared even when no callback was registered.
            networkCallback = null
            connectivityManager = null
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    companion object {
        /**
         * Lives in the companion, so it is one flag shared across the process and set by onStart,
         * onStop and onDestroy.
         */
        var isInBackground = false
    }

    /**
     * Null until assigned from outside this class, and while it is null banner updates are not
     * posted.
     */
    var appBannerLiveDataOnMainActivity: MutableLiveData<BannerModel?>? = null
    private var bannerModel: BannerModel? = null

    @Inject
    lateinit var getAppBannerUseCase: GetAppBannerUseCase

    @Inject
    lateinit var getInterventionWarningUseCase: GetInterventionWarningsUseCase

    /**
     * Pending warnings in order. pushInterventionWarningToObjectDetail removes them from the head.
     */
    private var interventionWarning: ArrayList<InterventionWarning>? = null

    private var isCallingInterventionWarning = false
}
