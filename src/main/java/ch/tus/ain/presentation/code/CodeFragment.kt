/*
 * Runs the verification-code screen by passing the two navigation-argument passwords to
 * CodeViewModel, requesting a code, and letting the user type and submit it from the toolbar.
 * Typed text and resend taps reach the view model as one merged Flow of CodeAction values.
 * observeState reacts to the view model's stage, and each of the first two stages dispatches the
 * action for the next step. One-off events report where the code went or open the home screen.
 */
package ch.tus.ain.presentation.code

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ch.tus.ain.MainNavGraphDirections
import ch.tus.ain.R
import ch.tus.ain.arch.base.BaseActivity
import ch.tus.ain.arch.mvvm.MvvmFragment
import ch.tus.ain.arch.mvvm.Event
import ch.tus.ain.common.annotation.ToolbarOptions
import ch.tus.ain.common.extension.showTopSnackBar
import ch.tus.ain.common.helper.clicks
import ch.tus.ain.common.helper.textChanged
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.databinding.FragmentCodeBinding
import ch.tus.ain.presentation.home.CheckFlipperingLiveData
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

@ToolbarOptions(
    hasLeftMenu = true,
    hasRightMenu = true,
    leftMenuTitle = R.string.CANCEL,
    rightMenuTitle = R.string.VERIFY
)
@AndroidEntryPoint
class CodeFragment :
    Hilt_CodeFragment<FragmentCodeBinding, CodeState, CodeAction, CodeViewModel>() {

    override val viewModel: CodeViewModel by viewModels()

    private val codeArgs: CodeFragmentArgs by navArgs()

    /**
     * Every assignment is pushed to the toolbar, so this field and the Verify button stay in step;
     * setupViews sets false so Verify starts disabled.
     */
    private var isMenuEnabled = false
        set(value) {
            field = value
            toolbarConfig.setRightMenuEnabled(
                isEnabled = field
            )
        }

    override fun provideViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentCodeBinding.inflate(inflater, container, false)

    /**
     * Cancel goes to the login screen without telling the view model; Verify asks the view model
     * to submit the code.
     */
    override fun onToolbarMenuItemsClick(view: View) {
        when (view.id) {
            R.id.tvMenuLeftButton -> findNavController().navigate(R.id.action_global_to_LoginFragment)
            R.id.tvMenuRightButton -> viewModel.handleAction(CodeAction.SubmitCode)
            else -> super.onToolbarMenuItemsClick(view)
        }
    }

    override fun setupViews() {
        isMenuEnabled = false
    }

    /**
     * Each resend tap becomes GetCode and each text change becomes InputCode with the full current
     * text.
     */
    override fun initEventsWithFlow(): Flow<CodeAction> = merge(
        viewBinding.tvResendCode.clicks {
            CodeAction.GetCode
        },
        viewBinding.textInputCode.textChanged { text ->
            CodeAction.InputCode(code = text)
        }
    )

    override fun observeState(state: CodeState) {
        when (state.stage) {
            // If the arguments were missing, both passwords arrive here as empty strings, the
            // CodeFragmentArgs defaults.
            CodeUiStage.Initial -> {
                viewModel.handleAction(
                    CodeAction.PersistData(
                        oldPassword = codeArgs.oldPassword,
                        newPassword = codeArgs.newPassword
                    )
                )
            }
            CodeUiStage.PersistData -> {
                viewModel.handleAction(CodeAction.GetCode)
            }
            CodeUiStage.InputData -> {
                // An empty code keeps Verify disabled; one typed character enables it.
                isMenuEnabled = state.code.isNotEmpty()
            }
            else -> Unit
        }
    }

    override fun observeEvent(event: Event) {
        when (event) {
            is CodeEvent.CodeSent -> {
                // Runs in the fragment's lifecycleScope; event.message fills the placeholder of
                // whichever message is chosen.
                lifecycleScope.launch {
                    val userSession = UserPreferencesRepository.getUserSession()
                    // Two-factor types below 2 deliver the code by SMS, the others by e-mail
                    if ((userSession?.twoFactorAuthType ?: 0) < 2) {
                        showTopSnackBar(
                            view = viewBinding.root,
                            text = getString(R.string.CODE_SMS_SENT_MSG, event.message)
                        )
                    } else {
                        showTopSnackBar(
                            view = viewBinding.root,
                            text = getString(
                                R.string.CODE_EMAIL_SENT_MSG,
                                event.message
                            )
                        )
                    }
                }
            }

            is CodeEvent.GoToHome -> {
                goToHomeScreen()
            }
        }
    }

    /**
     * The service starts only when the host is a BaseActivity, and the flippering flag is raised
     * before navigating so it is already set when home opens.
     */
    private fun goToHomeScreen() {
        (activity as? BaseActivity<*>)?.initPubnubService()
        CheckFlipperingLiveData.isNeedToCheckFlippering = true
        findNavController().navigate(MainNavGraphDirections.actionGlobalToHomeFragment())
    }
}
