/*
 * LoginViewModel turns login-screen actions into LoginState copies and one-off LoginEvents, and
 * runs the network steps behind deep links: password reset, not-me reset, channel confirmation,
 * registration by token, invitations, language change and user-data verification. Most network
 * methods follow one pattern: a use case returns a Flow of Either, onStart turns loading on, each
 * result is folded into a failure or success handler built from this view model, and the flow is
 * launched in viewModelScope. The typed password lives in the mutable password field as well as in
 * the state, and doLogin reads the field.
 */
package ch.tus.ain.presentation.login

import androidx.lifecycle.viewModelScope
import ch.tus.ain.arch.mvvm.BaseViewModel
import ch.tus.ain.common.extension.isNotEmptyAndNotBlank
import ch.tus.ain.common.functional.Either
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.model.DeepLink
import ch.tus.ain.domain.model.Session
import ch.tus.ain.domain.model.User
import ch.tus.ain.domain.usecase.ActivateEmailByInvitationTokenUseCase
import ch.tus.ain.domain.usecase.ChangeLanguageUseCase
import ch.tus.ain.domain.usecase.ConfirmResetPasswordUseCase
import ch.tus.ain.domain.usecase.ConfirmTokenActivationUseCase
import ch.tus.ain.domain.usecase.GetUserByInvitationTokenUseCase
import ch.tus.ain.domain.usecase.LoginUseCase
import ch.tus.ain.domain.usecase.NotMeResetPasswordUseCase
import ch.tus.ain.domain.usecase.VerifyUserInfoUseCase
import ch.tus.ain.domain.validator.EmailValidator
import ch.tus.ain.domain.validator.PasswordValidator
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Each injected use case backs one operation; the internal methods are callable from elsewhere in
 * the module as well as through handleAction.
 */
class LoginViewModel @Inject constructor(
  private val loginUseCase: LoginUseCase,
  private val confirmResetPasswordUseCase: ConfirmResetPasswordUseCase,
  private val notMeResetPasswordUseCase: NotMeResetPasswordUseCase,
  private val confirmTokenActivationUseCase: ConfirmTokenActivationUseCase,
  private val getUserByInvitationTokenUseCase: GetUserByInvitationTokenUseCase,
  internal val activateEmailByInvitationTokenUseCase: ActivateEmailByInvitationTokenUseCase,
  private val changeLanguageUseCase: ChangeLanguageUseCase,
  private val verifyUserInfoUseCase: VerifyUserInfoUseCase
) : BaseViewModel<LoginState, LoginAction>() {

  /**
   * Written by doGetSavedLoginInfo, doUpdatePassword and setDeeplinkEmailOnEditText, and read by
   * doLogin when building the login params; being a public var, outside code can also replace it.
   */
  var password = ""
  override fun provideInitialState(): LoginState = LoginState()

  /**
   * ChangeToTokenState changes only the stage, while Register, ForgotPassword and UpdateLanguage
   * emit navigation events without touching the state.
   */
  override fun handleAction(action: LoginAction) {
    when (action) {
      is LoginAction.GetPreferences -> doGetSavedLoginInfo()
      is LoginAction.ChangeToTokenState -> {
        emitState(currentState.copy(stage = LoginUiStage.WaitingToken))
      }
      is LoginAction.CheckDeepLink -> handleDeepLinkData(action.deepLink)
      is LoginAction.InputEmail -> doUpdateEmail(action.email)
      is LoginAction.InputPassword -> doUpdatePassword(action.password)
      is LoginAction.CheckRememberMe -> doUpdateRememberMe(action.isChecked)
      is LoginAction.PostLogin -> doLogin()
      is LoginAction.Register -> emitEvent(LoginEvent.GoToRegister)
      is LoginAction.ForgotPassword -> emitEvent(LoginEvent.GoToForgotPassword)
      is LoginAction.UpdateLanguage -> emitEvent(LoginEvent.UpdateLanguage)
    }
  }

  internal fun doConfirmResetPassword(email: String, passwordToken: String) {
    val params = ConfirmResetPasswordUseCase.Params(
      email = email,
      passwordToken = passwordToken
    )

    // A Left result goes to the failure handler and a Right result to the success handler, which
    // also receives the email passed in here.
    confirmResetPasswordUseCase(params)
      .onStart { emitLoading(true) }
      .onCompletion { emitLoading(false) }
      .onEach { either ->
        either.fold(
          confirmResetPasswordFailure(),
          confirmResetPasswordSuccess(email)
        )
      }
      .launchIn(viewModelScope)
  }

  internal fun doNotMeResetPassword(notMe: String, passwordToken: String) {
    val params = NotMeResetPasswordUseCase.Params(
      notMe = notMe,
      passwordToken = passwordToken
    )

    notMeResetPasswordUseCase(params)
      .onStart { emitLoading(true) }
      .onCompletion { emitLoading(false) }
      .onEach { either ->
        either.fold(
          notMeResetPasswordFailure(),
          notMeResetPasswordSuccess()
        )
      }
      .launchIn(viewModelScope)
  }

  /**
   * Each value that confirmChannelFlow emits through this collector is handed to emitEvent
   * unchanged.
   */
  internal fun doConfirmEmailChannel(channelToken: String) {
    flow {
      // confirmChannelFlow emits its one navigation event into this flow, bracketed by the
      // loading indicator.
      confirmChannelFlow(this, channelToken)
    }.onStart { emitLoading(true) }
      .onCompletion { emitLoading(false) }
      .onEach { params -> emitEvent(params) }
      .launchIn(viewModelScope)
  }

  internal fun doConfirmRegisterByToken(
    userId: Int,
    activationKey: String,
    token: String,
    email: String
  ) {
    // The activation key and the token are sent in the params, while the separate email argument
    // is only passed on to the success handler.
    val params = ConfirmTokenActivationUseCase.Params(
      activationKey = activationKey,
      token = token
    )

    // The user id travels as a separate argument to the use case rather than inside the params.
    confirmTokenActivationUseCase(userId, params)
      .onStart { emitLoading(true) }
      .onCompletion { emitLoading(false) }
      .onEach { either ->
        either.fold(
          confirmRegisterByTokenFailure(),
          confirmRegisterByTokenSuccess(email)
        )
      }
      .launchIn(viewModelScope)
  }

  internal fun doCheckUserInvitation(
    userId: Int,
    email: String,
    invitationToken: String,
    lang: String
  ) {

    // The lookup runs in two steps: the user found for the invitation token is mapped by
    // flatMapConcat into a second flow of Either<Failure, String?>, and only those second results
    // reach the handlers; lang is used only in that mapping and email only by the success handler.
    getUserByInvitationTokenUseCase(invitationToken)
      .onStart { emitLoading(true) }
      .onCompletion { emitLoading(false) }
      .flatMapConcat(checkUserInvitationTransform(invitationToken, userId, lang))
      .onEach { either ->
        either.fold(
          checkUserInvitationFailure(),
          checkUserInvitationSuccess(email)
        )
      }
      .launchIn(viewModelScope)
  }

  /**
   * The stage PreferencesData marks this state as loaded from storage rather than typed, which is
   * how it differs from the InputData updates below.
   */
  private fun doGetSavedLoginInfo() {

    // The stored email is loaded into both the email field and cacheEmail, so the form can tell
    // when the user edits the saved address away.
    password = UserPreferencesRepository.getUserAuthenticationPassword()

    emitState(
      currentState.copy(
        stage = LoginUiStage.PreferencesData,
        email = UserPreferencesRepository.getUserAuthenticationEmail(),
        cacheEmail = UserPreferencesRepository.getUserAuthenticationEmail(),
        password = password,
        isRememberMe = UserPreferencesRepository.getUserAuthenticationIsRemember()
      )
    )
  }

  /**
   * The address is validated on every change, so emailFailure always holds the validator result
   * for the current text, including for an empty string.
   */
  private fun doUpdateEmail(value: String) {
    emitState(
      currentState.copy(
        stage = LoginUiStage.InputData,
        email = value,
        emailFailure = EmailValidator.validate(value)
      )
    )
  }

  /**
   * The field is updated before the state copy is built, so the value doLogin reads matches what
   * the state shows.
   */
  private fun doUpdatePassword(value: String) {
    password = value

    emitState(
      currentState.copy(
        stage = LoginUiStage.InputData,
        password = password,
        passwordFailure = PasswordValidator.validatePassword(value)
      )
    )
  }

  private fun doUpdateRememberMe(isChecked: Boolean) {
    emitState(currentState.copy(stage = LoginUiStage.InputData, isRememberMe = isChecked))
  }

  /**
   * The token is stored first, and then GetPreferences loads the saved email, password and
   * remember-me flag through doGetSavedLoginInfo.
   */
  fun doUpdateToken(token: String) {
    emitState(currentState.copy(stage = LoginUiStage.PreferencesData, deviceToken = token))
    handleAction(LoginAction.GetPreferences)
  }

  /**
   * Unlike doUpdateToken, this sets the token with stage InputData and does not reload saved
   * preferences.
   */
  fun updateLoginButtonAfterTokenUpdate(token: String) =
    emitState(currentState.copy(stage = LoginUiStage.InputData, deviceToken = token))

  /**
   * Token and email come from the state, the password from the field; this chain has no
   * onCompletion, so it never emits loading false itself.
   */
  private fun doLogin() {
    val params = LoginUseCase.Params(
      token = currentState.deviceToken,
      email = currentState.email,
      password = password
    )

    loginUseCase(params, currentState.isRememberMe)
      .onStart { emitLoading(true) }
      .onEach { either ->
        either.fold(
          loginFailure(),
          loginSuccess()
        )
      }
      .launchIn(viewModelScope)
  }

  /**
   * The user id comes from the session and the language from the stored device language.
   */
  internal fun doChangeLanguage(session: Session) {
    changeLanguageUseCase(session.userId, UserPreferencesRepository.getDeviceLanguage())
      .onStart { emitLoading(true) }
      .onEach { either ->
        either.fold(
          changeLanguageFailure(),
          changeLanguageSuccess()
        )
      }
      .onCompletion { emitLoading(false) }
      .launchIn(viewModelScope)
  }

  /**
   * The link is processed inside a coroutine started in viewModelScope, so the work is tied to
   * this view model's lifetime.
   */
  private fun handleDeepLinkData(deepLink: DeepLink) {
    viewModelScope.launch { handleDeepLinkInScope(deepLink, this) }
  }

  private fun handleDeepLinkInScope(deepLink: DeepLink, scope: CoroutineScope) {
    // This calls the two-argument handleDeepLinkData with this view model, not the one-argument
    // member above.
    scope.launch { handleDeepLinkData(this@LoginViewModel, deepLink) }
  }

  // The results of the use cases above are handled by the handler classes of this package.
  private fun loginFailure() = LoginFailureHandler(this)

  /**
   * Every call builds a new handler instance bound to this view model; the same holds for each
   * factory below.
   */
  private fun loginSuccess() = LoginSessionHandler(this)

  private fun confirmResetPasswordFailure() = ResetPasswordFailureHandler(this)

  private fun confirmResetPasswordSuccess(email: String) = ResetPasswordSuccessHandler(this, email)

  private fun notMeResetPasswordFailure() = NotMeResetPasswordFailureHandler(this)

  private fun notMeResetPasswordSuccess() = NotMeResetPasswordSuccessHandler(this)

  private fun confirmRegisterByTokenFailure() = RegisterByTokenFailureHandler(this)

  private fun confirmRegisterByTokenSuccess(email: String) = RegisterByTokenSuccessHandler(this, email)

  /**
   * Inside this lambda, this is the view model, so userInvitationFlow receives it together with
   * the token, user id and language.
   */
  private fun checkUserInvitationTransform(
    invitationToken: String,
    userId: Int,
    lang: String
  ): suspend (Either<Failure, User>) -> Flow<Either<Failure, String?>> = { either ->
    userInvitationFlow(either, this, invitationToken, userId, lang)
  }

  private fun checkUserInvitationFailure() = UserInvitationFailureHandler(this)

  private fun checkUserInvitationSuccess(email: String) = UserInvitationSuccessHandler(this, email)

  private fun changeLanguageFailure() = ChangeLanguageFailureHandler(this)

  private fun changeLanguageSuccess() = ChangeLanguageSuccessHandler(this)

  internal fun doLoginAndGoToEditUserSetting(deepLink: DeepLink, failure: Failure? = null) {
    UserPreferencesRepository.saveEmailIsRequiredForDataVerification(deepLink.email)

    if (deepLink.email.equals(
        UserPreferencesRepository.getUserAuthenticationEmail(),
        ignoreCase = false
      )
    ) {
      // A login click is requested only when remember-me is on and a non-blank password is stored;
      // otherwise, for a matching email, nothing is emitted.
      if (UserPreferencesRepository.getUserAuthenticationIsRemember() && UserPreferencesRepository.getUserAuthenticationPassword()
        .isNotEmptyAndNotBlank()
      ) {
        emitState(currentState.copy(stage = LoginUiStage.PerformClickLoginButton))
      }
    } else {
      setDeeplinkEmailOnEditText(deepLink.email)
      // With the default null failure, nothing is reported after the email is replaced.
      handeFailureOfVerifyingUserInfo(failure)
    }
  }

  /**
   * Unlike doLoginAndGoToEditUserSetting, this only replaces a differing email and neither saves
   * it nor reports a failure.
   */
  internal fun setDeeplinkEmailForConfirmDataCase(email: String) {
    if (!email.equals(
        UserPreferencesRepository.getUserAuthenticationEmail(),
        ignoreCase = false
      )
    ) {
      setDeeplinkEmailOnEditText(email)
    }
  }

  private fun setDeeplinkEmailOnEditText(email: String) {
    // Clears both the field and the state copy so a password saved for another account is never
    // submitted with the deep-link email; cacheEmail is emptied too.
    password = ""
    emitState(
      currentState.copy(
        stage = LoginUiStage.PreferencesData,
        email = email,
        cacheEmail = "",
        password = password,
        isRememberMe = UserPreferencesRepository.getUserAuthenticationIsRemember()
      )
    )
  }

  internal fun doUserVerificationsAction(deepLink: DeepLink) {
    // Provider "user" and the admin-email match ignore case, while action must equal "confirmData"
    // exactly.
    if (deepLink.provider.equals("user", true) || deepLink.email.equals(
        deepLink.admin_email,
        true
      ) || deepLink.provider.equals("user", true) || deepLink.action == "confirmData"
    ) {
      verifyUserInfo(deepLink)
    } else {
      // When deepLinkUri is null, no event is emitted and the link is dropped.
      deepLink.deepLinkUri?.run {
        emitEvent(LoginEvent.OpenDeeplinkInBrowser(this))
      }
    }
  }

  private fun verifyUserInfo(deepLink: DeepLink) {
    // The user id is passed both as the first argument and inside the params; each result is
    // handed, together with the deep link, to verifyUserInfoResult.
    verifyUserInfoUseCase(
      deepLink.userId,
      VerifyUserInfoUseCase.Params(
        deepLink.userId,
        deepLink.verification_token,
        deepLink.email,
        deepLink.action,
        deepLink.provider
      )
    )
      .onStart { emitLoading(true) }
      .onEach { verifyUserInfoResult(deepLink, it) }
      .onCompletion { emitLoading(false) }
      .launchIn(viewModelScope)
  }

  /**
   * A null failure returns with nothing emitted, and other failures are passed on unchanged; for
   * example ServerError(403, "x") becomes ServerError(400, "x"), with error used as the text when
   * message is null.
   */
  internal fun handeFailureOfVerifyingUserInfo(failure: Failure?) {
    if (failure == null) return
    // A 403 from verification is reported to the UI as a 400
    if (failure is Failure.ServerError && failure.errorCode == 403) {
      emitFailure(Failure.ServerError(400, failure.message ?: failure.error))
    } else {
      emitFailure(failure)
    }
  }
}
