/*
 * Assembles a LoginViewModel from eight use cases covering login, password reset, token
 * activation, invitation lookup, email activation, language change and user info verification. The
 * constructor keeps one Provider per use case. get() resolves all eight and forwards them to
 * newInstance, which calls the LoginViewModel constructor with the same argument order. create()
 * builds the factory from providers, and newInstance can be called on its own when the use cases
 * already exist.
 */
package ch.tus.ain.presentation.login;

import ch.tus.ain.domain.usecase.ActivateEmailByInvitationTokenUseCase;
import ch.tus.ain.domain.usecase.ChangeLanguageUseCase;
import ch.tus.ain.domain.usecase.ConfirmResetPasswordUseCase;
import ch.tus.ain.domain.usecase.ConfirmTokenActivationUseCase;
import ch.tus.ain.domain.usecase.GetUserByInvitationTokenUseCase;
import ch.tus.ain.domain.usecase.LoginUseCase;
import ch.tus.ain.domain.usecase.NotMeResetPasswordUseCase;
import ch.tus.ain.domain.usecase.VerifyUserInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Each provider is stored unresolved, so no use case is obtained until get() is called; the
   * eight fields mirror the LoginViewModel constructor parameters one to one.
   */
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<ConfirmResetPasswordUseCase> confirmResetPasswordUseCaseProvider;

  private final Provider<NotMeResetPasswordUseCase> notMeResetPasswordUseCaseProvider;

  private final Provider<ConfirmTokenActivationUseCase> confirmTokenActivationUseCaseProvider;

  private final Provider<GetUserByInvitationTokenUseCase> getUserByInvitationTokenUseCaseProvider;

  private final Provider<ActivateEmailByInvitationTokenUseCase> activateEmailByInvitationTokenUseCaseProvider;

  private final Provider<ChangeLanguageUseCase> changeLanguageUseCaseProvider;

  private final Provider<VerifyUserInfoUseCase> verifyUserInfoUseCaseProvider;

  /**
   * Parameters must follow the same order as in create() and newInstance; all eight have distinct
   * types, so swapping two of them in an argument list would not compile.
   */
  public LoginViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<ConfirmResetPasswordUseCase> confirmResetPasswordUseCaseProvider,
      Provider<NotMeResetPasswordUseCase> notMeResetPasswordUseCaseProvider,
      Provider<ConfirmTokenActivationUseCase> confirmTokenActivationUseCaseProvider,
      Provider<GetUserByInvitationTokenUseCase> getUserByInvitationTokenUseCaseProvider,
      Provider<ActivateEmailByInvitationTokenUseCase> activateEmailByInvitationTokenUseCaseProvider,
      Provider<ChangeLanguageUseCase> changeLanguageUseCaseProvider,
      Provider<VerifyUserInfoUseCase> verifyUserInfoUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.confirmResetPasswordUseCaseProvider = confirmResetPasswordUseCaseProvider;
    this.notMeResetPasswordUseCaseProvider = notMeResetPasswordUseCaseProvider;
    this.confirmTokenActivationUseCaseProvider = confirmTokenActivationUseCaseProvider;
    this.getUserByInvitationTokenUseCaseProvider = getUserByInvitationTokenUseCaseProvider;
    this.activateEmailByInvitationTokenUseCaseProvider = activateEmailByInvitationTokenUseCaseProvider;
    this.changeLanguageUseCaseProvider = changeLanguageUseCaseProvider;
    this.verifyUserInfoUseCaseProvider = verifyUserInfoUseCaseProvider;
  }

  @Override
  public LoginViewModel get() {
    // Resolves the providers left to right, from loginUseCaseProvider to
    // verifyUserInfoUseCaseProvider, once each per call; if any provider throws, no LoginViewModel
    // is built and the exception propagates from get().
    return newInstance(loginUseCaseProvider.get(), confirmResetPasswordUseCaseProvider.get(), notMeResetPasswordUseCaseProvider.get(), confirmTokenActivationUseCaseProvider.get(), getUserByInvitationTokenUseCaseProvider.get(), activateEmailByInvitationTokenUseCaseProvider.get(), changeLanguageUseCaseProvider.get(), verifyUserInfoUseCaseProvider.get());
  }

  /**
   * Static counterpart of the public constructor, taking the same eight providers in the same
   * order.
   */
  public static LoginViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<ConfirmResetPasswordUseCase> confirmResetPasswordUseCaseProvider,
      Provider<NotMeResetPasswordUseCase> notMeResetPasswordUseCaseProvider,
      Provider<ConfirmTokenActivationUseCase> confirmTokenActivationUseCaseProvider,
      Provider<GetUserByInvitationTokenUseCase> getUserByInvitationTokenUseCaseProvider,
      Provider<ActivateEmailByInvitationTokenUseCase> activateEmailByInvitationTokenUseCaseProvider,
      Provider<ChangeLanguageUseCase> changeLanguageUseCaseProvider,
      Provider<VerifyUserInfoUseCase> verifyUserInfoUseCaseProvider) {
    return new LoginViewModel_Factory(loginUseCaseProvider, confirmResetPasswordUseCaseProvider, notMeResetPasswordUseCaseProvider, confirmTokenActivationUseCaseProvider, getUserByInvitationTokenUseCaseProvider, activateEmailByInvitationTokenUseCaseProvider, changeLanguageUseCaseProvider, verifyUserInfoUseCaseProvider);
  }

  /**
   * Bypasses the providers entirely and passes the given objects straight to the LoginViewModel
   * constructor without null checks of its own, so get() and direct callers build the view model
   * the same way.
   */
  public static LoginViewModel newInstance(LoginUseCase loginUseCase,
      ConfirmResetPasswordUseCase confirmResetPasswordUseCase,
      NotMeResetPasswordUseCase notMeResetPasswordUseCase,
      ConfirmTokenActivationUseCase confirmTokenActivationUseCase,
      GetUserByInvitationTokenUseCase getUserByInvitationTokenUseCase,
      ActivateEmailByInvitationTokenUseCase activateEmailByInvitationTokenUseCase,
      ChangeLanguageUseCase changeLanguageUseCase, VerifyUserInfoUseCase verifyUserInfoUseCase) {
    return new LoginViewModel(loginUseCase, confirmResetPasswordUseCase, notMeResetPasswordUseCase, confirmTokenActivationUseCase, getUserByInvitationTokenUseCase, activateEmailByInvitationTokenUseCase, changeLanguageUseCase, verifyUserInfoUseCase);
  }
}
