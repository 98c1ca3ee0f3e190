/*
 * Writes five use cases into a ChannelTestsDialog's fields. The providers given at construction
 * are kept in fields, and injectMembers asks each one for a value and hands it to the matching
 * static helper, which assigns it to the dialog. The helpers are public and static, so a single
 * field can also be set without an injector instance. Nothing is checked, so whatever a provider
 * returns, null included, is stored.
 */
package ch.tus.ain.presentation.dialogs.channeltests;

import ch.tus.ain.domain.usecase.ConfirmPagerChannelUseCase;
import ch.tus.ain.domain.usecase.GetSettingUseCase;
import ch.tus.ain.domain.usecase.GetUserChannelsUseCase;
import ch.tus.ain.domain.usecase.TerminateTestChannelUseCase;
import ch.tus.ain.domain.usecase.TestChannelUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field; the constructor and create take them in the same order as
 * the assignments in injectMembers.
 */
public final class ChannelTestsDialog_MembersInjector implements MembersInjector<ChannelTestsDialog> {
  private final Provider<GetSettingUseCase> getSettingUseCaseProvider;

  private final Provider<TestChannelUseCase> testChannelUseCaseProvider;

  private final Provider<TerminateTestChannelUseCase> terminateTestChannelUseCaseProvider;

  private final Provider<ConfirmPagerChannelUseCase> confirmPagerChannelUseCaseProvider;

  private final Provider<GetUserChannelsUseCase> getUserChannelsUseCaseProvider;

  public ChannelTestsDialog_MembersInjector(Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<TestChannelUseCase> testChannelUseCaseProvider,
      Provider<TerminateTestChannelUseCase> terminateTestChannelUseCaseProvider,
      Provider<ConfirmPagerChannelUseCase> confirmPagerChannelUseCaseProvider,
      Provider<GetUserChannelsUseCase> getUserChannelsUseCaseProvider) {
    this.getSettingUseCaseProvider = getSettingUseCaseProvider;
    this.testChannelUseCaseProvider = testChannelUseCaseProvider;
    this.terminateTestChannelUseCaseProvider = terminateTestChannelUseCaseProvider;
    this.confirmPagerChannelUseCaseProvider = confirmPagerChannelUseCaseProvider;
    this.getUserChannelsUseCaseProvider = getUserChannelsUseCaseProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface. The five arguments differ in type, so
   * passing them in the wrong order fails at compile time.
   */
  public static MembersInjector<ChannelTestsDialog> create(
      Provider<GetSettingUseCase> getSettingUseCaseProvider,
      Provider<TestChannelUseCase> testChannelUseCaseProvider,
      Provider<TerminateTestChannelUseCase> terminateTestChannelUseCaseProvider,
      Provider<ConfirmPagerChannelUseCase> confirmPagerChannelUseCaseProvider,
      Provider<GetUserChannelsUseCase> getUserChannelsUseCaseProvider) {
    return new ChannelTestsDialog_MembersInjector(getSettingUseCaseProvider, testChannelUseCaseProvider, terminateTestChannelUseCaseProvider, confirmPagerChannelUseCaseProvider, getUserChannelsUseCaseProvider);
  }

  /**
   * Each call asks all five providers anew, so whether two dialogs share a use case depends on how
   * each one is bound. Fields are set in declaration order, and an exception from one provider
   * leaves the later fields unset.
   */
  @Override
  public void injectMembers(ChannelTestsDialog instance) {
    injectGetSettingUseCase(instance, getSettingUseCaseProvider.get());
    injectTestChannelUseCase(instance, testChannelUseCaseProvider.get());
    injectTerminateTestChannelUseCase(instance, terminateTestChannelUseCaseProvider.get());
    injectConfirmPagerChannelUseCase(instance, confirmPagerChannelUseCaseProvider.get());
    injectGetUserChannelsUseCase(instance, getUserChannelsUseCaseProvider.get());
  }

  /**
   * Assigns the field directly, so the dialog's field must be visible from this package.
   */
  public static void injectGetSettingUseCase(ChannelTestsDialog instance,
      GetSettingUseCase getSettingUseCase) {
    instance.getSettingUseCase = getSettingUseCase;
  }

  public static void injectTestChannelUseCase(ChannelTestsDialog instance,
      TestChannelUseCase testChannelUseCase) {
    instance.testChannelUseCase = testChannelUseCase;
  }

  public static void injectTerminateTestChannelUseCase(ChannelTestsDialog instance,
      TerminateTestChannelUseCase terminateTestChannelUseCase) {
    instance.terminateTestChannelUseCase = terminateTestChannelUseCase;
  }

  public static void injectConfirmPagerChannelUseCase(ChannelTestsDialog instance,
      ConfirmPagerChannelUseCase confirmPagerChannelUseCase) {
    instance.confirmPagerChannelUseCase = confirmPagerChannelUseCase;
  }

  public static void injectGetUserChannelsUseCase(ChannelTestsDialog instance,
      GetUserChannelsUseCase getUserChannelsUseCase) {
    instance.getUserChannelsUseCase = getUserChannelsUseCase;
  }
}
