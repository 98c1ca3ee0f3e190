/*
 * Builds CodeViewModel instances from three use-case providers: fetching an OTP, submitting an
 * OTP, and changing a password. The constructor only stores the providers. get() asks each
 * provider for an instance at call time and passes the three to newInstance, in the order the
 * CodeViewModel constructor expects.
 */
package ch.tus.ain.presentation.code;

import ch.tus.ain.domain.usecase.ChangePasswordUseCase;
import ch.tus.ain.domain.usecase.GetOtpUseCase;
import ch.tus.ain.domain.usecase.SubmitOtpUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodeViewModel_Factory implements Factory<CodeViewModel> {
  private final Provider<GetOtpUseCase> getOtpUseCaseProvider;

  private final Provider<SubmitOtpUseCase> submitOtpUseCaseProvider;

  private final Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  public CodeViewModel_Factory(Provider<GetOtpUseCase> getOtpUseCaseProvider,
      Provider<SubmitOtpUseCase> submitOtpUseCaseProvider,
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider) {
    this.getOtpUseCaseProvider = getOtpUseCaseProvider;
    this.submitOtpUseCaseProvider = submitOtpUseCaseProvider;
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
  }

  @Override
  public CodeViewModel get() {
    return newInstance(getOtpUseCaseProvider.get(), submitOtpUseCaseProvider.get(), changePasswordUseCaseProvider.get());
  }

  public static CodeViewModel_Factory create(Provider<GetOtpUseCase> getOtpUseCaseProvider,
      Provider<SubmitOtpUseCase> submitOtpUseCaseProvider,
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider) {
    return new CodeViewModel_Factory(getOtpUseCaseProvider, submitOtpUseCaseProvider, changePasswordUseCaseProvider);
  }

  /**
   * Lets a caller build the view model directly from instances it already holds, bypassing the
   * providers.
   */
  public static CodeViewModel newInstance(GetOtpUseCase getOtpUseCase,
      SubmitOtpUseCase submitOtpUseCase, ChangePasswordUseCase changePasswordUseCase) {
    return new CodeViewModel(getOtpUseCase, submitOtpUseCase, changePasswordUseCase);
  }
}
