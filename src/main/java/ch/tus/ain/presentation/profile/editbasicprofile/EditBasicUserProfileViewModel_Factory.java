/*
 * Builds EditBasicUserProfileViewModel instances for Dagger from a provider of GetSettingUseCase.
 * get() draws one use case from the provider and passes it to newInstance, which calls the
 * constructor. create() wraps a provider in a new factory, and newInstance serves callers that
 * already hold a use case.
 */
package ch.tus.ain.presentation.profile.editbasicprofile;

import ch.tus.ain.domain.usecase.GetSettingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditBasicUserProfileViewModel_Factory implements Factory<EditBasicUserProfileViewModel> {
  private final Provider<GetSettingUseCase> getSettingUseCaseProvider;

  public EditBasicUserProfileViewModel_Factory(Provider<GetSettingUseCase> getSettingUseCaseProvider) {
    this.getSettingUseCaseProvider = getSettingUseCaseProvider;
  }

  @Override
  public EditBasicUserProfileViewModel get() {
    // A fresh provider call happens per view model, so sharing depends on the provider's scope.
    return newInstance(getSettingUseCaseProvider.get());
  }

  public static EditBasicUserProfileViewModel_Factory create(
      Provider<GetSettingUseCase> getSettingUseCaseProvider) {
    return new EditBasicUserProfileViewModel_Factory(getSettingUseCaseProvider);
  }

  public static EditBasicUserProfileViewModel newInstance(GetSettingUseCase getSettingUseCase) {
    return new EditBasicUserProfileViewModel(getSettingUseCase);
  }
}
