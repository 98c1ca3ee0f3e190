/*
 * Creates ChangePasswordViewModel objects for Dagger: get() pulls a ChangePasswordUseCase from the
 * stored provider and passes it to newInstance, which constructs a new view model on every call.
 */
package ch.tus.ain.presentation.changepassword;

import ch.tus.ain.domain.usecase.ChangePasswordUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  public ChangePasswordViewModel_Factory(
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider) {
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // The use case is requested at call time, so each view model gets whatever instance the
    // provider hands out then, shared or new.
    return newInstance(changePasswordUseCaseProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider) {
    return new ChangePasswordViewModel_Factory(changePasswordUseCaseProvider);
  }

  public static ChangePasswordViewModel newInstance(
      ChangePasswordUseCase changePasswordUseCase) {
    return new ChangePasswordViewModel(changePasswordUseCase);
  }
}
