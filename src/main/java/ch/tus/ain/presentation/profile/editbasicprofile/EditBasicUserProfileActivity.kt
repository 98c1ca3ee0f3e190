/*
 * Hosts the edit-profile navigation graph and a channel-tests button, and decides how the screen
 * closes after a save. The getIntent helper packs the user and a verification flag into the
 * intent, and onCreate unpacks them only after the toolbar, graph and observers are set up. When
 * verification is required and the role is not VIEW_ONLY, the activity shows the channel-tests
 * panel and asks the view model for the setting. The view model's state flow then recolours the
 * button. A successful save either opens the channel-tests dialog, whose close then leaves the
 * screen, closes directly, or returns the user as RESULT_OK.
 */
package ch.tus.ain.presentation.profile.editbasicprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import ch.tus.ain.EditUserProfileNavGraphDirections
import ch.tus.ain.R
import ch.tus.ain.arch.base.BaseActivity
import ch.tus.ain.common.extension.colorCritical
import ch.tus.ain.common.extension.colorOK
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.common.utils.Util
import ch.tus.ain.databinding.ActivityEditBasicUserProfileBinding
import ch.tus.ain.domain.model.ChannelStatus
import ch.tus.ain.domain.model.Setting
import ch.tus.ain.domain.model.User
import ch.tus.ain.domain.model.UserRole
import ch.tus.ain.presentation.dialogs.DialogManager
import ch.tus.ain.presentation.dialogs.channeltests.ChannelTestsDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class EditBasicUserProfileActivity :
    Hilt_EditBasicUserProfileActivity<ActivityEditBasicUserProfileBinding>(),
    ChannelTestsDialog.OnClickCloseListener {

    companion object {

        /**
         * The user is wrapped in its own Bundle under EXTRA_USER, and that Bundle goes under
         * EXTRA_BUNDLE_USER; onCreate reads it back through the same two keys.
         */
        fun getIntent(context: Context, user: User, isRequireForDataVerification: Boolean) =
            Intent(context, EditBasicUserProfileActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putParcelable("EXTRA_USER", user)
                putExtra("EXTRA_BUNDLE_USER", bundle)
                putExtra("REQUIRE_VERIFICATION", isRequireForDataVerification)
            }
    }

    private var isRequireForDataVerification: Boolean = false
    /**
     * Set only by onSaveUserProfileSuccess; it turns onClickClose from recolouring the button into
     * leaving the screen.
     */
    private var isReturnHomeWhenCloseChannelTestsDialog = false
    private var user: User? = null

    val viewModel by viewModels<EditBasicUserProfileViewModel>()

    /**
     * Resolved on first use in initNavGraph, after super.onCreate; the cast fails if the layout
     * lacks a NavHostFragment with this id.
     */
    private val navController by lazy {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_edit_user_profile) as NavHostFragment
        navHostFragment.navController
    }

    override fun provideViewBinding(): ActivityEditBasicUserProfileBinding =
        ActivityEditBasicUserProfileBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        // The graph must be set before navigateToProfileFragment navigates on it.
        initNavGraph()
        setupObserver()
        // The fields are read from the intent on every creation, but the profile fragment is only
        // navigated to on first entry; after recreation it is restored on the back stack.
        if (user == null) {
            user = Util.getParcelableExtra(intent, "EXTRA_BUNDLE_USER", "EXTRA_USER", User::class.java)
            isRequireForDataVerification = intent.getBooleanExtra("REQUIRE_VERIFICATION", false)
            // On recreation the profile fragment is already restored on the back stack, so
            // navigating again would stack a second copy.
            if (savedInstanceState == null) {
                user?.let {
                    navigateToProfileFragment(user = it)
                }
            }
        }

        // For example, a VIEW_ONLY user leaves the panel as the layout has it and fetches no
        // setting.
        if (isRequireForDataVerification) {
            if (user?.role != UserRole.VIEW_ONLY) {
                viewBinding.linChannelTests.visibility = View.VISIBLE
                viewModel.doGetSetting()
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(viewBinding.customToolbarLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        viewBinding.btnChannelTests.setSingleClickListener {
            DialogManager.showChannelTestsDialog(this, this)
        }
    }

    private fun initNavGraph() {
        navController.setGraph(R.navigation.edit_user_profile_nav_graph)
    }

    private fun navigateToProfileFragment(user: User) {
        // A global action, so it works from whatever destination the graph starts on.
        val action = EditUserProfileNavGraphDirections.actionGlobalToProfileFragment(user = user)
        navController.navigate(action)
    }

    /**
     * This method is also the single exit path used by onClickClose and onSaveUserProfileSuccess,
     * so every exit gets the slide-down animation.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.nothing, R.anim.slide_down)
    }

    override fun onClickClose(dialog: ChannelTestsDialog, setting: Setting?) {
        dialog.dismiss()

        // With the flag unset, the setting the dialog reports on close recolours the button.
        if (isReturnHomeWhenCloseChannelTestsDialog) {
            onBackPressed()
        } else {
            updateColorOfChannelTestsButton(setting)
        }
    }

    /**
     * Setup observer
     */
    private fun setupObserver() {
        // Each flow is collected in lifecycleScope, so the collection stops when the activity is
        // destroyed.
        viewModel.loadingObserver.onEach {
            if (it) this.showProgress() else this.hideProgress()
        }.launchIn(lifecycleScope)

        viewModel.failureObserver.onEach {
            observeFailure(it)
        }.launchIn(lifecycleScope)

        viewModel.stateObserver.onEach {
            observeState(it)
        }.launchIn(lifecycleScope)
    }

    private fun observeState(state: EditBasicUserProfileState) {
        when (state.stage) {
            EditBasicUserProfileStage.Initial -> {
            }
            EditBasicUserProfileStage.GetChannelTestsSuccess -> {
                updateColorOfChannelTestsButton(state.setting)
            }
        }
    }

    private fun updateColorOfChannelTestsButton(setting: Setting?) {
        // Example: statuses SUCCESS then FAILED give critical at the second channel. An empty list
        // never enters the loop, so it gives OK. A null setting or null channels gives critical.
        if (setting?.channels != null && setting != null) {
            var hasFailedChannel = false
            for (channel in setting.channels) {
                // any channel not in SUCCESS -> show unsuccessful
                // else show successful
                if (channel.status != ChannelStatus.SUCCESS) {
                    hasFailedChannel = true
                    break
                }
            }
            if (hasFailedChannel) {
                viewBinding.btnChannelTests.setBackgroundColor(colorCritical())
            } else {
                viewBinding.btnChannelTests.setBackgroundColor(colorOK())
            }
        } else {
            // no channels known
            // -> show unsuccessful
            viewBinding.btnChannelTests.setBackgroundColor(colorCritical())
        }
    }

    /**
     * There are three outcomes. A verifying non-VIEW_ONLY user goes to the channel tests. A
     * verifying VIEW_ONLY user closes the screen. Without verification, the saved user is returned
     * to the caller.
     */
    fun onSaveUserProfileSuccess(user: User) {
        if (isRequireForDataVerification) {
            if (user.role != UserRole.VIEW_ONLY) {
                isReturnHomeWhenCloseChannelTestsDialog = true
                // The click goes through the single-click listener and opens the dialog; because
                // the flag is now set, closing it leaves the screen.
                viewBinding.btnChannelTests.performClick()
            } else {
                // view_only users skip the channel test,
                // so close the user profile
                onBackPressed()
            }
        } else {
            // The result mirrors getIntent's nesting, so the caller can read the user with the
            // same two keys.
            val intent = Intent()
            val bundle = Bundle()
            bundle.putParcelable("EXTRA_USER", user)
            intent.putExtra("EXTRA_BUNDLE_USER", bundle)
            setResult(RESULT_OK, intent)
            onBackPressed()
        }
    }
}
