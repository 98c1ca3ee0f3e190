/*
 * Drives a password-change screen whose toolbar Save button sends a ChangePassword action to the
 * view model. Text changes in the two password fields become input actions. Each rendered state
 * either hands the old password from the navigation arguments to the view model or shows field
 * errors and toggles Save. One-off events from the view model then navigate to a code screen with
 * both passwords, or to home.
 */
package ch.tus.ain.presentation.changepassword

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ch.tus.ain.MainNavGraphDirections
import ch.tus.ain.R
import ch.tus.ain.arch.base.BaseActivity
import ch.tus.ain.arch.base.UnAllowPressBack
import ch.tus.ain.arch.mvvm.Event
import ch.tus.ain.arch.mvvm.MvvmFragment
import ch.tus.ain.common.annotation.ToolbarOptions
import ch.tus.ain.common.helper.textChanged
import ch.tus.ain.databinding.FragmentChangePasswordBinding
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.exception.InvalidPasswordLength
import ch.tus.ain.domain.exception.InvalidRetypePassword
import ch.tus.ain.presentation.home.CheckFlipperingLiveData
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

@AndroidEntryPoint
@ToolbarOptions(hasRightMenu = true, title = R.string.CHANGE_PASSWORD, rightMenuTitle = R.string.SAVE)
class ChangePasswordFragment : Hilt_ChangePasswordFragment<FragmentChangePasswordBinding, ChangePasswordState, ChangePasswordAction, ChangePasswordViewModel>(), UnAllowPressBack {

    override val viewModel: ChangePasswordViewModel by viewModels()
    private val changePassArgs: ChangePasswordFragmentArgs by navArgs()

    override fun provideViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentChangePasswordBinding {
        return FragmentChangePasswordBinding.inflate(inflater, container, false)
    }

    /**
     * Backing flag for the toolbar's right menu item; every assignment is pushed to toolbarConfig
     * at once, so the flag and the toolbar stay in step.
     */
    private var isMenuEnabled = false
        set(value) {
            field = value
            toolbarConfig.setRightMenuEnabled(field)
        }

    /**
     * Only the right menu button is handled here; any other toolbar view falls back to the base
     * behaviour.
     */
    override fun onToolbarMenuItemsClick(view: View) {
        when (view.id) {
            R.id.tvMenuRightButton -> {
                viewModel.handleAction(ChangePasswordAction.ChangePassword)
            }

            else -> super.onToolbarMenuItemsClick(view)
        }
    }

    override fun setupViews() {
        // Save starts disabled until an InputData state reports no failures.
        isMenuEnabled = false
    }

    override fun initEventsWithFlow(): Flow<ChangePasswordAction> {
        // Both fields feed one stream, so edits in either field reach the view model as separate
        // actions in the order they occur.
        return merge(
            viewBinding.textInputNewPassword.textChanged { ChangePasswordAction.InputNewPassword(it) },
            viewBinding.textInputRetypeNewPassword.textChanged { ChangePasswordAction.InputRetypeNewPassword(it) }
        )
    }

    override fun observeState(state: ChangePasswordState) {
        when (state.stage) {
            ChangePasswordUiStage.Initial -> {
                // Each Initial state rendered sends the old password from the navigation arguments
                // to the view model through PersistData.
                viewModel.handleAction(ChangePasswordAction.PersistData(changePassArgs.oldPassword))
            }

            ChangePasswordUiStage.InputData -> {
                // The false/true flag only decides which field is cleared when its failure is null
                // or of another type.
                handleFormDataFailure(false, state.newPasswordFailure)
                handleFormDataFailure(true, state.retypeNewPasswordFailure)

                //Update button
                isMenuEnabled = state.newPasswordFailure == null && state.retypeNewPasswordFailure == null
            }

            else -> {}
        }
    }

    override fun observeEvent(event: Event) {
        // Event types other than these two are ignored.
        if(event is ChangePasswordEvent.GoToCode) {
            findNavController().navigate(ChangePasswordFragmentDirections
                .actionChangePasswordFragmentToCodeFragment(event.oldPassword, event.newPassword))
        }
        else if(event is ChangePasswordEvent.GoToHome) {
            goToHomeScreen()
        }
    }

    /**
     * The services start only when the host activity is a BaseActivity, and the flag is raised
     * before the navigation call.
     */
    private fun goToHomeScreen() {
        (activity as? BaseActivity<*>)?.initPubnubService()
        CheckFlipperingLiveData.isNeedToCheckFlippering = true
        findNavController().navigate(MainNavGraphDirections.actionGlobalToHomeFragment())
    }

    /**
     * The failure type, not the flag, picks where error text goes. A length failure always goes on
     * the new-password layout with its min and max, and a mismatch always goes on the retype
     * layout. Any other failure, or null, clears both the error and its space on the layout the
     * flag selects.
     */
    private fun handleFormDataFailure(isRetypePassword: Boolean, failure: Failure?) {
        if (failure is InvalidPasswordLength) {
            viewBinding.textInputNewPasswordLayout.error = getString(R.string.GUIDE_MIN_MAX_LENGTH, failure.min, failure.max)
        }
        else if(failure is InvalidRetypePassword) {
            viewBinding.textInputRetypeNewPasswordLayout.error = getString(R.string.RETYPE_PASSWORD_FAILED_MSG)
        }
        else {
            //Reset errors
            if (isRetypePassword) {
                viewBinding.textInputRetypeNewPasswordLayout.error = null
                viewBinding.textInputRetypeNewPasswordLayout.isErrorEnabled = false
            }
            else {
                viewBinding.textInputNewPasswordLayout.error = null
                viewBinding.textInputNewPasswordLayout.isErrorEnabled = false
            }
        }
    }
}
