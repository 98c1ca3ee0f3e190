/*
 * Shows the channels held in a fetched Setting in a RecyclerView and lets a tap start, cancel or
 * confirm a test of a channel. displayUI injects the use cases and a lifecycle scope, then loads
 * the setting. Row taps are routed by channel type and status to the test, terminate or
 * pager-sheet paths. Each successful test action reloads the user's channels through
 * doGetUserChannels, which writes them into settingModel and redraws through doGetSettingSuccess.
 * Nothing runs before displayUI, because every use case and the scope start as null, and
 * cleanCacheBeforeDismiss nulls them again so later calls do nothing.
 */
package ch.tus.ain.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ch.tus.ain.R
import ch.tus.ain.common.livedata.NotificationCenter
import ch.tus.ain.common.livedata.NotificationCenterKey
import ch.tus.ain.common.livedata.NotificationData
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.databinding.ChannelTestsViewBinding
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.model.Channel
import ch.tus.ain.domain.model.ChannelStatus
import ch.tus.ain.domain.model.ChannelType
import ch.tus.ain.domain.model.Setting
import ch.tus.ain.domain.usecase.ConfirmPagerChannelUseCase
import ch.tus.ain.domain.usecase.GetSettingUseCase
import ch.tus.ain.domain.usecase.GetUserChannelsUseCase
import ch.tus.ain.domain.usecase.TerminateTestChannelUseCase
import ch.tus.ain.domain.usecase.TestChannelUseCase
import ch.tus.ain.presentation.dialogs.DialogManager
import ch.tus.ain.presentation.dialogs.PagerBottomSheetDialogFragment
import ch.tus.ain.presentation.dialogs.channeltests.ChannelTestsDialog
import ch.tus.ain.presentation.setting.ChannelsAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Implements the pager sheet listener, so the sheet opened by showPagerBottomSheet calls back into
 * onClickCancelTestButton and onClickConfirmButton here.
 */
class ChannelTestsView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), PagerBottomSheetDialogFragment.PagerBottomSheetListener {

    internal lateinit var viewBinding: ChannelTestsViewBinding
    /**
     * Created once per view and reused; displayErrorMessage detaches it from the RecyclerView, and
     * doGetSettingSuccess attaches the same instance again.
     */
    private val channelAdapter = ChannelsAdapter()
    /**
     * Last loaded setting; doGetUserChannels replaces only its channels list and leaves the other
     * fields as loaded by doGetSetting.
     */
    internal var settingModel: Setting? = null

    private var getSettingUseCase: GetSettingUseCase? = null
    private var testChannelUseCase: TestChannelUseCase? = null
    private var terminateTestChannelUseCase: TerminateTestChannelUseCase? = null
    private var confirmPagerChannelUseCase: ConfirmPagerChannelUseCase? = null
    private var getUserChannelsUseCase: GetUserChannelsUseCase? = null
    private var channelTestsDialog: ChannelTestsDialog? = null
    /**
     * Set by displayUI and cleared by cleanCacheBeforeDismiss; every coroutine launch in this view
     * is guarded by a null check on it.
     */
    private var lifecycleScope: CoroutineScope? = null

    init {
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        viewBinding = ChannelTestsViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        channelAdapter.setItemListener(
            object : ChannelsAdapter.OnChannelItemClick() {
                override fun onRootClicked(item: Channel, position: Int) {
                    item?.let {
                        // Only these four channel types react to a tap; rows of any other type are
                        // ignored.
                        if (it.channel == ChannelType.EMAIL || it.channel == ChannelType.SMS || it.channel == ChannelType.VOICE || it.channel == ChannelType.PAGER) {
                            when (item.status) {
                                // An unverified or failed channel starts a fresh test.
                                ChannelStatus.UNVERIFIED, ChannelStatus.FAILED -> {
                                    doTestChannel(item)
                                }

                                // While a test is processing, a pager channel opens the sheet so
                                // the user can confirm a code or cancel; the other types terminate
                                // the test at once. Every other status does nothing.
                                ChannelStatus.PROCESSING -> {
                                    if (it.channel == ChannelType.PAGER) {
                                        showPagerBottomSheet(getUserId(), item)
                                    } else {
                                        doTerminateTestChannel(item)
                                    }
                                }

                                else -> {

                                }
                            }
                        }
                    }
                }
            }
        )
    }

    fun displayUI(
        channelTestsDialog: ChannelTestsDialog,
        lifecycleOwner: LifecycleOwner,
        getSettingUseCase: GetSettingUseCase,
        testChannelUseCase: TestChannelUseCase,
        terminateTestChannelUseCase: TerminateTestChannelUseCase,
        confirmPagerChannelUseCase: ConfirmPagerChannelUseCase,
        getUserChannelsUseCase: GetUserChannelsUseCase
    ) {

        this.channelTestsDialog = channelTestsDialog
        this.lifecycleScope = lifecycleOwner.lifecycleScope
        this.getSettingUseCase = getSettingUseCase
        this.testChannelUseCase = testChannelUseCase
        this.terminateTestChannelUseCase = terminateTestChannelUseCase
        this.confirmPagerChannelUseCase = confirmPagerChannelUseCase
        this.getUserChannelsUseCase = getUserChannelsUseCase

        viewBinding.rvChannels.adapter = channelAdapter

        // First load, run as soon as the dependencies are set.
        doGetSetting(getSettingUseCase)

        // The observer is bound to lifecycleOwner; a testing-channel event reloads the setting and
        // then posts kInitialData with no payload.
        NotificationCenter.observe(lifecycleOwner) {
            if (it.notificationKey == NotificationCenterKey.kTestingChannelEvent) {
                doGetSetting(getSettingUseCase)
                NotificationCenter.post(
                    NotificationData(NotificationCenterKey.kInitialData, null)
                )
            }
        }
    }

    private fun doGetSetting(getSettingUseCase: GetSettingUseCase) {
        lifecycleScope?.let {
            // onStart runs before the use case flow is collected, so the request itself waits 250
            // ms before the progress view appears and loading begins.
            getSettingUseCase.invoke(getUserId()).onStart {
                delay(250)
                showProgressView()
            }.onCompletion {
                hideProgressView()
            }.onEach {
                // The left branch is a Failure and only its message is shown; the right branch
                // stores the setting before redrawing.
                it.fold({ failure -> displayErrorMessage(failure.message) }) { setting ->
                    settingModel = setting
                    doGetSettingSuccess()
                }
            }.launchIn(it)
        }
    }

    internal fun doGetSettingSuccess() {
        lifecycleScope?.let { scope ->
            scope.launch(Dispatchers.Main) {
                // After displayErrorMessage has detached channelAdapter it is attached again, but
                // after cleanCacheBeforeDismiss (which also clears lifecycleScope) nothing is
                // submitted.
                val adapter = channelAdapter.takeIf { lifecycleScope != null }
                val setting = settingModel
                val allowChannels = setting?.channels
                when {
                    // A missing setting or a null channel list is shown as the NO_RESULT text
                    // instead of an empty list.
                    setting == null || allowChannels == null -> displayErrorMessage(
                        context.getString(R.string.NO_RESULT)
                    )

                    else -> adapter?.let { listAdapter ->
                        if (viewBinding.rvChannels.adapter == null) {
                            viewBinding.rvChannels.adapter = listAdapter
                        }
                        viewBinding.tvError.visibility = View.GONE
                        viewBinding.rvChannels.visibility = View.VISIBLE
                        // ListAdapter skips work when it is given the same list instance again, so
                        // the commit callback forces a full redraw once the list has been applied.
                        listAdapter.submitList(allowChannels) { listAdapter.notifyDataSetChanged() }
                    }
                }
            }
        }
    }

    /**
     * A null message falls back to the NO_RESULT string; the title stays visible while the list is
     * hidden.
     */
    internal fun displayErrorMessage(message: String?) {
        lifecycleScope?.let { scope ->
            scope.launch(Dispatchers.Main) {
                if (message != null) {
                    viewBinding.tvError.text = message
                } else {
                    viewBinding.tvError.setText(R.string.NO_RESULT)
                }
                viewBinding.tvError.visibility = View.VISIBLE
                viewBinding.tvTitle.visibility = View.VISIBLE
                // The adapter is cleared here; a later doGetSettingSuccess attaches channelAdapter
                // again and shows the list.
                viewBinding.rvChannels.adapter = null
                // INVISIBLE rather than GONE keeps the list's space in the layout while the error
                // text is shown.
                viewBinding.rvChannels.visibility = View.INVISIBLE
            }
        }
    }

    private fun hideProgressView() {
        viewBinding.progressView.visibility = View.GONE
    }

    private fun showProgressView() {
        viewBinding.progressView.visibility = View.VISIBLE
    }

    /**
     * Reloads only the channel list after a test action. The progress dialog opened by the action
     * is hidden in onCompletion, whether the result was a success or a failure.
     */
    internal fun doGetUserChannels(userId: Int) {
        getUserChannelsUseCase?.let { useCase ->
            lifecycleScope?.let {
                useCase.invoke(userId).onEach {
                    // On success the list is cast to ArrayList and stored; if settingModel is
                    // null, nothing is stored, and doGetSettingSuccess then shows NO_RESULT.
                    it.fold(::showErrorDialog) { channels ->
                        settingModel?.channels = channels as ArrayList<Channel>
                        doGetSettingSuccess()
                    }
                }.onCompletion {
                    channelTestsDialog?.hideProgressDialog()
                }.launchIn(it)
            }
        }
    }

    /**
     * There is no onCompletion here. The progress dialog stays up until the follow-up
     * doGetUserChannels completes, or until showErrorDialog hides it on failure.
     */
    private fun doTestChannel(channel: Channel) {
        testChannelUseCase?.let { useCase ->
            lifecycleScope?.let {
                useCase.invoke(getUserId(), channel).onStart {
                    channelTestsDialog?.showProgressDialog()
                }.onEach { result ->
                    result.fold(::showErrorDialog) {
                        doGetUserChannels(getUserId())

                        // For a pager, the sheet opens right after the test starts, while the
                        // channel reload runs at the same time.
                        if (channel.channel == ChannelType.PAGER) {
                            showPagerBottomSheet(getUserId(), channel)
                        }
                    }
                }.launchIn(it)
            }
        }
    }

    /**
     * Sends the code entered in the pager confirmation dialog; on success the channel list is
     * reloaded to show the new status.
     */
    private fun doConfirmPagerChannel(channel: Channel, data: String) {
        confirmPagerChannelUseCase?.let { useCase ->
            lifecycleScope?.let {
                useCase.invoke(getUserId(), channel, data).onStart {
                    channelTestsDialog?.showProgressDialog()
                }.onEach { result ->
                    result.fold(::showErrorDialog) {
                        doGetUserChannels(getUserId())
                    }
                }.launchIn(it)
            }
        }
    }

    /**
     * Reached both from a tap on a processing non-pager channel and from the pager sheet's cancel
     * button.
     */
    private fun doTerminateTestChannel(channel: Channel) {
        terminateTestChannelUseCase?.let { useCase ->
            lifecycleScope?.let {
                useCase.invoke(getUserId(), channel).onStart {
                    channelTestsDialog?.showProgressDialog()
                }.onEach { result ->
                    result.fold(::showErrorDialog) {
                        doGetUserChannels(getUserId())
                    }
                }.launchIn(it)
            }
        }
    }

    /**
     * Hides the progress dialog first, then hands the failure to the owning dialog to present.
     */
    internal fun showErrorDialog(failure: Failure) {
        channelTestsDialog?.hideProgressDialog()
        channelTestsDialog?.handleFailure(failure)
    }

    /**
     * Does nothing without a channelTestsDialog, since the sheet is shown on that dialog's
     * parentFragmentManager.
     */
    fun showPagerBottomSheet(userId: Int, channel: Channel) {
        channelTestsDialog?.let {
            val pagerBottomSheet = PagerBottomSheetDialogFragment()
            pagerBottomSheet.setPagerBottomSheetListener(this, userId, channel)
            pagerBottomSheet.show(it.parentFragmentManager, pagerBottomSheet.tag)
        }
    }

    /**
     * The userId argument is not used; doTerminateTestChannel reads the current session id itself.
     */
    override fun onClickCancelTestButton(userId: Int, channel: Channel) {
        doTerminateTestChannel(channel)
    }

    override fun onClickConfirmButton(userId: Int, channel: Channel) {
        channelTestsDialog?.let {
            // A null activity, for example when the dialog is not attached, means no code dialog
            // is shown.
            val activity = it.activity as AppCompatActivity?
            activity?.let {
                DialogManager.showPagerCodeConfirmationDialog(it) { code ->
                    doConfirmPagerChannel(channel, code)
                }
            }
        }
    }

    fun getUserId(): Int {
        // Falls back to 0 when there is no user session.
        return UserPreferencesRepository.userSession?.userId ?: 0
    }

    fun getSetting(): Setting? = settingModel

    /**
     * The adapter is detached before release is called. Once lifecycleScope is null, every later
     * launch guarded by it is skipped, including any doGetSettingSuccess or displayErrorMessage
     * call that arrives afterwards.
     */
    fun cleanCacheBeforeDismiss() {
        viewBinding.rvChannels.adapter = null
        channelAdapter.release()
        getSettingUseCase = null
        testChannelUseCase = null
        terminateTestChannelUseCase = null
        confirmPagerChannelUseCase = null
        getUserChannelsUseCase = null
        lifecycleScope = null
        channelTestsDialog = null
    }
}
