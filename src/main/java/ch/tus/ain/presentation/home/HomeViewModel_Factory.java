/*
 * Builds HomeViewModel instances for dependency injection. The constructor stores one Provider per
 * use case, and get() pulls a value from each and passes them to newInstance, which calls the
 * HomeViewModel constructor. create() is the static entry point that wraps three providers in a
 * factory.
 */
package ch.tus.ain.presentation.home;

import ch.tus.ain.domain.usecase.GetSignalFlipperingUseCase;
import ch.tus.ain.domain.usecase.GetUserAlarmNotifyUserCase;
import ch.tus.ain.domain.usecase.GetUserByIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<GetSignalFlipperingUseCase> getSignalFlipperingUseCaseProvider;

  private final Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider;

  private final Provider<GetUserAlarmNotifyUserCase> getUserAlarmNotifyProvider;

  public HomeViewModel_Factory(
      Provider<GetSignalFlipperingUseCase> getSignalFlipperingUseCaseProvider,
      Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider,
      Provider<GetUserAlarmNotifyUserCase> getUserAlarmNotifyProvider) {
    this.getSignalFlipperingUseCaseProvider = getSignalFlipperingUseCaseProvider;
    this.getUserByIdUseCaseProvider = getUserByIdUseCaseProvider;
    this.getUserAlarmNotifyProvider = getUserAlarmNotifyProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each get() call asks every provider once, in constructor-argument order, so whether use
    // cases are shared between view models depends on how those providers are scoped.
    return newInstance(getSignalFlipperingUseCaseProvider.get(), getUserByIdUseCaseProvider.get(), getUserAlarmNotifyProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<GetSignalFlipperingUseCase> getSignalFlipperingUseCaseProvider,
      Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider,
      Provider<GetUserAlarmNotifyUserCase> getUserAlarmNotifyProvider) {
    return new HomeViewModel_Factory(getSignalFlipperingUseCaseProvider, getUserByIdUseCaseProvider, getUserAlarmNotifyProvider);
  }

  /**
   * Needs no providers, so a HomeViewModel can be built directly from use case objects the caller
   * already has.
   */
  public static HomeViewModel newInstance(GetSignalFlipperingUseCase getSignalFlipperingUseCase,
      GetUserByIdUseCase getUserByIdUseCase, GetUserAlarmNotifyUserCase getUserAlarmNotify) {
    return new HomeViewModel(getSignalFlipperingUseCase, getUserByIdUseCase, getUserAlarmNotify);
  }
}
