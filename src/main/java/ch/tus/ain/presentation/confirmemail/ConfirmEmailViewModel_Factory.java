/*
 * Builds ConfirmEmailViewModel instances for Dagger by drawing a ConfirmEmailChannelUseCase from
 * the stored provider and passing it to newInstance, which calls the constructor.
 */
package ch.tus.ain.presentation.confirmemail;

import ch.tus.ain.domain.usecase.ConfirmEmailChannelUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmEmailViewModel_Factory implements Factory<ConfirmEmailViewModel> {
  private final Provider<ConfirmEmailChannelUseCase> confirmEmailChannelUseCaseProvider;

  public ConfirmEmailViewModel_Factory(
      Provider<ConfirmEmailChannelUseCase> confirmEmailChannelUseCaseProvider) {
    this.confirmEmailChannelUseCaseProvider = confirmEmailChannelUseCaseProvider;
  }

  /**
   * The provider is asked anew on each call, and each call returns a newly constructed view model.
   */
  @Override
  public ConfirmEmailViewModel get() {
    return newInstance(confirmEmailChannelUseCaseProvider.get());
  }

  public static ConfirmEmailViewModel_Factory create(
      Provider<ConfirmEmailChannelUseCase> confirmEmailChannelUseCaseProvider) {
    return new ConfirmEmailViewModel_Factory(confirmEmailChannelUseCaseProvider);
  }

  /**
   * Usable with an already-resolved use case, without going through the provider.
   */
  public static ConfirmEmailViewModel newInstance(
      ConfirmEmailChannelUseCase confirmEmailChannelUseCase) {
    return new ConfirmEmailViewModel(confirmEmailChannelUseCase);
  }
}
