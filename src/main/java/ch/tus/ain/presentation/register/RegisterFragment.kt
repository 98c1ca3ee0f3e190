/*
 * Runs a registration screen in three stages: token entry, a profile form and a success message.
 * View input is merged into one flow of RegisterAction values for the view model, and the state it
 * returns decides which panel shows and what the two lists contain. The continue button's tag, set
 * by the three show helpers, records the current stage and picks the action a click sends. A user
 * passed in the navigation arguments skips the token stage. Accepting the terms on the AGB screen
 * comes back as a fragment result, which starts account registration.
 */
package ch.tus.ain.presentation.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ch.tus.ain.R
import ch.tus.ain.arch.mvvm.MvvmFragment
import ch.tus.ain.arch.mvvm.Event
import ch.tus.ain.common.extension.setWindowSoftInputMode
import ch.tus.ain.common.extension.showTopSnackBar
import ch.tus.ain.common.helper.TokenWatcher
import ch.tus.ain.common.helper.clicks
import ch.tus.ain.common.helper.textChanged
import ch.tus.ain.common.utils.ValidationUtils
import ch.tus.ain.databinding.FragmentRegisterBinding
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.exception.SessionTimeout
import ch.tus.ain.domain.model.Profile
import ch.tus.ain.domain.model.User
import ch.tus.ain.presentation.MainActivity
import ch.tus.ain.presentation.profile.PhoneNumberAdapter
import ch.tus.ain.presentation.profile.ProfileAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

@AndroidEntryPoint
class RegisterFragment :
    Hilt_RegisterFragment<FragmentRegisterBinding, RegisterState, RegisterAction, RegisterViewModel>() {

    /**
     * One fragment-scoped instance, so the same listener added in setupViews can be removed again
     * in onDestroyView.
     */
    private val tokenWatcher = TokenWatcher()
    /**
     * Built lazily on first use and kept for the fragment's lifetime. Each edit to a basic profile
     * item is forwarded to the view model as UpdateBasicProfile.
     */
    private val profileAdapter: ProfileAdapter by lazy {
        ProfileAdapter(this, lifecycle, normalDisplay = true, isRegisterScreen = true).apply {
            setItemListener(object : ProfileAdapter.OnBasicInfoChangedListener() {
                override fun onBasicInfoValueChange(item: Profile) {
                    viewModel.handleAction(RegisterAction.UpdateBasicProfile(item))
                }
            })
        }
    }

    /**
     * Changes and removals both send the adapter's whole current list, so the view model replaces
     * its phone numbers rather than patching one entry.
     */
    private val phoneNumberAdapter: PhoneNumberAdapter by lazy {
        PhoneNumberAdapter(lifecycle).apply {
            setItemListener(
                object : PhoneNumberAdapter.OnPhoneNumberItemListener() {
                    override fun onPhoneNumberChanged(numbers: List<Profile>) {
                        viewModel.handleAction(RegisterAction.UpdatePhoneNumbers(numbers))
                    }

                    override fun onPhoneNumberRemoved(numbers: List<Profile>) {
                        viewModel.handleAction(RegisterAction.UpdatePhoneNumbers(numbers))
                    }
                },
            )
        }
    }

    override val viewModel: RegisterViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setWindowSoftInputMode(true)
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.showOrHideBanner(false)
    }

    override fun provideViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentRegisterBinding.inflate(inflater, container, false)

    /**
     * Only results posted under this key reach onFragmentResult.
     */
    override val resultRequestKeys: List<String> = listOf(KEY_AGB_ACCEPTED)

    override fun onFragmentResult(
        key: String,
        bundle: Bundle,
    ) {
        when (key) {
            // Registration runs only after the terms screen reports acceptance; any other key is
            // ignored.
            KEY_AGB_ACCEPTED -> viewModel.handleAction(RegisterAction.RegisterAccount)
            else -> Unit
        }
    }

    override fun onDestroyView() {
        // The view is torn down while the fragment and its watcher survive, so the watcher is
        // detached from the old input before setupViews attaches it to a new one.
        viewBinding.textInputToken.removeTextChangedListener(tokenWatcher)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The adapters live as long as the fragment, not the view, so they are released here. If
        // an adapter was never used, this lazy access creates it first.
        profileAdapter.release()
        phoneNumberAdapter.release()
        super.onDestroy()
    }

    override fun setupViews() {
        with(viewBinding) {
            setSizeForHekLogo(ivLogo, true)
            // No item animator runs when the lists are resubmitted from state.
            rvRegisterProfiles.itemAnimator = null
            rvRegisterProfiles.adapter = profileAdapter
            rvRegisterPhoneNumbers.itemAnimator = null
            rvRegisterPhoneNumbers.adapter = phoneNumberAdapter
            textInputToken.addTextChangedListener(tokenWatcher)
            // The input filter is given a character class of hyphen, ASCII letters and digits.
            textInputToken.filters = arrayOf(ValidationUtils.inputFilter("[-a-zA-Z0-9]"))
        }

        // A user from navigation means the token was already handled elsewhere, so the token field
        // and its underline stay hidden.
        if (registerArgs.user != null) {
            viewBinding.apply {
                textInputTokenLayout.isVisible = false
                textInputTokenUnderline.isVisible = false
            }
            showRegisterComponents()
        }
    }

    override fun initEventsWithFlow(): Flow<RegisterAction> {
        val textChange = viewBinding.textInputToken
        val continueBtn = viewBinding.btContinue
        val backBtn = viewBinding.tvBackToLogin

        return merge(
            textChange.textChanged { text -> RegisterAction.UpdateToken(text) },
            continueBtn.clicks {
                // The tag decides the action. After showTokenComponents the tag is R.string.TOKEN,
                // which falls to the else branch and sends CheckToken. After
                // showRegisterComponents it sends ShowAGBContent, and after showSuccessComponents
                // it sends BackToLogin.
                val action =
                    when (viewBinding.btContinue.tag) {
                        R.string.REGISTER_SUCCESS_MESSAGE -> RegisterAction.BackToLogin
                        R.string.REGISTER -> RegisterAction.ShowAGBContent
                        else -> RegisterAction.CheckToken
                    }
                action
            },
            backBtn.clicks {
                RegisterAction.BackToLogin
            },
        )
    }

    override fun observeState(state: RegisterState) {
        when (state.uiState) {
            RegisterUiStage.Initial -> {
                // Without a user the screen starts at token entry. With one, the profile form
                // shows and the user's data is handed to the view model; the !! rests on the null
                // check just above.
                if (registerArgs.user == null) {
                    showTokenComponents()
                } else {
                    showRegisterComponents()
                    viewModel.handleAction(RegisterAction.PersistEmailRegistrationData(registerArgs.user!!))
                }
            }
            // Continue stays disabled while the state holds a token failure.
            RegisterUiStage.ValidateToken -> viewBinding.btContinue.isEnabled = state.tokenFailure == null
            RegisterUiStage.Profiles -> {
                viewBinding.btContinue.isEnabled = state.allowUpdate
                // The lists are rebuilt only when the state flags a refresh; otherwise only the
                // button's enabled state follows allowUpdate.
                if (state.isRefreshProfile) {
                    showRegisterComponents()
                    setupProfileAdapter(
                        state.user,
                        state.token,
                        state.newPassword,
                        state.retypePassword,
                    )
                    setupPhoneAdapter(state.user)
                }
            }
            // Unlike Profiles, this stage always shows the form and resubmits both lists.
            RegisterUiStage.ShowRegisterComponent -> {
                viewBinding.btContinue.isEnabled = state.allowUpdate
                showRegisterComponents()
                setupProfileAdapter(state.user, state.token, state.newPassword, state.retypePassword)
                setupPhoneAdapter(state.user)
            }
            RegisterUiStage.RegisterTokenSuccess -> showSuccessComponents()
            else -> Unit
        }
    }

    override fun observeEvent(event: Event) {
        when (event) {
            // The terms screen receives the currently selected language as its navigation
            // argument.
            RegisterEvent.GoToAGBContent ->
                findNavController().navigate(
                    RegisterFragmentDirections.actionRegisterFragmentToAGBFragment(viewModel.getSelectedLanguage()),
                )
            // Back to login pops this screen off the navigation stack.
            RegisterEvent.GoToLogin -> findNavController().navigateUp()
        }
    }

    /**
     * Connection and session-timeout failures go to the base class handling. A server error shows
     * its own error text, and any other failure shows its message, or an empty string when the
     * failure or its message is null.
     */
    override fun handleFailure(failure: Failure?) {
        when (failure) {
            is Failure.NetworkConnection, is SessionTimeout -> super.handleFailure(failure)
            is Failure.ServerError -> showTopSnackBar(viewBinding.root, failure.error) // Backend error message
            else -> showTopSnackBar(viewBinding.root, failure?.message.orEmpty())
        }
    }

    private fun setupProfileAdapter(
        user: User,
        token: String?,
        newPassword: String,
        retypePassword: String,
    ) {
        // The profile rows are built from the user together with the current token and both
        // password fields.
        profileAdapter.submitList(user.getRegisterProfiles(token, newPassword, retypePassword))
    }

    private fun setupPhoneAdapter(user: User) {
        phoneNumberAdapter.submitList(user.getPhoneNumberProfiles(true, true))
    }

    /**
     * Each show helper sets all three panels, the button tag and the label together, so exactly
     * one panel is visible and the tag always matches it.
     */
    private fun showTokenComponents() {
        viewBinding.apply {
            llRegisterSuccess.isVisible = false
            llRegisterToken.isVisible = true
            llRegisterProfiles.isVisible = false
            btContinue.tag = R.string.TOKEN
            btContinue.setText(R.string.VERIFY)
            btContinue.isVisible = true
            tvBackToLogin.isVisible = true
        }
    }

    private fun showRegisterComponents() {
        viewBinding.apply {
            llRegisterSuccess.isVisible = false
            llRegisterToken.isVisible = false
            llRegisterProfiles.isVisible = true
            btContinue.tag = R.string.REGISTER
            btContinue.setText(R.string.REGISTER)
            btContinue.isVisible = true
            tvBackToLogin.isVisible = true
        }
    }

    /**
     * Only the success stage hides the back link and forces Continue on, because that button
     * itself now leads back to login.
     */
    private fun showSuccessComponents() {
        viewBinding.apply {
            llRegisterSuccess.isVisible = true
            llRegisterToken.isVisible = false
            llRegisterProfiles.isVisible = false
            btContinue.tag = R.string.REGISTER_SUCCESS_MESSAGE
            btContinue.setText(R.string.CONTINUE)
            btContinue.isEnabled = true
            btContinue.isVisible = true
            tvBackToLogin.isVisible = false
        }
    }

    /**
     * Read lazily from the fragment arguments; a null user selects the token flow.
     */
    private val registerArgs: RegisterFragmentArgs by navArgs()

    companion object {
        const val KEY_AGB_ACCEPTED = "KEY_AGB_ACCEPTED"
    }
}
