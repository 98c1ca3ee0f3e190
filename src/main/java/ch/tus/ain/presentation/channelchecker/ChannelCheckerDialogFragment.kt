/*
 * Shows a warning dialog about a channel's test message, coloured and worded as critical or
 * uncritical depending on the channel's test message type. While the state stage is Initial, the
 * dialog asks the view model to load stored data. Once the stage is Data, it fills the views from
 * the state's channel. Toggling the do-not-remind checkbox sends an update action for the session
 * user. Two links close the dialog, then either open settings or close the drawer.
 */
package ch.tus.ain.presentation.channelchecker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ch.tus.ain.R
import ch.tus.ain.arch.mvvm.MvvmFragment
import ch.tus.ain.common.extension.colorCritical
import ch.tus.ain.common.extension.colorUncritical
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.common.extension.setTint
import ch.tus.ain.common.helper.checkChanged
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.databinding.DialogFragmentChannelCheckerBinding
import ch.tus.ain.domain.model.Channel
import ch.tus.ain.domain.model.ChannelMsgType
import ch.tus.ain.domain.model.UserRole
import ch.tus.ain.presentation.channelchecker.ChannelCheckerUiStage.Data
import ch.tus.ain.presentation.channelchecker.ChannelCheckerUiStage.Initial
import ch.tus.ain.presentation.sidebar.SidebarUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

@AndroidEntryPoint
class ChannelCheckerDialogFragment :
    Hilt_ChannelCheckerDialogFragment<DialogFragmentChannelCheckerBinding, ChannelCheckerState, ChannelCheckerAction, ChannelCheckerViewModel>() {

    override val viewModel: ChannelCheckerViewModel by viewModels()

    override fun provideViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogFragmentChannelCheckerBinding.inflate(inflater, container, false)

    override fun setupEvents() {
        viewBinding.tvGoToSetting.setSingleClickListener {
            // close Channel Checker Dialog Fragment
            findNavController().navigateUp()
            // The dialog is dismissed first, then the sidebar menu is opened on the settings
            // entry.
            SidebarUtils.openMenu(R.id.SettingFragment)
        }

        viewBinding.tvSkip.setSingleClickListener {
            // close Channel Checker Dialog Fragment and the drawer
            findNavController().navigateUp()
            SidebarUtils.closeDrawer()
        }
    }

    override fun initEventsWithFlow(): Flow<ChannelCheckerAction> {
        // Without a user session this returns an empty flow, so checkbox changes send nothing.
        // Otherwise each change is inverted: checking do-not-remind sends isReminding false, and
        // unchecking it sends true.
        val userSession = UserPreferencesRepository.getUserSession() ?: return flow { }
        val userId = userSession.userId
        return merge(
            viewBinding.cbxDoNotRemind.checkChanged {
                ChannelCheckerAction.UpdateChannelReminding(
                    userId,
                    !it
                )
            },
        )
    }

    override fun observeState(state: ChannelCheckerState) = when (state.stage) {
        // Initial is the state's default stage, so the first observed state starts the load of
        // stored data.
        Initial -> viewModel.handleAction(ChannelCheckerAction.GetLocalStorageData)
        Data -> setupDialogData(state.channel)
        else -> Unit
    }

    private fun setupDialogData(channel: Channel) {
        // With no session the role falls back to VIEW_ONLY, which hides the checkbox for critical
        // tests.
        val role = UserPreferencesRepository.getUserSession()?.role ?: UserRole.VIEW_ONLY
        val isCriticalTest = ChannelMsgType.CRITICAL == channel.channelTestMessage
        // Only a system admin may see the checkbox for a critical test

        val color = if (isCriticalTest) requireContext().colorCritical()
        else requireContext().colorUncritical()

        @StringRes val titleTextRes =
            if (isCriticalTest) R.string.CHANNEL_CHECKER_CRITICAL_TITLE
            else R.string.CHANNEL_CHECKER_UNCRITICAL_TITLE

        @StringRes val descriptionRes =
            if (isCriticalTest) R.string.CHANNEL_CHECKER_CRITICAL_DESCRIPTION
            else R.string.CHANNEL_CHECKER_UNCRITICAL_DESCRIPTION

        with(viewBinding) {
            ivWarning.setTint(color)
            tvWarningTitle.apply {
                setTextColor(color)
                setText(titleTextRes)
            }
            tvWarningDescription.setText(descriptionRes)
            // The checkbox shows the opposite of channelTestReminding, mirroring the inversion
            // applied when its changes are sent.
            cbxDoNotRemind.isChecked = !channel.channelTestReminding
            // For example, a critical test seen by a VIEW_ONLY user hides the checkbox, while an
            // uncritical test shows it to every role.
            cbxDoNotRemind.visibility = if (isCriticalTest && role != UserRole.SYSTEM_ADMIN) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }
}
