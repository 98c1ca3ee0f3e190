/*
 * Creates RegisterViewModel for Dagger from three use-case providers. create() only stores them.
 * Each get() takes one value from every provider and hands them to newInstance, which always calls
 * the constructor, so no view model is reused between calls.
 */
package ch.tus.ain.presentation.register;

import ch.tus.ain.domain.usecase.CheckRegisterTokenUseCase;
import ch.tus.ain.domain.usecase.GetUserByTokenUseCase;
import ch.tus.ain.domain.usecase.RegisterAccountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  /**
   * Holding providers defers each use-case lookup until get() runs.
   */
  private final Provider<CheckRegisterTokenUseCase> checkRegisterTokenUseCaseProvider;

  private final Provider<GetUserByTokenUseCase> getUserByTokenUseCaseProvider;

  private final Provider<RegisterAccountUseCase> registerAccountUseCaseProvider;

  public RegisterViewModel_Factory(
      Provider<CheckRegisterTokenUseCase> checkRegisterTokenUseCaseProvider,
      Provider<GetUserByTokenUseCase> getUserByTokenUseCaseProvider,
      Provider<RegisterAccountUseCase> registerAccountUseCaseProvider) {
    this.checkRegisterTokenUseCaseProvider = checkRegisterTokenUseCaseProvider;
    this.getUserByTokenUseCaseProvider = getUserByTokenUseCaseProvider;
    this.registerAccountUseCaseProvider = registerAccountUseCaseProvider;
  }

  @Override
  public RegisterViewModel get() {
    // Lookups run left to right: token check first, then user by token, then account registration.
    return newInstance(checkRegisterTokenUseCaseProvider.get(), getUserByTokenUseCaseProvider.get(), registerAccountUseCaseProvider.get());
  }

  /**
   * Builds a new factory on every call; no provider is queried yet.
   */
  public static RegisterViewModel_Factory create(
      Provider<CheckRegisterTokenUseCase> checkRegisterTokenUseCaseProvider,
      Provider<GetUserByTokenUseCase> getUserByTokenUseCaseProvider,
      Provider<RegisterAccountUseCase> registerAccountUseCaseProvider) {
    return new RegisterViewModel_Factory(checkRegisterTokenUseCaseProvider, getUserByTokenUseCaseProvider, registerAccountUseCaseProvider);
  }

  /**
   * Callers may pass use cases directly here; nothing is checked for null before the constructor
   * runs.
   */
  public static RegisterViewModel newInstance(CheckRegisterTokenUseCase checkRegisterTokenUseCase,
      GetUserByTokenUseCase getUserByTokenUseCase,
      RegisterAccountUseCase registerAccountUseCase) {
    return new RegisterViewModel(checkRegisterTokenUseCase, getUserByTokenUseCase, registerAccountUseCase);
  }
}
