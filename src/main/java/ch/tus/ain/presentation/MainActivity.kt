/*
 * Hosts the app's single navigation graph together with the sidebar drawer, the app and revision
 * banners, the conference call button and a queue of dialogs shown one after another. Flows from
 * SessionTimer, SidebarUtils and pubNubService are collected in lifecycleScope from onCreate, so
 * they run for as long as this instance lives. Intents carrying a notice are routed to object
 * details, a back-to-home intent pops to home, and any other intent is passed to the nav
 * controller as a deep link. Companion fields are shared by every instance: newInstanceHashCode
 * marks the newest one, so an older instance being destroyed never clears the shared session timer
 * or banner LiveData. Logout stops the conference service, signs out and then goes to login,
 * restarts the activity, or saves a flag, depending on visibility and whether the app is in the
 * background.
 */
package ch.tus.ain.presentation

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DividerItemDecoration
import ch.tus.ain.BuildConfig
import ch.tus.ain.HomeNavGraphDirections
import ch.tus.ain.R
import ch.tus.ain.application.AndroidApplication
import ch.tus.ain.arch.base.BaseActivity
import ch.tus.ain.common.extension.colorCriticalBannerBg
import ch.tus.ain.common.extension.colorUncritical
import ch.tus.ain.common.extension.getCompatDrawable
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.common.extension.showConfirm
import ch.tus.ain.common.extension.showMessage
import ch.tus.ain.common.livedata.NotificationCenter
import ch.tus.ain.common.livedata.NotificationCenterKey
import ch.tus.ain.common.utils.Util
import ch.tus.ain.common.view.dialog.DialogAlert
import ch.tus.ain.data.remote.dto.conference.ConferenceMessageDto
import ch.tus.ain.data.remote.dto.conference.ConferenceStatusType
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.databinding.ActivityMainBinding
import ch.tus.ain.domain.SessionTimer
import ch.tus.ain.domain.model.BannerModel
import ch.tus.ain.domain.model.ChannelMsgType
import ch.tus.ain.domain.model.SidebarMenu
import ch.tus.ain.domain.model.notice.Notice
import ch.tus.ain.domain.model.objectdata.BannerTypes
import ch.tus.ain.presentation.conferencecall.MainActivityCallListener
import ch.tus.ain.presentation.conferencecall.incomingcall.IncomingCallActivity
import ch.tus.ain.presentation.dialogs.DialogManager
import ch.tus.ain.presentation.sidebar.SidebarAdapter
import ch.tus.ain.presentation.sidebar.SidebarNavigator
import ch.tus.ain.presentation.sidebar.SidebarUtils
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Implements MainActivityCallListener and registers itself with conferenceHandler in onCreate, so
 * a dropped call reaches onCallDisconnected and hides the conference button.
 */
@AndroidEntryPoint
class MainActivity :
    Hilt_MainActivity<ActivityMainBinding>(),
    MainActivityCallListener {
    override fun provideViewBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    /**
     * Hashcode of MainActivity.
     * It will be used to check whether it is the latest MainActivity.
     */
    private val instanceHashCode = UUID.randomUUID().toString() + hashCode()

    /**
     * Looked up on first use, which must come after the layout holding nav_host_fragment is in
     * place; the cast throws if that fragment is missing or is not a NavHostFragment.
     */
    private val navController by lazy {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                as NavHostFragment
        navHostFragment.navController
    }

    /**
     * A clicked item goes to sidebarNavigator, which calls back with a menu id that
     * handleSidebarNavigation resolves. A null menu, or a click before setupSidebarMenu has
     * created the navigator, does nothing.
     */
    private val sidebarAdapter: SidebarAdapter by lazy {
        val sidebarAdapter = SidebarAdapter()
        sidebarAdapter.setItemListener { menu, position ->
            menu?.let {
                sidebarNavigator?.navigate(it) { menuId ->
                    handleSidebarNavigation(menuId)
                }
            }
        }
        sidebarAdapter
    }
    /**
     * Created in setupSidebarMenu; stays null until then, so every use is null-safe.
     */
    private var sidebarNavigator: SidebarNavigator? = null

    /**
     * Holds a notice that arrived while navigation to details was not possible;
     * getSavedCacheNotification hands it out once.
     */
    private var cachedNotice: Notice? = null
    /**
     * Only the fact that a value is posted matters: each change re-runs showOrHideBanner, which
     * reads the banner from the application, not from this LiveData.
     */
    private val appBannerLiveData = MutableLiveData<BannerModel?>()
    /**
     * The last flag passed to showOrHideBanner, reused when the banner LiveData fires.
     */
    private var isScreenDisplayBanner: Boolean = false

    // The list of dialogs, which will be shown in turn:
    private val queuedDialogs = ArrayList<DialogAlert>()

    /**
     * The result is ignored; the prompt is shown once from onCreate on Android 13 and later.
     */
    private val requestNotificationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { /* Do nothing */ }

    /**
     * On denial, a rationale dialog is shown only while the system would still show the prompt
     * again.
     */
    private val requestRecordAudioPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted: Boolean ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!isGranted &&
                    // Only explain the permission while the system still allows asking for it again.
                    shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)
                ) {
                    showRationaleMicrophonePermission()
                }
            }
        }

    /**
     * Static state shared by every MainActivity instance for the lifetime of the process.
     */
    companion object {
        const val EXTRA_BUNDLE_NOTICE = "EXTRA_BUNDLE_NOTICE"
        const val EXTRA_PUSH_NOTICE = "EXTRA_PUSH_NOTICE"
        const val EXTRA_BACK_TO_HOME_SCREEN = "EXTRA_BACK_TO_HOME_SCREEN"
        const val EXTRA_ERROR_MESSAGE = "EXTRA_ERROR_MESSAGE"

        /**
         * Set to the id of the most recently created instance; onDestroy compares against it, so
         * only the newest instance tears down shared state.
         */
        private var newInstanceHashCode = ""
        /**
         * True between onStart and onStop. setUserLogout uses it to choose between navigating in
         * place and restarting the activity.
         */
        private var isVisibleMainActivity: Boolean = false
        /**
         * Once true, requestRecordAudioPermission returns without asking. Nothing in this class
         * resets it, so this class launches the prompt at most once per process.
         */
        var requestedRecordAudioPermission: Boolean = false
    }

    /**
     * Set from outside; onResume reads it, clears it and requests the microphone once.
     */
    var requestRecordAudioPermissionInOnResume: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Claimed first, so any older instance destroyed later sees that it is no longer the
        // newest.
        newInstanceHashCode = instanceHashCode

        // Apply the system bar insets as margins of the root view.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.constraintLayoutRootView) { v, insets ->
            val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Margins, not padding, so the whole root layout sits inside the system bars.
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin = systemBars.left
                bottomMargin = systemBars.bottom
                rightMargin = systemBars.right
                topMargin = systemBars.top
            }

            // The insets are returned unconsumed, so child views can still read them.
            return@setOnApplyWindowInsetsListener insets
        }

        // This instance becomes the call listener; a newer instance replaces it by registering in
        // its own onCreate.
        conferenceHandler.setMainActivityCallListener(callListener = this)
        // Every conference message is checked in handleConferenceEnd; collection stops when this
        // activity is destroyed.
        pubNubService.pushConferenceFlow.onEach { handleConferenceEnd(it) }.launchIn(lifecycleScope)
        setupToolbar()
        // Must run before initNavGraph and before any navigation: it builds the SidebarNavigator
        // and fills the adapter that handleSidebarNavigation and updateWarningTypeInSidebarMenu
        // work on.
        setupSidebarMenu()
        // Sets the graph, so currentDestination becomes non-null before the notice check below.
        initNavGraph()
        requestNewToken()
        addListenerAppBannerChange()

        // Each timeout emission goes to onSessionTimeout, which may postpone or perform logout.
        SessionTimer
            .timeout
            .onEach {
                onSessionTimeout()
            }.launchIn(lifecycleScope)

        // Adds, updates or removes the warning entry (id 992) in the sidebar list.
        SidebarUtils
            .warningType
            .onEach { this.updateWarningTypeInSidebarMenu(it) }
            .launchIn(lifecycleScope)

        // Lets other screens open a sidebar target through the same id handling as a sidebar
        // click.
        SidebarUtils
            .openMenu
            .onEach { menuId -> handleSidebarNavigation(menuId) }
            .launchIn(lifecycleScope)

        SidebarUtils
            .closeDrawer
            .onEach { viewBinding.drawerLayout.close() }
            .launchIn(lifecycleScope)

        // Only the user-disabled key triggers logout; any other key is ignored.
        NotificationCenter.observe(this) { data ->
            if (data.notificationKey == NotificationCenterKey.kUserDisableEvent) {
                setUserLogout()
            }
        }

        // A notice in the launch intent is handled after the graph is set. If the start
        // destination is login, it is cached rather than navigated to.
        if (intent != null && intent.hasExtra(EXTRA_BUNDLE_NOTICE)) {
            val pushData =
                Util.getParcelableExtra(
                    intent,
                    EXTRA_BUNDLE_NOTICE,
                    EXTRA_PUSH_NOTICE,
                    Notice::class.java,
                )
            // A missing parcel becomes an empty Notice, so the details path still runs and its id
            // conversion decides what happens next.
            handleObjectDetailsNavigation(pushData ?: Notice())
            // Cleared once the notice has been handed to navigation or to the cache.
            UserPreferencesRepository.clearLastNotice()
        }

        requestNotificationPermission()

        onClickFABConference()
    }

    private fun onClickFABConference() {
        viewBinding.fabConference.setSingleClickListener {
            performClickFAB()
        }
    }

    /**
     * Returns whether the conference button is visible and, if so, clicks it. The click is
     * launched as a coroutine on the main dispatcher, so it runs after this call has returned.
     */
    fun triggerFABClick(): Boolean =
        (viewBinding.fabConference.visibility == View.VISIBLE).also { visible ->
            if (visible) {
                lifecycleScope.launch(Dispatchers.Main) {
                    performClickFAB()
                }
            }
        }

    /**
     * The queue is cleared so a dismissed dialog's callback cannot show a queued dialog on a
     * finished activity.
     */
    override fun onDestroy() {
        sidebarAdapter.release()
        queuedDialogs.clear()

        /**
         * - newInstanceHashCode == instanceHashCode: The latest MainActivity is destroyed,
         * so the session timer is cancelled and AppBannerLiveData is released.
         * - newInstanceHashCode != instanceHashCode: It is the older MainActivity and not allow
         * to set AppBannerLiveData.value to null.
         */
        if (newInstanceHashCode == instanceHashCode) {
            // Only the newest instance stops the timer and unpublishes the banner LiveData; an
            // older instance leaves both to the newer one.
            SessionTimer.cancel()
            (application as AndroidApplication).appBannerLiveDataOnMainActivity = null
        }

        super.onDestroy()
    }

    /**
     * Three routes: a notice opens object details, the back-to-home flag returns to home and may
     * show an error, and anything else is stored with setIntent and given to the nav controller as
     * a deep link.
     */
    override fun onNewIntent(intent: Intent?) {
        if (intent != null && intent.hasExtra(EXTRA_BUNDLE_NOTICE)) {
            // The stored last notice is cleared before this notice is navigated to.
            UserPreferencesRepository.clearLastNotice()
            super.onNewIntent(intent)

            val pushData =
                Util.getParcelableExtra(
                    intent,
                    EXTRA_BUNDLE_NOTICE,
                    EXTRA_PUSH_NOTICE,
                    Notice::class.java,
                )
            handleObjectDetailsNavigation(pushData ?: Notice())
            return
        } else if (intent != null && intent.getBooleanExtra(EXTRA_BACK_TO_HOME_SCREEN, false)) {
            super.onNewIntent(intent)

            // Clears the flag on the received Intent object. setIntent is not called in this
            // branch, so getIntent keeps the previous intent.
            intent.putExtra(EXTRA_BACK_TO_HOME_SCREEN, false)
            handleSidebarNavigation(R.id.HomeFragment)
            // The error dialog is shown only when the intent carries a message.
            val errorMessage = intent.getStringExtra(EXTRA_ERROR_MESSAGE)
            errorMessage?.let {
                showMessage(
                    title = getString(R.string.Error),
                    message = it,
                )
            }
            return
        }

        super.onNewIntent(intent)
        // Stored first, so later getIntent calls return the deep-link intent.
        setIntent(intent)
        navController.handleDeepLink(intent)
    }

    /**
     * OK removes the warning entry (id 992). Any other type updates the existing entry in place,
     * or appends a new one at the end if none exists.
     */
    private fun updateWarningTypeInSidebarMenu(type: ChannelMsgType) {
        when (type) {
            ChannelMsgType.OK -> {
                val currentMenus = sidebarAdapter.currentList
                // 992 is the id of the warning menu
                val warningMenu =
                    currentMenus.find { it.id == 992 } ?: return

                // Builds a new list instead of mutating currentList, then submits it.
                val newMenus =
                    currentMenus.toMutableList().apply {
                        remove(warningMenu)
                    }

                sidebarAdapter.submitList(newMenus)
            }

            else -> {
                val currentMenus = sidebarAdapter.currentList

                // The fold visits every item without stopping early: each item with id 992 gets a
                // partial update carrying the new type under KEY_WARNING_TYPE, and the result is
                // true if any matched.
                val isMenuExisted =
                    currentMenus.withIndex().fold(false) { found, (idx, item) ->
                        if (item.id == 992) {
                            // Notify the adapter that the item has changed at the specific position
                            val payload =
                                bundleOf(
                                    "KEY_WARNING_TYPE" to type.value,
                                )
                            sidebarAdapter.notifyItemChanged(idx, payload)
                            true
                        } else {
                            found
                        }
                    }

                // An existing entry was updated in place, so nothing is appended.
                if (isMenuExisted) {
                    return
                }

                // The new entry goes after all current menus, so the warning always appears last.
                var newMenus =
                    mutableListOf<SidebarMenu>().apply {
                        val warningMenu =
                            SidebarMenu(
                                992,
                                this@MainActivity.getCompatDrawable(
                                    id = R.drawable.ic_menu_warning,
                                ),
                                null,
                                false,
                                type,
                            )
                        addAll(sidebarAdapter.currentList)
                        add(warningMenu)
                    }

                sidebarAdapter.submitList(newMenus)
            }
        }
    }

    override fun onStart() {
        // Set before super, so lifecycle observers triggered by super already see the new value.
        isVisibleMainActivity = true
        super.onStart()
    }

    override fun onStop() {
        isVisibleMainActivity = false
        super.onStop()
    }

    private fun setupToolbar() {
        setSupportActionBar(viewBinding.customToolbarLayout.toolbar)
        // The toolbar shows no up arrow; the drawer is opened another way.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    private fun setupSidebarMenu() {
        viewBinding.tvAppVersion.text = "v${BuildConfig.VERSION_NAME}"

        // Locked closed, so the user cannot swipe the drawer open; it opens and closes only from
        // code.
        viewBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        sidebarNavigator =
            SidebarNavigator(
                navView = viewBinding.navSidebar,
                navController = navController,
            )
        sidebarNavigator?.setup()

        // Submit the list to the adapter
        val menus: List<SidebarMenu> = SidebarUtils.getMenus(this@MainActivity)
        sidebarAdapter.submitList(menus)

        // Set up the RecyclerView with its adapter and divider
        with(viewBinding.sidebarMenuLayout.rvSidebarMenus) {
            // Item animations are turned off, so the in-place warning updates redraw without a
            // change animation.
            DividerItemDecoration(
                this@MainActivity,
                DividerItemDecoration.VERTICAL,
            ).also { itemDecoration ->
                this.itemAnimator = null
                this.addItemDecoration(itemDecoration)
            }
            this.adapter = sidebarAdapter
        }
    }

    /**
     * Failing to get the FCM token shows a Play services update prompt and saves nothing. A
     * successful non-null token is stored as the device token.
     */
    private fun requestNewToken() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // Exceptions while showing the toast are logged so the callback does not
                    // crash.
                    try {
                        Toast
                            .makeText(
                                applicationContext,
                                getString(R.string.google_play_services_update_prompt),
                                Toast.LENGTH_LONG,
                            ).show()
                    } catch (e: Exception) {
                        Log.e("ERROR", "MainActivity - FirebaseMessaging", e)
                    }
                    return@addOnCompleteListener
                }
                task.result?.let {
                    UserPreferencesRepository.saveDeviceToken(
                        deviceToken = it,
                    )
                }
            }
    }

    private fun initNavGraph() {
        // setGraph inflates the graph and navigates to its start destination.
        navController.setGraph(R.navigation.main_nav_graph)
    }

    /**
     * The ids 990, 991 and 992 are fixed sidebar entries for help, logout and warning. Any other
     * value is a destination id, passed on to sidebarNavigator unless handled specially below.
     */
    fun handleSidebarNavigation(menuId: Int) {
        when (menuId) {
            // Help
            990 -> {
                // Opens the help link in an external viewer and then closes the drawer.
                Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.HELP_DOC_LINK)))
                    .run {
                        startActivity(this)
                    }

                viewBinding.drawerLayout.close()
            }

            // Logout
            991 -> {
                // Logout happens only after the user confirms; cancelling does nothing.
                showConfirm(
                    title = getString(R.string.LOGOUT),
                    message = getString(R.string.LOGOUT_MESSAGE),
                    onPositive = { setUserLogout() },
                    onNegative = {},
                )
            }

            // Warning
            992 -> {
                navController.navigate(R.id.action_global_to_ChannelCheckerDialogFragment)
            }

            R.id.HomeFragment -> {
                // Pops back to an existing HomeFragment entry and keeps it on the stack.
                navController.popBackStack(R.id.HomeFragment, inclusive = false)
                viewBinding.drawerLayout.close()
            }

            R.id.ObjectListFragment -> {
                // True when the current destination, or a graph enclosing it, has the object
                // details id. In that case the stack is popped back to the list instead of
                // navigating to it again.
                val isObjectListInBackStack =
                    navController.currentDestination
                        ?.hierarchy
                        ?.any {
                            it.id == R.id.objectDetailsFragment
                        } ?: false
                if (isObjectListInBackStack) {
                    navController.popBackStack(R.id.ObjectListFragment, inclusive = false)
                    viewBinding.drawerLayout.close()
                } else {
                    sidebarNavigator?.navigateAndCloseDrawer(
                        menuId,
                        navController,
                    )
                }
            }

            R.id.SettingFragment -> {
                // Leaves Notices first, so Settings is not stacked on top of it.
                val currentDestinationId = navController.currentDestination?.id
                if (currentDestinationId == R.id.NoticesFragment) {
                    navController.navigateUp()
                }
                sidebarNavigator?.navigateAndCloseDrawer(
                    menuId,
                    navController,
                )
            }

            else -> {
                sidebarNavigator?.navigateAndCloseDrawer(
                    menuId,
                    navController,
                )
            }
        }
    }

    /**
     * Needs a graph and a destination other than login, otherwise the notice is cached for later.
     * If details are already open, it pops back to the list, makes sure the list is current, and
     * then opens details for the notice's id.
     */
    fun handleObjectDetailsNavigation(notice: Notice) {
        if (navController.currentDestination == null ||
            navController.currentDestination?.id == R.id.LoginFragment
        ) {
            // Navigation to the object details isn't possible yet, keep the notice for later
            savedCacheNotification(notice)
            return
        }

        // Dialogs that belong to the open details screen are dismissed before it is popped, so
        // none stay above the new details.
        if (navController.currentDestination?.id == R.id.objectDetailsFragment) {
            DialogManager.dismissSelectConfMembersDialog(this)
            DialogManager.dismissTwoOptionsSelectConfMembersDialog(this)
            DialogManager.dismissSearchProtocolDialog(this)
            navController.popBackStack(R.id.ObjectListFragment, inclusive = false)
        }
        if (navController.currentDestination?.id != R.id.ObjectListFragment) {
            handleSidebarNavigation(R.id.ObjectListFragment)
        }

        try {
            // A notice of type "PUSH" passes only its id, and the notice argument is null. For
            // example, objectId "42" opens details 42.
            val action =
                HomeNavGraphDirections.actionGlobalToObjectDetailsFragment(
                    notice.objectId.toInt(),
                    if (notice.type == "PUSH") null else notice,
                )
            navController.navigate(action)
        } catch (e: NumberFormatException) {
            Log.e("ERROR", "MainActivity - handleObjectDetailsNavigation", e)
        }
    }

    /**
     * Keep the notice until it is read by getSavedCacheNotification()
     * */
    private fun savedCacheNotification(pushData: Notice) {
        cachedNotice = pushData
    }

    /**
     * A read-once handoff: the first call returns the cached notice and clears it, and a second
     * call returns null.
     */
    fun getSavedCacheNotification(): Notice? {
        val pushData = cachedNotice
        cachedNotice = null
        return pushData
    }

    /**
     * On the incoming call screen, logout is deferred by setting a flag on SessionTimer;
     * everywhere else the user is logged out at once.
     */
    private fun onSessionTimeout() {
        val currentActivity = (application as? AndroidApplication)?.getCurrentActivity()
        if (currentActivity is IncomingCallActivity) {
            // On the incoming call screen the logout is postponed until the conference has ended
            SessionTimer.isSessionExpiredAfterEndingConference = true
            return
        }

        setUserLogout()
    }

    /**
     * All cleanup runs in one try, so an exception skips the remaining cleanup steps but still
     * reaches the navigation below.
     */
    fun setUserLogout() {
        try {
            pubNubService.terminate()
            UserPreferencesRepository.signOut()
            viewBinding.drawerLayout.close()
            NotificationManagerCompat.from(this).cancelAll()
            DialogManager.dismissDialogsWhenSessionTimeout(supportFragmentManager)
            hideProgress()
        } catch (e: Exception) {
            Log.e("ERROR", "MainActivity - setUserLogout", e)
        }

        // A visible activity navigates to login. If it is not visible, the app either restarts it
        // while in the foreground or records the timeout for later while in the background.
        if (isVisibleMainActivity) {
            Log.d("Session", "action_global_to_LoginFragment")
            navController.navigate(R.id.action_global_to_LoginFragment)
        } else {
            /**
             * If the application is in foreground, restart MainActivity.
             * If the application is in background,
             * store the session timeout information instead.
             */
            if (!AndroidApplication.isInBackground) {
                restartMainActivity()
            } else {
                Log.d("Session", "sessionTimeoutWhenAppInBackground = true")
                UserPreferencesRepository.sessionTimeoutWhenAppInBackground = true
            }
        }
    }

    /**
     * Exposes the top container so fragments can add views to it.
     */
    val linearLayoutOnTop: LinearLayout
        get() = viewBinding.linearLayoutOnTop

    /**
     * Consumes the flag set from outside. It asks only when user info exists, and null flags count
     * as false: permitted true with membership null gives false, so nothing is requested.
     */
    private fun requestRecordAudioPermissionInOnResume() {
        if (requestRecordAudioPermissionInOnResume) {
            requestRecordAudioPermissionInOnResume = false

            // check whether the ConfCallPermitted and ConfCallObjectMember are true then requestRecordAudioPermission
            UserPreferencesRepository.getUserInfo()?.let { userInfo ->
                requestRecordAudioPermission(
                    (userInfo.confCallPermitted ?: false) && (userInfo.flagConfCallObjectMember ?: false),
                )
            }
        }
    }

    /**
     * Each resume shows the head of the dialog queue, handles any deferred microphone request and
     * syncs the conference button with the call state.
     */
    override fun onResume() {
        super.onResume()
        showPendingDialogs()
        requestRecordAudioPermissionInOnResume()
        showHideFABConferenceCall()
    }

    /**
     * Launched on the main dispatcher, so the view is changed on the UI thread whatever thread the
     * listener is called from.
     */
    override fun onCallDisconnected() {
        lifecycleScope.launch(Dispatchers.Main) {
            viewBinding.fabConference.visibility = View.GONE
        }
    }

    /**
     * Only CONFERENCE_END messages are handled. After a 300 ms wait, the call is disconnected and
     * the button hidden when no call is running or the message's signal id matches the ongoing
     * call.
     */
    private fun handleConferenceEnd(conferenceMessage: ConferenceMessageDto) {
        if (conferenceMessage.type == ConferenceStatusType.CONFERENCE_END) {
            lifecycleScope.launch(Dispatchers.Main) {
                delay(300)
                // The call is disconnected and the FAB hidden only if no call is running, or if
                // the end message's signal id matches the ongoing call. An end message for
                // some other conference leaves the current call untouched.
                if (!isOnAConferenceCall() ||
                    conferenceTracker.isSignalIdOnOngoingCall(
                        conferenceMessage.signalId,
                    )
                ) {
                    conferenceHandler.disconnect()
                    viewBinding.fabConference.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Visibility follows isOnAConferenceCall. While in a call, the member-selection dialogs are
     * dismissed.
     */
    private fun showHideFABConferenceCall() {
        if (isOnAConferenceCall()) {
            viewBinding.fabConference.visibility = View.VISIBLE
            // User is on conference call, dismiss dialogs
            DialogManager.dismissSelectConfMembersDialog(this)
            DialogManager.dismissTwoOptionsSelectConfMembersDialog(this)
        } else {
            viewBinding.fabConference.visibility = View.GONE
        }
    }

    /**
     * The flag is stored so banner LiveData updates can reapply it. The banner shows only when the
     * flag is true and the application has a banner model, and at most the first two links are
     * shown: with three links, the third is ignored.
     */
    fun showOrHideBanner(isScreenDisplayBanner: Boolean) {
        this.isScreenDisplayBanner = isScreenDisplayBanner
        if (isScreenDisplayBanner) {
            val bannerModel = (application as? AndroidApplication)?.getBannerModel
            if (bannerModel == null) {
                viewBinding.appBannerLayout.visibility = View.GONE
                return
            }

            viewBinding.appBannerLayout.visibility = View.VISIBLE
            setBannerIconAndBackground(bannerModel.type)
            viewBinding.bannerView.tvBannerMessage.text = bannerModel.message?.text?.short

            val banerLinks = bannerModel.message?.links

            // Non-null and non-empty past this check, so the non-null assertion below holds.
            if (banerLinks.isNullOrEmpty().not()) {
                viewBinding.bannerView.tvBannerLink.visibility = View.VISIBLE
                viewBinding.bannerView.tvBannerLink.text = banerLinks!![0].linkText.short
                viewBinding.bannerView.tvBannerLink.setSingleClickListener {
                    onClickBannerLink(banerLinks[0].link)
                }

                if (banerLinks.size > 1) {
                    viewBinding.bannerView.tvBannerLink2.visibility = View.VISIBLE
                    viewBinding.bannerView.tvBannerLink2.text = banerLinks[1].linkText.short
                    viewBinding.bannerView.tvBannerLink2.setSingleClickListener {
                        onClickBannerLink(banerLinks[1].link)
                    }
                } else {
                    viewBinding.bannerView.tvBannerLink2.visibility = View.GONE
                }
            } else {
                viewBinding.bannerView.tvBannerLink.visibility = View.GONE
                viewBinding.bannerView.tvBannerLink2.visibility = View.GONE
            }
        } else {
            viewBinding.appBannerLayout.visibility = View.GONE
        }
    }

    /**
     * Hidden unless both title and text are non-empty; when shown, it always uses the critical
     * icon and background.
     */
    fun showOrHideRevisionView(
        revisionTitle: String?,
        revisionText: String?,
    ) {
        if (revisionTitle.isNullOrEmpty() || revisionText.isNullOrEmpty()) {
            viewBinding.revisionLayout.visibility = View.GONE
            return
        }

        viewBinding.revisionLayout.visibility = View.VISIBLE

        with(viewBinding.revisionView) {
            icInfo.setImageResource(R.drawable.ic_warning_circle)
            bannerRootView.setBackgroundColor(colorCriticalBannerBg())
            tvBannerTitle.visibility = View.VISIBLE
            tvBannerMessage.visibility = View.VISIBLE

            tvBannerTitle.text = revisionTitle
            tvBannerMessage.text = revisionText
        }
    }

    /**
     * Only CRITICAL gets the critical style; every other type, including null, gets the uncritical
     * one.
     */
    private fun setBannerIconAndBackground(type: BannerTypes?) {
        if (type == BannerTypes.CRITICAL) {
            viewBinding.bannerView.icInfo.setImageResource(R.drawable.ic_warning_circle)
            viewBinding.bannerView.bannerRootView.setBackgroundColor(colorCriticalBannerBg())
        } else {
            viewBinding.bannerView.icInfo.setImageResource(R.drawable.ic_warning_circle_orange)
            viewBinding.bannerView.bannerRootView.setBackgroundColor(colorUncritical())
        }
    }

    /**
     * Any exception from parsing the link or starting the viewer is ignored, so a bad link does
     * nothing.
     */
    private fun onClickBannerLink(link: String) {
        try {
            Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .run {
                    startActivity(this)
                }
        } catch (e: Exception) {
        }
    }

    /**
     * Publishes this instance's LiveData on the application so other code can post banner changes.
     * The observer is tied to this activity's lifecycle.
     */
    private fun addListenerAppBannerChange() {
        (application as AndroidApplication).appBannerLiveDataOnMainActivity = appBannerLiveData
        appBannerLiveData.observe(this) { showOrHideBanner(isScreenDisplayBanner) }
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from Android 13, so earlier versions skip
     * the request.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            lifecycleScope.launch {
                requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Requests the microphone only when permitted and not already requested in this process; the
     * static flag is set before launching.
     */
    fun requestRecordAudioPermission(confCallPermitted: Boolean) {
        if (confCallPermitted && !requestedRecordAudioPermission) {
            requestedRecordAudioPermission = true

            lifecycleScope.launch {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestRecordAudioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                }
            }
        }
    }

    /**
     * Re-shows the head of the queue, which may have been held back by the background check in
     * showDialogInTurn.
     */
    private fun showPendingDialogs() {
        if (queuedDialogs.isNotEmpty()) {
            queuedDialogs[0].show(this)
        }
    }

    /**
     * Explains why the microphone permission is needed after the user denied it.
     * */
    private fun showRationaleMicrophonePermission() {
        // Shown on the nav host's child fragment manager. Exceptions from showing, such as after
        // the state has been saved, are ignored.
        val dialog = DialogManager.createRationaleMicroPermissionDialog(this, null)
        try {
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let {
                dialog.show(it.childFragmentManager, "MicrophonePermission")
            }
        } catch (e: Exception) {
        }
    }

    /**
     * First in, first out: a dialog is shown at once only when the queue was empty. For example, A
     * is added and shown; B is added, making the size 2, so it waits; when A is dismissed it is
     * removed and B is shown.
     */
    fun showDialogInTurn(dialog: DialogAlert) {
        queuedDialogs.add(dialog)
        if (queuedDialogs.size == 1) {
            dialog.show(this@MainActivity)
        }
        // Remove the dialog, then show the next queued one.
        dialog.setOnDismiss {
            queuedDialogs.remove(dialog)
            // The next dialog is not shown while finishing or in the background; onResume shows it
            // later through showPendingDialogs.
            if (queuedDialogs.isNotEmpty() && !isFinishing && !AndroidApplication.isInBackground) {
                queuedDialogs[0].show(this)
            }
        }
    }
}
