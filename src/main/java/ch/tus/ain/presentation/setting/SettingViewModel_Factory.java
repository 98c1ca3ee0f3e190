/*
 * Creates SettingViewModel for Dagger from six use-case providers. create() and the constructor
 * only store the providers. Every get() queries all six and forwards the results through
 * newInstance to the view model constructor, producing a new view model each time. newInstance is
 * also usable on its own with use cases already built, which skips the providers entirely.
 */
package ch.tus.ain.presentation.setting;

import ch.tus.ain.domain.usecase.ConfirmPagerChannelUseCase;
import ch.tus.ain.domain.usecase.GetSettingUseCase;
import ch.tus.ain.domain.usecase.GetUserChannelsUseCase;
import ch.tus.ain.domain.usecase.OverridePushNotificationUseCase;
import ch.tus.ain.domain.usecase.TerminateTestChannelUseCase;
import ch.tus.ain.domain.usecase.TestChannelUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  /**
   * Each field keeps a provider, not a use case, so resolution happens inside get() rather than
   * when the factory is made.
   */
  private final Provider<GetSettingUseCase> getSettingUseCaseProvider;

  private final Provider<OverridePushNotificationUseCase> overridePushNotificationUseCaseProvider;

  private final Provider<TestChannelUseCase> testChannelUseCaseProvider;

  private final Provider<TerminateTestChannelUseCase> terminateTestChannelUseCaseProvider;

  private final Provider<ConfirmPagerChannelUseCase> confirmPagerChannelUseCaseProvider;

  private final Provider<GetUserChannelsUseCase> getUserChannelsUseCaseProvider;

  public SettingViewModel_Factory(Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<OverridePushNotificationUseCase> overridePushNotificationUseCaseProvider,
      Provider<TestChannelUseCase> testChannelUseCaseProvider,
      Provider<TerminateTestChannelUseCase> terminateTestChannelUseCaseProvider,
      Provider<ConfirmPagerChannelUseCase> confirmPagerChannelUseCaseProvider,
      Provider<GetUserChannelsUseCase> getUserChannelsUseCaseProvider) {
    // Assignments mirror parameter order; the factory holds no other state.
    this.getSettingUseCaseProvider = getSettingUseCaseProvider;
    this.overridePushNotificationUseCaseProvider = overridePushNotificationUseCaseProvider;
    this.testChannelUseCaseProvider = testChannelUseCaseProvider;
    this.terminateTestChannelUseCaseProvider = terminateTestChannelUseCaseProvider;
    this.confirmPagerChannelUseCaseProvider = confirmPagerChannelUseCaseProvider;
    this.getUserChannelsUseCaseProvider = getUserChannelsUseCaseProvider;
  }

  @Override
  public SettingViewModel get() {
    // Providers are queried left to right, settings first and user channels last. If one throws,
    // later ones are not queried and no view model is built.
    return newInstance(getSettingUseCaseProvider.get(), overridePushNotificationUseCaseProvider.get(), testChannelUseCaseProvider.get(), terminateTestChannelUseCaseProvider.get(), confirmPagerChannelUseCaseProvider.get(), getUserChannelsUseCaseProvider.get());
  }

  /**
   * Returns a new factory on each call. A null provider is not rejected here; it fails later with
   * a NullPointerException when get() calls it.
   */
  public static SettingViewModel_Factory create(
      Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<OverridePushNotificationUseCase> overridePushNotificationUseCaseProvider,
      Provider<TestChannelUseCase> testChannelUseCaseProvider,
      Provider<TerminateTestChannelUseCase> terminateTestChannelUseCaseProvider,
      Provider<ConfirmPagerChannelUseCase> confirmPagerChannelUseCaseProvider,
      Provider<GetUserChannelsUseCase> getUserChannelsUseCaseProvider) {
    return new SettingViewModel_Factory(getSettingUseCaseProvider, overridePushNotificationUseCaseProvider, testChannelUseCaseProvider, terminateTestChannelUseCaseProvider, confirmPagerChannelUseCaseProvider, getUserChannelsUseCaseProvider);
  }

  /**
   * The six parameters are forwarded positionally to the SettingViewModel constructor with no null
   * checks.
   */
  public static SettingViewModel newInstance(GetSettingUseCase getSettingUseCase,
      OverridePushNotificationUseCase overridePushNotificationUseCase,
      TestChannelUseCase testChannelUseCase,
      TerminateTestChannelUseCase terminateTestChannelUseCase,
      ConfirmPagerChannelUseCase confirmPagerChannelUseCase,
      GetUserChannelsUseCase getUserChannelsUseCase) {
    return new SettingViewModel(getSettingUseCase, overridePushNotificationUseCase, testChannelUseCase, terminateTestChannelUseCase, confirmPagerChannelUseCase, getUserChannelsUseCase);
  }
}
