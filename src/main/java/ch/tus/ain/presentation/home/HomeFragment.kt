/*
 * Home screen of the app, the start of a chain of checks. Clicks on the four menu tiles become
 * HomeAction values for the shared HomeViewModel, and each HomeState stage it emits leads to the
 * next step: a flippering check, then a channel check and a user-info load, then a pending
 * notification, an email-verification screen or a record-audio permission request. The fragment
 * also shows the alarm count on a label and the launcher badge, and asks once the view exists for
 * exemption from battery optimization.
 */
package ch.tus.ain.presentation.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ch.tus.ain.R
import ch.tus.ain.arch.mvvm.Event
import ch.tus.ain.arch.mvvm.MvvmFragment
import ch.tus.ain.common.extension.getHtmlStringRes
import ch.tus.ain.common.extension.isNotEmptyAndNotBlank
import ch.tus.ain.common.extension.setOnBackPressed
import ch.tus.ain.common.extension.showConfirm
import ch.tus.ain.common.helper.clicks
import ch.tus.ain.common.view.dialog.DialogAlert
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.databinding.FragmentHomeBinding
import ch.tus.ain.domain.SessionTimer
import ch.tus.ain.domain.model.ChannelMsgType
import ch.tus.ain.domain.model.User
import ch.tus.ain.presentation.MainActivity
import ch.tus.ain.presentation.profile.editbasicprofile.EditBasicUserProfileActivity
import ch.tus.ain.presentation.sidebar.SidebarUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import me.leolin.shortcutbadger.ShortcutBadger

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding, HomeState, HomeAction, HomeViewModel>() {
    override fun provideViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    /**
     * The view model is scoped to home_nav_graph, so fragments in that graph share one instance,
     * which lasts while the graph stays on the back stack.
     */
    override val viewModel: HomeViewModel by hiltNavGraphViewModels(R.id.home_nav_graph)

    private var focusModeDialogAlert: DialogAlert?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resets the shared counter on UserPreferencesRepository each time this fragment is
        // created.
        UserPreferencesRepository.totalObjects = 0
        // Back press moves the whole task to the background instead of leaving the home screen.
        setOnBackPressed {
            activity?.moveTaskToBack(true)
        }
        // Called on every onCreate, including re-creation after a configuration change.
        SessionTimer.startCountDown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestIgnoredBatteryOptimization(requireContext())
        // Bound to viewLifecycleOwner, so the observer is removed with the view; each emission
        // starts the channel check and user-info load again.
        CheckFlipperingLiveData.observe(viewLifecycleOwner) {
            checkFlipperingCompleted()
        }
    }

    override fun setupViews() {
        setSizeForHekLogoOnHome(viewBinding.ivLogo)
        if (!"Production".equals("Production", true)) {
            viewBinding.tvTestEnv.visibility = View.VISIBLE
        } else {
            viewBinding.tvTestEnv.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.showOrHideBanner(true)
        // Without a session no alarm check is sent.
        val userSession = UserPreferencesRepository.userSession ?: return
        viewModel.handleAction(HomeAction.CheckAlarmNotify(userSession))
    }

    private fun checkNoticeToOpenObjectDetails() {
        // Only once user info is loaded; a cached notification is then handed to MainActivity to
        // open its object details, and with no cached notification nothing happens.
        if (viewModel.isUserInfoLoaded()) {
            val notification = (activity as MainActivity).getSavedCacheNotification() ?: return
            (activity as MainActivity).handleObjectDetailsNavigation(notification)
        }
    }

    override fun initEventsWithFlow(): Flow<HomeAction> {

        // Each tile's click stream maps to exactly one action, and the merged flow delivers them
        // in click order.
        return merge(
            viewBinding.layoutObjectList.clicks { HomeAction.ToObjectList },
            viewBinding.layoutProtocol.clicks { HomeAction.ToProtocol },
            viewBinding.layoutSetting.clicks { HomeAction.ToSetting },
            viewBinding.layoutLogout.clicks { HomeAction.Logout }
        )
    }

    override fun observeState(state: HomeState) {
        when (state.stage) {
            HomeUiStage.Initial -> {
                if (CheckFlipperingLiveData.isNeedToCheckFlippering) {
                    // The flag is cleared before the action is dispatched, so a later Initial
                    // state goes straight to checkFlipperingCompleted instead of checking again.
                    CheckFlipperingLiveData.isNeedToCheckFlippering = false
                    // check flippering
                    viewModel.handleAction(HomeAction.CheckFlippering)
                } else {
                    checkFlipperingCompleted()
                }
            }

            HomeUiStage.CheckFlipperingCompleted -> checkFlipperingCompleted()
            HomeUiStage.ProcessFlippering -> {
                // Needs an attached activity; if the fragment is detached the step is skipped.
                activity?.let { CheckFlipperingLiveData.processFlippering(it, false) }
            }

            HomeUiStage.GetUserInfoSuccess -> {
                // Order matters: counts are refreshed first, then any pending notification is
                // opened, then the verification or permission step runs.
                updateChannelTestMessageAndAlarmCount(state)
                checkNoticeToOpenObjectDetails()
                requireForDataVerification(state.user)
            }

            HomeUiStage.Data -> {
                updateChannelTestMessageAndAlarmCount(state)
            }

            else -> {}
        }
    }

    private fun requireForDataVerification(userLogin: User?) {
        if (userLogin != null) {

            // The stored value is read and then overwritten with an empty string, so the
            // edit-profile prompt is tried at most once per stored value.
            val value = UserPreferencesRepository.getEmailIsRequiredForDataVerification()
            UserPreferencesRepository.saveEmailIsRequiredForDataVerification("")

            if (value.isNotEmptyAndNotBlank() && value.equals(userLogin.email, false) && isVisible) {
                (activity)?.apply {
                    startActivity(EditBasicUserProfileActivity.getIntent(this, userLogin, true))
                    // The permission request is deferred: MainActivity is flagged to make it in
                    // its onResume, after the edit-profile screen closes.
                    overridePendingTransition(R.anim.slide_up, R.anim.nothing)
                    (this as? MainActivity)?.requestRecordAudioPermissionInOnResume = true
                }
            } else {
                (activity as? MainActivity)?.requestRecordAudioPermission((userLogin.confCallPermitted == true && userLogin.flagConfCallObjectMember == true))
            }
        }
    }

    private fun updateChannelTestMessageAndAlarmCount(state: HomeState) {
        // A missing user or a missing channelTestMessage is reported as ChannelMsgType.OK.
        SidebarUtils.notifyWarningType(state.user?.channelTestMessage ?: ChannelMsgType.OK)
        updateAlarmCount(state.alarmCount)
    }

    private fun checkFlipperingCompleted() {
        UserPreferencesRepository.userSession?.let { userSession ->
            // check channel
            viewModel.handleAction(HomeAction.CheckChannelChecker(userSession))

            // get user info
            viewModel.handleAction(HomeAction.GetUserInfo(userSession))
        } ?: run {
            // With no session nothing is loaded, so only the progress dialog is hidden.
            hideProgressDialog()
        }
    }

    override fun observeEvent(event: Event) {
        when (event) {
            is HomeEvent.PromptLogout -> {
                // Logout takes two steps: a positive answer sends PostLogout, and only the later
                // LogoutConfirmed event calls setUserLogout; a negative answer does nothing.
                showConfirm(getString(R.string.LOGOUT), getString(R.string.LOGOUT_MESSAGE),
                    onPositive = {
                        viewModel.handleAction(HomeAction.PostLogout)
                    },
                    onNegative = {}
                )
            }
            is HomeEvent.LogoutConfirmed -> {
                (activity as? MainActivity)?.setUserLogout()
            }

            is HomeEvent.ShowChannelCheckerPopup -> {
                findNavController().navigate(R.id.action_global_to_ChannelCheckerDialogFragment)
            }

            is HomeEvent.GoToObjectList -> {
                SidebarUtils.openMenu(R.id.ObjectListFragment)
            }

            is HomeEvent.GoToProtocol -> {
                SidebarUtils.openMenu(R.id.NewProtocolFragment)
            }

            is HomeEvent.GoToSetting -> {
                SidebarUtils.openMenu(R.id.SettingFragment)
            }
        }
    }


    private fun updateAlarmCount(count: Int) {
        // A count of 3 shows "3" and sets the launcher badge to 3; zero or a negative count hides
        // the label and removes the badge.
        if (count > 0) {
            viewBinding.alarmCountLabel.visibility = View.VISIBLE
            viewBinding.alarmCountLabel.text = count.toString()
            // Uses the application context; once the fragment is detached, context is null and the
            // badge is left unchanged.
            context?.applicationContext?.let { ShortcutBadger.applyCount(it, count) }
        } else {
            viewBinding.alarmCountLabel.visibility = View.GONE
            context?.applicationContext?.let { ShortcutBadger.removeCount(it) }
        }
    }

    private fun requestIgnoredBatteryOptimization(context: Context) {
        try {
            // isIgnoringBatteryOptimizations exists from API 23, so older devices are never asked.
            if (Build.VERSION.SDK_INT >= 23) {
                val packageName: String = context.packageName
                val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                    lifecycleScope.launch {
                        // After the 500 ms wait the fragment is checked again, so the dialog is
                        // not shown if the user has already left the screen.
                        delay(500)
                        if (isVisible) {
                            val title = context.getHtmlStringRes(R.string.ANDROID_FOCUS_MODE_TITLE)
                            val message = context.getHtmlStringRes(R.string.ANDROID_FOCUS_MODE_MESSAGE)
                            val positive = getString(R.string.ACCEPT)
                            val negative = getString(R.string.NOT_ACCEPT)
                            // The dialog is kept so that onDestroyView can dismiss it; the
                            // positive choice opens the system request screen for this app's
                            // package.
                            focusModeDialogAlert = showConfirm(title, message, positive, negative,
                                onPositive = {
                                    val intent = Intent()
                                    intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                                    intent.data = Uri.parse("package:$packageName")
                                    context.startActivity(intent)
                                },
                                onNegative = {

                                }
                            )
                        }
                    }

                }
                HtmlCompat.fromHtml("", HtmlCompat.FROM_HTML_MODE_COMPACT)
            }
        } catch (ex: Exception) {
            // Any failure while checking or building the dialog is only logged, so it cannot stop
            // the view setup.
            Log.e("BaseFragment", "show FocusModeDialog", ex)
        }
    }

    override fun onDestroyView() {
        try {
            // The dialog is dismissed before super.onDestroyView so it does not outlive the
            // fragment's view; a failed dismiss is only logged.
            focusModeDialogAlert?.dismiss()
        } catch (ex: Exception) {
            Log.e("BaseFragment", "dismiss FocusModeDialog", ex)
        }

        super.onDestroyView()
    }


}
