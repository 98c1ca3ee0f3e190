/*
 * Builds ProfileViewModel instances for Dagger from a provider of EditUserUseCase. get() takes one
 * use case from the provider and hands it to newInstance, which calls the constructor. create()
 * wraps a provider in a new factory.
 */
package ch.tus.ain.presentation.profile;

import ch.tus.ain.domain.usecase.EditUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<EditUserUseCase> editUserUseCaseProvider;

  public ProfileViewModel_Factory(Provider<EditUserUseCase> editUserUseCaseProvider) {
    this.editUserUseCaseProvider = editUserUseCaseProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The provider is asked on every call, so its scope decides whether view models share one use
    // case.
    return newInstance(editUserUseCaseProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<EditUserUseCase> editUserUseCaseProvider) {
    return new ProfileViewModel_Factory(editUserUseCaseProvider);
  }

  public static ProfileViewModel newInstance(EditUserUseCase editUserUseCase) {
    return new ProfileViewModel(editUserUseCase);
  }
}
