/*
 * Creates ChannelCheckerViewModel objects for Dagger from two providers, one for
 * GetChannelConfigUseCase and one for ChangeChannelRemindingUseCase. get() resolves both on each
 * call and passes them to newInstance, which constructs a new view model every time.
 */
package ch.tus.ain.presentation.channelchecker;

import ch.tus.ain.domain.usecase.ChangeChannelRemindingUseCase;
import ch.tus.ain.domain.usecase.GetChannelConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelCheckerViewModel_Factory implements Factory<ChannelCheckerViewModel> {
  private final Provider<GetChannelConfigUseCase> getChannelConfigUseCaseProvider;

  private final Provider<ChangeChannelRemindingUseCase> changeChannelRemindingUseCaseProvider;

  public ChannelCheckerViewModel_Factory(
      Provider<GetChannelConfigUseCase> getChannelConfigUseCaseProvider,
      Provider<ChangeChannelRemindingUseCase> changeChannelRemindingUseCaseProvider) {
    this.getChannelConfigUseCaseProvider = getChannelConfigUseCaseProvider;
    this.changeChannelRemindingUseCaseProvider = changeChannelRemindingUseCaseProvider;
  }

  @Override
  public ChannelCheckerViewModel get() {
    // Argument order follows the constructor: config use case first, reminding use case second;
    // both providers are consulted on every call.
    return newInstance(getChannelConfigUseCaseProvider.get(), changeChannelRemindingUseCaseProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and returns a new factory on each
   * call.
   */
  public static ChannelCheckerViewModel_Factory create(
      Provider<GetChannelConfigUseCase> getChannelConfigUseCaseProvider,
      Provider<ChangeChannelRemindingUseCase> changeChannelRemindingUseCaseProvider) {
    return new ChannelCheckerViewModel_Factory(getChannelConfigUseCaseProvider, changeChannelRemindingUseCaseProvider);
  }

  public static ChannelCheckerViewModel newInstance(GetChannelConfigUseCase getChannelConfigUseCase,
      ChangeChannelRemindingUseCase changeChannelRemindingUseCase) {
    return new ChannelCheckerViewModel(getChannelConfigUseCase, changeChannelRemindingUseCase);
  }
}
