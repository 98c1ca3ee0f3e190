/*
 * Builds MultipleFlipperingViewModel instances for Dagger from a single SuppressFlipperingUseCase
 * dependency. The provider is held unqueried until get runs, so no use case is resolved when the
 * factory itself is created. The static create and newInstance methods let callers build either
 * the factory or the view model directly.
 */
package ch.tus.ain.presentation.multipleflippering;

import ch.tus.ain.domain.usecase.SuppressFlipperingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultipleFlipperingViewModel_Factory implements Factory<MultipleFlipperingViewModel> {
  private final Provider<SuppressFlipperingUseCase> suppressFlipperingUseCaseProvider;

  public MultipleFlipperingViewModel_Factory(
      Provider<SuppressFlipperingUseCase> suppressFlipperingUseCaseProvider) {
    this.suppressFlipperingUseCaseProvider = suppressFlipperingUseCaseProvider;
  }

  @Override
  public MultipleFlipperingViewModel get() {
    // Whether repeated calls share one use case depends on the scope of the supplied provider, not
    // on this factory.
    return newInstance(suppressFlipperingUseCaseProvider.get());
  }

  public static MultipleFlipperingViewModel_Factory create(
      Provider<SuppressFlipperingUseCase> suppressFlipperingUseCaseProvider) {
    return new MultipleFlipperingViewModel_Factory(suppressFlipperingUseCaseProvider);
  }

  public static MultipleFlipperingViewModel newInstance(
      SuppressFlipperingUseCase suppressFlipperingUseCase) {
    return new MultipleFlipperingViewModel(suppressFlipperingUseCase);
  }
}
