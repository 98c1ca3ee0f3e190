/*
 * Drives the login screen: it turns user input into LoginAction values for LoginViewModel and
 * reacts to the LoginState stages and LoginEvent events that come back. onResume reads deep-link
 * values from the fragment arguments and the activity intent and sends them as one CheckDeepLink
 * action; clearDeepLinkData then removes those arguments so the same link is not sent again. A
 * device token from Firebase Messaging is fetched when none is stored, and the login button is
 * enabled only once a token is known. On Android 12 and later, the screen may also ask, at most
 * three times, for the app's link domains to be approved in system settings.
 */
package ch.tus.ain.presentation.login

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.verify.domain.DomainVerificationManager
import android.content.pm.verify.domain.DomainVerificationUserState
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ch.tus.ain.MainNavGraphDirections
import ch.tus.ain.R
import ch.tus.ain.application.AndroidApplication
import ch.tus.ain.arch.base.BaseActivity
import ch.tus.ain.arch.mvvm.Event
import ch.tus.ain.common.extension.createDialog
import ch.tus.ain.common.extension.getHtmlStringRes
import ch.tus.ain.common.extension.TAG
import ch.tus.ain.common.extension.setOnBackPressed
import ch.tus.ain.common.extension.setWindowSoftInputMode
import ch.tus.ain.common.extension.showMessage
import ch.tus.ain.common.extension.showTopSnackBar
import ch.tus.ain.common.helper.checkChanged
import ch.tus.ain.common.helper.clicks
import ch.tus.ain.common.helper.passwordChanged
import ch.tus.ain.common.helper.textChanged
import ch.tus.ain.common.livedata.NotificationCenter
import ch.tus.ain.common.livedata.NotificationCenterKey
import ch.tus.ain.common.livedata.NotificationData
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.databinding.FragmentLoginBinding
import ch.tus.ain.domain.SessionTimer
import ch.tus.ain.domain.exception.EmailNeedRegistration
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.exception.InvalidEmail
import ch.tus.ain.domain.model.DeepLink
import ch.tus.ain.presentation.MainActivity
import ch.tus.ain.presentation.dialogs.DialogManager
import ch.tus.ain.presentation.home.CheckFlipperingLiveData
import ch.tus.ain.presentation.webview.WebViewActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

/**
 * Login screen bound to FragmentLoginBinding; state flows in through observeState, one-off events
 * through observeEvent, errors through observeFailure, and user input leaves through the merged
 * flow from initEventsWithFlow.
 */
@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment<FragmentLoginBinding, LoginState, LoginAction, LoginViewModel>() {

    /**
     * Scoped to this fragment, so the view model and its LoginState survive view re-creation but
     * not removal of the fragment.
     */
    override val viewModel: LoginViewModel by viewModels()
    /**
     * Inflated without attaching to the container, leaving attachment to the fragment framework.
     */
    override fun provideViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLoginBinding =
        FragmentLoginBinding.inflate(inflater, container, false)

    /**
     * True only between onViewCreated and the next onResume, so the forced token refresh is
     * skipped on the resume that directly follows view creation and runs on later resumes only.
     */
    private var isFirstOnViewCreated = false

    companion object {
        const val KEY_CONFIRM_EMAIL_CHANNEL_SUCCESS = "KEY_CONFIRM_EMAIL_CHANNEL_SUCCESS"
    }

    /**
     * Fragment-result keys this screen declares; onFragmentResult only acts on the keys in this
     * list.
     */
    override val resultRequestKeys: List<String> = listOf(
        KEY_CONFIRM_EMAIL_CHANNEL_SUCCESS
    )

    /**
     * Shows a confirmation message when the email-channel confirmation screen reports success; any
     * other key falls through with no effect.
     */
    override fun onFragmentResult(key: String, bundle: Bundle) {
        when(key) {
            KEY_CONFIRM_EMAIL_CHANNEL_SUCCESS -> {
                showMessage(message = getString(R.string.EMAIL_CHANEL_CONFIRMED))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reset on every creation of the login screen, so a flag set at the end of an earlier
        // session does not carry into the next one.
        SessionTimer.isSessionExpiredAfterEndingConference = false
        // Back on the login screen sends the whole task to the background instead of popping the
        // fragment, so back never leads to screens behind login.
        this@LoginFragment.setOnBackPressed {
            activity?.moveTaskToBack(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view lifecycle, so the callback stops when the view is destroyed, even
        // if the fragment instance stays.
        NotificationCenter.observe(viewLifecycleOwner) {
            when (it.notificationKey) {
                NotificationCenterKey.kLoginShowMessage -> {
                    // The notification data must be a String for this key; any other type makes
                    // the cast throw.
                    val message = it.data as String
                    when (message) {
                        "InvitationSuccess" -> {
                            showMessage(message = getString(R.string.REGISTER_SUCCESS_NEW_USER))
                            // Posting kInitialData with null data goes out after the success
                            // message for the "InvitationSuccess" value only; other messages are
                            // ignored.
                            NotificationCenter.post(NotificationData(NotificationCenterKey.kInitialData, null))
                        }
                    }
                }
                else -> {}
            }
        }
        if (!"Production".equals("Production", ignoreCase = true)) {
            val txtTitle = "${getString(R.string.LOGIN)} TEST"
            viewBinding.tvLoginTitle.text = txtTitle
        }
        (activity?.application as? AndroidApplication)?.resetBannerModelIfUserLogout()
        setWindowSoftInputMode(false)
        // Marks the coming onResume as the first one after view creation; onResume clears this
        // flag again.
        isFirstOnViewCreated = true
    }

    override fun onResume() {
        super.onResume()
        // Example: a fresh view sets the flag to true, so the first resume skips the refresh and
        // sets it to false; coming back from another app later runs
        // onResumeForceUpdateDeviceToken.
        if (!isFirstOnViewCreated) {
            onResumeForceUpdateDeviceToken()
        }
        isFirstOnViewCreated = false
        (activity as? MainActivity)?.showOrHideBanner(false)

        // isDeepLinkChecked is true when no "deepLinkAction" argument remains, so CheckDeepLink is
        // sent only while deep-link arguments are still present.
        if (!isDeepLinkChecked()) {
            // The intent data is copied into a local first, because the intent is cleared before
            // the action is built and the value is still needed for deepLinkUri.
            val deepLinkData = requireActivity().intent.data
            if (deepLinkData != null) {
                // after handling a deep-link data, a reference to its data should be removed
                requireActivity().intent.data = null
            }
            // Every DeepLink field comes from the argument getters below, which give "" or 0 for
            // missing keys, so the view model gets defaults instead of nulls for absent values.
            viewModel.handleAction(LoginAction.CheckDeepLink(
                DeepLink(
                    deepLinkUri = deepLinkData,
                    verification_token = verificationToken,
                    provider = provider,
                    admin_email = adminEmail,
                    action = action,
                    deepLinkAction = deepLinkAction,
                    email = email,
                    passwordToken = resetPasswordToken,
                    notMe = notMe,
                    channelToken = channelToken,
                    userId = userId,
                    activationKey = activationKey,
                    token = token,
                    invitationToken = invitationToken,
                    lang = lang
                )
            ))
        }
    }

    override fun onDestroyView() {
        // Clearing the deep-link arguments here means a view re-created from the back stack does
        // not send the same link again.
        clearDeepLinkData()
        super.onDestroyView()
    }

    /**
     * Returns true when at least one host in the app's domain-verification state is neither
     * verified nor selected by the user; below API 31, or when the manager or user state cannot be
     * obtained, it returns false.
     */
    private fun isDomainStatusNotApproved(): Boolean {
        if (Build.VERSION.SDK_INT >= 31) {//Build.VERSION_CODES.S
            // Instantiate a manager instance
            val manager: DomainVerificationManager =
                context?.getSystemService(DomainVerificationManager::class.java) ?: return false

            // Get the set of user selections, which contains all the domain-app entries on the device.
            val userState: DomainVerificationUserState =
                manager.getDomainVerificationUserState(context?.packageName ?: "www.sample-app.example") ?: return false

            // Only the size of others is used in the result; hosts in approved and selected do not
            // count as not approved.
            val approved = ArrayList<String>()
            val selected = ArrayList<String>()
            val others = ArrayList<String>()

            // Loop through the map and classify into buckets on the selection state.
            userState.hostToStateMap.forEach {
                when (it.value) {
                    DomainVerificationUserState.DOMAIN_STATE_VERIFIED -> {
                        approved.add(it.key)
                    }
                    DomainVerificationUserState.DOMAIN_STATE_SELECTED -> {
                        selected.add(it.key)
                    }
                    else -> {
                        others.add(it.key)
                    }
                }
            }
            // Example: two hosts, one VERIFIED and one in any state other than VERIFIED or
            // SELECTED, give others.size == 1, so the method returns true.
            return others.size >= 1

        } else {
            return false
        }
    }

    /**
     * The shown count is kept in preferences and survives restarts; counts 0 and 1 use the normal
     * message, count 2 uses the third-time text, and count 3 or more shows nothing.
     */
    private fun askPermissionForUniversalLink() {
        val context = context ?: return
        var numberShow = UserPreferencesRepository.getDomainVerifyTime()
        if (numberShow >= 3) return
        var message = context.getHtmlStringRes(R.string.DOMAIN_VERIFY_MESSAGE)
        if (numberShow == 2) {
            message = context.getHtmlStringRes(R.string.DOMAIN_VERIFY_MESSAGE_3RD_TIME)
        }
        // The count is saved before the dialog is shown, so a dialog that is dismissed or never
        // reached still uses up one of the three showings.
        numberShow += 1
        UserPreferencesRepository.setDomainVerifyTime(numberShow)
        showDialogAskUniversalLink(context, message)
    }

    /**
     * The dialog is only queued when the host activity is MainActivity; under any other activity
     * nothing is shown and the count has already been increased.
     */
    private fun showDialogAskUniversalLink(context: Context, message: Spanned) {
        val activity = this.activity
        if (activity is MainActivity) {
            val title = context.getHtmlStringRes(R.string.DOMAIN_VERIFY_TITLE)
            val continueText = getString(R.string.DOMAIN_VERIFY_CONTINUE)
            val cancelText = getString(R.string.CANCEL)
            // showDialogInTurn gets the dialog built by createDialog; continue opens the app
            // settings screen and cancel does nothing further.
            activity.showDialogInTurn(
                activity.createDialog(title, message, continueText, cancelText, { requestVerifyUniversalLink() }, { return@createDialog })
            )
        }
    }

    /**
     * Opens the system details screen for this package; FLAG_ACTIVITY_NEW_TASK lets it start even
     * from a non-activity context.
     */
    private fun requestVerifyUniversalLink() {
        val packageName = context?.packageName ?: "ch.tus.ain"
        val intent = android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = android.net.Uri.parse("package:$packageName")
        intent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
        context?.startActivity(intent)
    }

    override fun setupViews() {
        // The displayed version is a fixed literal formatted with a "v" prefix.
        viewBinding.tvVersion.text =
            String.format("v%s", "1.8.41")

        setSizeForHekLogo(viewBinding.ivLogo, hasMarginTop = true)
    }

    override fun setupEvents() {
    }

    /**
     * All UI listeners are turned into LoginAction values and merged into one flow, so the view
     * model gets every input through a single stream, in the order the events happen.
     */
    override fun initEventsWithFlow(): Flow<LoginAction> {

        // Listen event checkbox Remember Me change state
        val checkChangedFlow = viewBinding.cbRememberMe.checkChanged {  isChecked ->
            LoginAction.CheckRememberMe(isChecked)
        }

        // Listen event Login button click
        val loginClickFlow = viewBinding.btnLogin.clicks {
            // The static audio-permission flag on MainActivity is reset on each login tap, before
            // PostLogin is emitted.
            MainActivity.requestedRecordAudioPermission = false
            LoginAction.PostLogin
        }

        // Listen event Register tag click
        val registerClickFlow = viewBinding.tvRegister.clicks {
            LoginAction.Register
        }

        // Listen event Forgot Password tag click
        val forgotPasswordClickFlow = viewBinding.tvForgotPassword.clicks {
            LoginAction.ForgotPassword
        }

        // Listen Email text changed
        val emailChangedFlow = viewBinding.textInputEmail.textChanged { email ->
            viewBinding.textInputPassword.setText("")
            LoginAction.InputEmail(email)
        }

        // Listen Password text changed
        val passwordChangedFlow = viewBinding.textInputPassword.passwordChanged { password ->
            LoginAction.InputPassword(password)
        }

        // Merge all listened flows into one flow
        return merge(
            loginClickFlow,
            registerClickFlow,
            forgotPasswordClickFlow,
            emailChangedFlow,
            passwordChangedFlow,
            checkChangedFlow
        )
    }

    /**
     * Each stage is handled once per state emission; stages not listed here do not change the
     * view.
     */
    override fun observeState(state: LoginState) {
        Log.d(this.TAG, "observeState: ${state.stage}")
        when(state.stage) {
            LoginUiStage.Initial -> {
                // Initial sends two actions in this order: first the token stage, then the
                // language update.
                viewModel.handleAction(LoginAction.ChangeToTokenState)
                viewModel.handleAction(LoginAction.UpdateLanguage)
            }
            LoginUiStage.PreferencesData -> {
                // Handle UI changing: cb rememberMe state, email, password,...
                viewBinding.cbRememberMe.isChecked = state.isRememberMe
                if (state.isRememberMe) {
                    viewBinding.textInputEmail.setText(state.email)
                    viewBinding.textInputPassword.setText(state.password)
                    viewBinding.textInputPasswordLayout.isEndIconVisible = false
                } else {
                    viewBinding.textInputEmail.setText(state.email)
                    viewBinding.textInputPasswordLayout.isEndIconVisible = true
                }
                // The domain-approval prompt is only considered once stored preferences have been
                // applied to the form.
                if (isDomainStatusNotApproved()) {
                    askPermissionForUniversalLink()
                }
            }
            // A token already in state is sent straight to the view model; otherwise
            // handleDeviceToken looks in preferences and then asks Firebase.
            LoginUiStage.WaitingToken -> {
                if (state.deviceToken.isNotEmpty()) {
                    viewModel.doUpdateToken(state.deviceToken)
                } else {
                    handleDeviceToken()
                }
            }
            LoginUiStage.InputData -> {
                // When email and password was inputted, re activate loginButton
                handleEmailFailure(state.emailFailure)
                // Example: no email or password failure and an empty state token but a stored
                // token of "abc" enables the button; any failure, or no token anywhere, disables
                // it.
                setLoginButtonEnabled(
                    state.emailFailure == null && state.passwordFailure == null &&
                            (state.deviceToken.isNotEmpty() || UserPreferencesRepository.getDeviceToken().isNotEmpty())
                )
                // Shows the password layout's end icon again once the user changes the email away
                // from a non-empty cached one.
                if (state.email != state.cacheEmail && state.cacheEmail.isNotEmpty()) {
                    viewBinding.textInputPasswordLayout.isEndIconVisible = true
                }
            }
            LoginUiStage.ConfirmDeepLink -> {
                confirmDeeplink(state)
            }
            LoginUiStage.NonConfirmDeepLink -> {
                clearDeepLinkData()
            }
            LoginUiStage.ResetPassword -> {
                // Deep-link arguments are cleared before navigating away, so returning to this
                // screen does not process the reset link again.
                clearDeepLinkData()
                // The session timer gets its expiry from the stored session only when a session
                // exists; navigation goes ahead either way.
                UserPreferencesRepository.getUserSession()?.let {
                    SessionTimer.setExpiredSecond(it.expiresIn)
                }
                goToChangePasswordScreen(state.password)
            }
            LoginUiStage.LoginSuccess -> {
                handleStageLoginSuccess()
            }
            LoginUiStage.PerformClickLoginButton -> {
                performClickLoginButton()
            }
            LoginUiStage.ConfirmUserVerificationsAction -> {
                confirmUserVerificationsAction()
            }
            else -> {}
        }
    }

    /**
     * Fills in the email from the link only when it is non-empty, then always empties the password
     * field.
     */
    private fun confirmDeeplink(state: LoginState) {
        clearDeepLinkData()
        if (state.email.isNotEmpty()) {
            viewBinding.textInputEmail.setText(state.email)
        }
        viewBinding.textInputPassword.setText(null)
    }

    private fun performClickLoginButton() {
        // A programmatic click only happens when the button is visible; it goes through the same
        // click flow as a user tap.
        if (viewBinding.btnLogin.visibility == View.VISIBLE) {
            viewBinding.btnLogin.performClick()
        }
    }

    private fun confirmUserVerificationsAction() {
        DialogManager.showOKDialogFragment(
            this,
            getString(R.string.CONFIRMATION_CHANNEL),
            getString(R.string.CONFIRMATION_CHANNEL_TEXT)
        )
    }

    /**
     * Events are one-off, unlike state; events not listed here are ignored.
     */
    override fun observeEvent(event: Event) {
        when(event) {
            //navigate to RegisterFragment
            is LoginEvent.GoToRegister -> {
                findNavController().navigate(R.id.action_LoginFragment_to_RegisterFragment)
            }
            //navigate to ResetPasswordFragment
            is LoginEvent.GoToForgotPassword -> {
                findNavController().navigate(R.id.action_LoginFragment_to_ResetPasswordFragment)
            }
            //update language
            is LoginEvent.UpdateLanguage -> {
                (activity?.application as? AndroidApplication)?.storeLanguage()
            }

            is LoginEvent.GoToConfirmChannel -> {
                // Deep-link arguments are removed before navigating to channel confirmation, so
                // the token is not handled twice.
                clearDeepLinkData()
                goToConfirmEmailChannelScreen(event.channelToken)
            }
            is LoginEvent.RegisterSuccess, is LoginEvent.InvitationSuccess -> {
                clearDeepLinkData()
                showMessage(message = getString(R.string.REGISTER_SUCCESS_NEW_USER))
            }
            is LoginEvent.ActivateEmailSuccess -> {
                clearDeepLinkData()
                showMessage(message = event.message)
            }
            is LoginEvent.GoToAGBContent -> {
                val navController = findNavController()
                // The AGB screen gets the language and the current password from the event, with
                // autoset set to true.
                val directions = LoginFragmentDirections.actionLoginFragmentToAGBFragment(
                    language = event.language,
                    autoset = true,
                    oldPassword = event.password
                )
                navController.navigate(directions)
            }
            is LoginEvent.OpenDeeplinkInBrowser -> {
                onBrowseLink(event.deeplinkUri)
            }
            else -> {}
        }

    }

    /**
     * First tries an activity that handles the browser selector category; if none exists,
     * startActivity throws ActivityNotFoundException and the same address opens in the in-app
     * WebViewActivity.
     */
    private fun onBrowseLink(deeplinkUri: Uri?) {
        activity?.let {
            try {
                val browserIntent =  Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
                browserIntent.data = Uri.parse(deeplinkUri.toString())
                startActivity(browserIntent)
            } catch (ex: ActivityNotFoundException) {
                // no browser available, open the link in the in-app web view
                val intent = Intent(it, WebViewActivity::class.java)
                intent.data = Uri.parse(deeplinkUri.toString())
                startActivity(intent)
            }
        }
    }

    override fun observeFailure(failure: Failure) {
        // Every failure clears the deep-link arguments first, so a failed link is not sent again
        // on the next resume.
        clearDeepLinkData()
        when (failure) {
            is EmailNeedRegistration -> {
                //Launch RegisterFragment and pass the user
                val action = LoginFragmentDirections.actionLoginFragmentToRegisterFragment(failure.user)
                findNavController().navigate(action)
            }
            else -> {
                super.observeFailure(failure)
            }
        }
    }

    /**
     * Clears and disables the email error for any value other than InvalidEmail, including null;
     * an InvalidEmail leaves the layout's current error as it is.
     */
    private fun handleEmailFailure(error: Failure? = null) {
        if (error !is InvalidEmail) {
            viewBinding.textInputEmailLayout.error = null
            viewBinding.textInputEmailLayout.isErrorEnabled = false
        }
    }

    /**
     * Runs only when no token is stored; a new token is saved and then given to the view model so
     * it can re-check the login button.
     */
    private fun onResumeForceUpdateDeviceToken() {
        if (UserPreferencesRepository.getDeviceToken().isEmpty()) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // When the token request fails, Play Services availability is checked, which
                    // may show a dialog or a toast.
                    checkGooglePlayServices()
                    return@OnCompleteListener
                }
                // Get new FCM registration token
                val token = task.result
                if (token != null) {
                    UserPreferencesRepository.saveDeviceToken(token)
                    viewModel.updateLoginButtonAfterTokenUpdate(token)
                } else {
                    showTopSnackBar(viewBinding.root, getString(R.string.google_play_services_update_prompt))
                }
            })
        }
    }

    /**
     * Same token lookup as onResumeForceUpdateDeviceToken, but the token is sent with
     * doUpdateToken, including a stored one, with no Firebase call.
     */
    private fun handleDeviceToken() {
        val token = UserPreferencesRepository.getDeviceToken()
        if (token.isEmpty()) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    checkGooglePlayServices()
                    return@OnCompleteListener
                }
                // Get new FCM registration token
                val token = task.result
                if (token != null) {
                    UserPreferencesRepository.saveDeviceToken(token)
                    viewModel.doUpdateToken(token)
                } else {
                    showTopSnackBar(viewBinding.root, getString(R.string.google_play_services_update_prompt))
                }
            })
        } else {
            viewModel.doUpdateToken(token)
        }
    }

    /**
     * Does nothing when Play Services is available or the fragment has no activity; a user-fixable
     * error shows Google's error dialog, and any other error shows a long toast.
     */
    private fun checkGooglePlayServices() {
        val activity = this.activity ?: return
        val apiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = apiAvailability.isGooglePlayServicesAvailable(activity)
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                val dialog = apiAvailability.getErrorDialog(this, resultCode, 9000)
                // The dialog's positive button text is set to white once the dialog is shown,
                // since its views are only there after show.
                dialog?.setOnShowListener {
                    val button = dialog.findViewById<Button>(android.R.id.button1)
                    button?.setTextColor(Color.WHITE)
                }
                dialog?.show()
            } else {
                Toast.makeText(activity, getString(R.string.google_play_services_update_prompt), Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun setLoginButtonEnabled(status: Boolean) {
        viewBinding.btnLogin.isEnabled = status
    }

    /**
     * Navigation happens first, then banner reload and intervention warnings are requested from
     * the application, when it is AndroidApplication.
     */
    private fun handleStageLoginSuccess () {
        goToHomeScreen()

        //Reload banner after login
        val androidApplication = (activity?.application as? AndroidApplication)
        androidApplication?.reloadAppBannerAfterLoginOrBringAppFromBackgroundToForeground()
        androidApplication?.getInterventionWarningsAfterBringAppFromBackgroundToForeground()
    }

    private fun goToHomeScreen() {
        (activity as? BaseActivity<*>)?.initPubnubService()
        // The static flag is set before navigating so the home screen finds it already set.
        CheckFlipperingLiveData.isNeedToCheckFlippering = true
        // A global action is used, so home is reached from the main graph and not as a child
        // action of this fragment.
        val action = MainNavGraphDirections.actionGlobalToHomeFragment()
        findNavController().navigate(action)
    }

    private fun goToChangePasswordScreen(oldPassword: String) {
        val directions = LoginFragmentDirections.actionLoginFragmentToChangePasswordFragment(oldPassword)
        findNavController().navigate(directions)
    }

    private fun goToConfirmEmailChannelScreen(channelToken: String) {
        val directions = LoginFragmentDirections.actionLoginFragmentToConfirmEmailFragment(channelToken)
        findNavController().navigate(directions)
    }

    /**
     * Removes all fourteen deep-link keys read by the getters below, after which each getter gives
     * "" or 0 and isDeepLinkChecked returns true.
     */
    private fun clearDeepLinkData() {
        arguments?.remove("deepLinkAction")
        arguments?.remove("passwordToken")
        arguments?.remove("notMe")
        arguments?.remove("email")
        arguments?.remove("channelToken")
        arguments?.remove("userId")
        arguments?.remove("activationKey")
        arguments?.remove("token")
        arguments?.remove("invitationToken")
        arguments?.remove("lang")

        arguments?.remove("verification_token")
        arguments?.remove("provider")
        arguments?.remove("action")
        arguments?.remove("admin_email")
    }
    /**
     * True when no deep-link action argument is present, that is before any link arrives or after
     * clearDeepLinkData.
     */
    private fun isDeepLinkChecked(): Boolean = deepLinkAction.isEmpty()

    /**
     * Each getter below reads its argument again on every access, so it shows removals made by
     * clearDeepLinkData straight away.
     */
    private val deepLinkAction: String get() {
        return arguments?.getString("deepLinkAction") ?: ""
    }

    private val email: String get() {
        return arguments?.getString("email") ?: ""
    }

    private val resetPasswordToken: String get() {
        return arguments?.getString("passwordToken") ?: ""
    }

    private val notMe: String get() {
        return arguments?.getString("notMe") ?: ""
    }

    private val channelToken: String get() {
        return arguments?.getString("channelToken") ?: ""
    }

    /**
     * Bundle.getInt gives 0 when the key is missing, and the elvis gives 0 when there are no
     * arguments, so absent and zero ids look the same.
     */
    private val userId: Int get() {
        return arguments?.getInt("userId") ?: 0
    }

    private val activationKey: String get() {
        return arguments?.getString("activationKey") ?: ""
    }

    private val token: String get() {
        return arguments?.getString("token") ?: ""
    }

    private val invitationToken: String get() {
        return arguments?.getString("invitationToken") ?: ""
    }

    private val lang: String get() {
        return arguments?.getString("lang") ?: ""
    }

    private val verificationToken: String get() {
        return arguments?.getString("verification_token") ?: ""
    }

    private val provider: String get() {
        return arguments?.getString("provider") ?: ""
    }

    private val action: String get() {
        return arguments?.getString("action") ?: ""
    }

    private val adminEmail: String get() {
        return arguments?.getString("admin_email") ?: ""
    }

}
