/*
 * Runs the settings screen: it shows the signed-in user's profiles, their notification channels
 * and a device-sound override checkbox, all drawn from SettingState held by SettingViewModel. User
 * input becomes SettingAction values, sent either through handleAction or through the merged flow
 * from initEventsWithFlow. The view model answers with a state whose stage tells observeState what
 * to redraw. Channel taps start or stop a channel test, and pager channels go through a bottom
 * sheet and then a code dialog. The user id is read from the stored session on each use, and a
 * missing session sends the user back.
 */
package ch.tus.ain.presentation.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ch.tus.ain.R
import ch.tus.ain.arch.mvvm.MvvmFragment
import ch.tus.ain.arch.mvvm.Event
import ch.tus.ain.common.annotation.ToolbarOptions
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.common.helper.checkChanged
import ch.tus.ain.common.helper.clicks
import ch.tus.ain.common.livedata.NotificationCenter
import ch.tus.ain.common.livedata.NotificationCenterKey
import ch.tus.ain.common.livedata.NotificationData
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.databinding.FragmentSettingBinding
import ch.tus.ain.domain.model.Channel
import ch.tus.ain.domain.model.ChannelMsgType
import ch.tus.ain.domain.model.ChannelStatus
import ch.tus.ain.domain.model.ChannelType
import ch.tus.ain.domain.model.Profile
import ch.tus.ain.domain.model.UserRole
import ch.tus.ain.presentation.MainActivity
import ch.tus.ain.presentation.dialogs.DialogManager
import ch.tus.ain.presentation.dialogs.PagerBottomSheetDialogFragment
import ch.tus.ain.presentation.profile.ProfileAdapter
import ch.tus.ain.presentation.sidebar.SidebarUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

@AndroidEntryPoint
@ToolbarOptions(
    isBackButtonVisible = true,
    isMenuButtonVisible = true,
    title = R.string.SETTINGS
)
/**
 * Also acts as the pager sheet's listener, so the sheet's cancel and confirm buttons call back
 * into this fragment.
 */
class SettingFragment :
    Hilt_SettingFragment<FragmentSettingBinding, SettingState, SettingAction, SettingViewModel>(),
    PagerBottomSheetDialogFragment.PagerBottomSheetListener {

    // region variables
    private val profileAdapter = ProfileAdapter(normalDisplay = true)
    /**
     * Only EMAIL, SMS, VOICE and PAGER rows react to a tap, and the channel status picks the
     * action. An unverified or failed channel starts a test. A processing channel has its test
     * stopped, except a pager, which opens the confirmation sheet instead. Taps in any other
     * status are ignored.
     */
    private val channelAdapter = ChannelsAdapter().apply {
        setItemListener(object : ChannelsAdapter.OnChannelItemClick() {
            override fun onRootClicked(item: Channel, position: Int) {
                when (item?.channel) {
                    ChannelType.EMAIL, ChannelType.SMS, ChannelType.VOICE, ChannelType.PAGER -> {
                        when (item.status) {
                            ChannelStatus.UNVERIFIED, ChannelStatus.FAILED -> {
                                viewModel.handleAction(SettingAction.TestChannel(userId, item))
                            }

                            ChannelStatus.PROCESSING -> {
                                // Pager need to display popup for confirming.
                                if (item.channel == ChannelType.PAGER) {
                                    showPagerBottomSheet(userId, item)
                                } else {
                                    viewModel.handleAction(
                                        SettingAction.TerminateTestChannel(
                                            userId,
                                            item
                                        )
                                    )
                                }
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }
        })
    }
    // endregion

    // region properties
    override val viewModel: SettingViewModel by viewModels()
    /**
     * Registering this key is what routes results posted under it to onFragmentResult.
     */
    override val resultRequestKeys: List<String> = listOf(KEY_REFRESH_USER_INFO)
    // endregion

    // region lifecycle methods
    override fun provideViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSettingBinding {
        return FragmentSettingBinding.inflate(inflater, container, false)
    }

    override fun onFragmentResult(key: String, bundle: Bundle) {
        if (key == KEY_REFRESH_USER_INFO) {
            // A result from another screen refetches the settings, so edits made there show up
            // here.
            viewModel.handleAction(SettingAction.GetSetting(userId))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The observer is bound to the view's lifecycle. A channel-testing notification refetches
        // this screen and then posts kInitialData, so other observers of the centre reload as
        // well.
        NotificationCenter.observe(viewLifecycleOwner) { data ->
            if (data.notificationKey == NotificationCenterKey.kTestingChannelEvent) {
                viewModel.handleAction(SettingAction.GetSetting(userId))
                NotificationCenter.post(NotificationData(NotificationCenterKey.kInitialData, null))
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.showOrHideBanner(true)
    }

    override fun onDestroyView() {
        // Sent while the view is torn down, so the view model can move its state before the next
        // view observes it.
        viewModel.handleAction(SettingAction.ReloadOnResume)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The adapters are fields of the fragment, so they outlive each view and are released only
        // when the fragment itself is destroyed.
        profileAdapter.release()
        channelAdapter.release()
        super.onDestroy()
    }
    // endregion

    // region override methods
    override fun setupViews() {
        viewBinding.rvProfiles.adapter = profileAdapter
        viewBinding.rvChannels.adapter = channelAdapter
    }

    override fun setupEvents() {
        viewBinding.btnPushLog.setSingleClickListener {
            findNavController().navigate(R.id.action_SettingFragment_to_NoticesFragment)
        }
    }

    override fun initEventsWithFlow(): Flow<SettingAction> {
        // Both UI sources are merged into a single stream of actions for the view model.
        return merge(
            viewBinding.tvEdit.clicks { SettingAction.EditProfile },
            viewBinding.cbxOverrideSound.checkChanged {
                // A null tag means the change did not come from setSilentFlagOnUI
                val isSilent = viewBinding.cbxOverrideSound.tag == null
                // For example, setSilentFlagOnUI(true) sets the tag before checking the box, so
                // the change it triggers carries isSilent = false. A user tap leaves the tag null
                // and gives true.
                SettingAction.OverrideChanged(it, isSilent)
            }
        )
    }

    override fun observeState(state: SettingState) {
        when (state.stage) {
            // The layout stays invisible until the first settings arrive, so no empty lists flash
            // on screen.
            SettingUiStage.Initial -> {
                viewBinding.root.visibility = View.INVISIBLE
                viewModel.handleAction(SettingAction.GetSetting(userId))
            }

            SettingUiStage.Data -> {
                viewBinding.root.visibility = View.VISIBLE
                displayData(state)

                // A missing channelTestMessage is reported as OK.
                SidebarUtils.notifyWarningType(
                    type = state.setting.user.channelTestMessage ?: ChannelMsgType.OK,
                )
            }

            SettingUiStage.UpdateOverrideSoundFlag -> {
                // The save is sent only when the state allows it, even though the stage alone has
                // already been reached.
                if (state.allowUpdateOverrideSoundFlag) {
                    updateSilentFlag()
                }
            }

            // Redraws from the state already held, without another fetch.
            SettingUiStage.ReloadOnResume -> displayData(state)

            // Only the channel list is redrawn here, leaving the profiles and the checkbox
            // untouched.
            SettingUiStage.UpdateUserChannels -> refreshUserChannels(state)

            SettingUiStage.ShowPagerBottomSheet -> {
                state.pagerChannel?.let { channel ->
                    showPagerBottomSheet(userId, channel)
                }
            }

            else -> {}
        }
    }

    /**
     * Needs both an attached context and a stored session. If either is missing, the screen pops
     * itself instead of drawing. VIEW_ONLY users get the profile list only: the sound override,
     * the channels and the push-log button are hidden.
     */
    private fun displayData(state: SettingState) {
        val context = context
        val userSession = UserPreferencesRepository.getUserSession()
        if (userSession != null && context != null) {
            setProfilesOnUI(state.setting.user.getSettingProfiles(context, userSession))

            val role = state.setting.user.role
            if (role == UserRole.VIEW_ONLY) {
                viewBinding.llOverridePushSettings.visibility = View.GONE
                viewBinding.rvChannels.visibility = View.GONE
                viewBinding.btnPushLog.visibility = View.GONE
            } else {
                viewBinding.rvChannels.visibility = View.VISIBLE
                setChannelsOnUI(state.setting.channels)

                viewBinding.llOverridePushSettings.visibility = View.VISIBLE
                // A null flag is shown as unchecked.
                setSilentFlagOnUI(state.setting.user.flagOverrideDeviceSound ?: false)
                viewBinding.btnPushLog.visibility = View.VISIBLE
            }
        } else {
            findNavController().navigateUp()
        }
    }

    private fun refreshUserChannels(state: SettingState) {
        val role = state.setting.user.role
        // A VIEW_ONLY user keeps the channel list hidden, and this update is dropped.
        if (role != UserRole.VIEW_ONLY) {
            viewBinding.rvChannels.visibility = View.VISIBLE
            setChannelsOnUI(state.setting.channels)
        }
    }

    override fun observeEvent(event: Event) {
        when (event) {
            is SettingEvent.GoToProfile -> {
                findNavController().navigate(
                    SettingFragmentDirections.actionSettingFragmentToProfileFragment(
                        user = event.user,
                    )
                )
            }

            else -> {}
        }
    }

    override fun showProgressDialog() {
        viewBinding.progressDialogView.visibility = View.VISIBLE
    }

    override fun hideProgressDialog() {
        viewBinding.progressDialogView.visibility = View.GONE
    }
    // endregion

    // region companion object
    companion object {
        const val KEY_REFRESH_USER_INFO = "KEY_REFRESH_USER_INFO"
    }
    // endregion

    // region private methods
    private fun setProfilesOnUI(profiles: List<Profile>) {
        (viewBinding.rvProfiles.adapter as? ProfileAdapter)?.submitList(profiles)
    }

    private fun setChannelsOnUI(channels: List<Channel>) {
        (viewBinding.rvChannels.adapter as? ChannelsAdapter)?.apply {
            // The full rebind runs after the diff is committed, so every row redraws even when the
            // list diff considers an item unchanged.
            submitList(channels) {
                this.notifyDataSetChanged()
            }
        }
    }

    private fun setSilentFlagOnUI(silentFlag: Boolean) {
        // The tag is non-null only while isChecked is set, which lets the check listener tell this
        // programmatic change from a user tap.
        viewBinding.cbxOverrideSound.tag = true
        viewBinding.cbxOverrideSound.isChecked = silentFlag
        viewBinding.cbxOverrideSound.tag = null
    }

    private fun updateSilentFlag() {
        // Sends only the user id; the view model supplies the flag value it already holds.
        viewModel.handleAction(SettingAction.SaveOverrideSoundChange(userId))
    }

    /**
     * This is 0 when no session is stored. It is read again on every access, so it follows session
     * changes.
     */
    val userId: Int
        get() = UserPreferencesRepository.getUserSession()?.userId ?: 0

    // region method for pager confirmation
    fun showPagerBottomSheet(userId: Int, channel: Channel) {
        // A new sheet is made for each call. It receives this fragment as its listener, together
        // with the user id and channel that its buttons pass back.
        val bottomSheetPagerFragment = PagerBottomSheetDialogFragment()
        bottomSheetPagerFragment.setPagerBottomSheetListener(listener = this, userId, channel)
        bottomSheetPagerFragment.show(parentFragmentManager, bottomSheetPagerFragment.tag)
    }

    override fun onClickCancelTestButton(userId: Int, channel: Channel) {
        // Uses the fragment's own userId, not the one passed back by the sheet.
        viewModel.handleAction(
            SettingAction.TerminateTestChannel(
                this.userId,
                channel
            )
        )
    }

    override fun onClickConfirmButton(userId: Int, channel: Channel) {
        (activity as? AppCompatActivity)?.apply {
            // Nothing happens if the host is not an AppCompatActivity. The entered code is sent
            // together with the sheet's userId and channel.
            DialogManager.showPagerCodeConfirmationDialog(activity = this) { code ->
                viewModel.handleAction(
                    SettingAction.ConfirmPagerChannel(
                        userId,
                        channel,
                        code
                    )
                )
            }
        }
    }
    // endregion pager
    // endregion
}
