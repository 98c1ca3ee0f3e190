/*
 * Builds SingleFlipperingViewModel instances for Dagger from three use-case providers. The
 * constructor only stores the providers, and nothing is resolved until get() runs. get() pulls one
 * value from each provider in parameter order and hands them to newInstance, the single place that
 * calls the view-model constructor. create() is the static entry used to wire the factory, and
 * newInstance can be called directly when the use cases are already at hand.
 */
package ch.tus.ain.presentation.singleflippering;

import ch.tus.ain.domain.usecase.DeleteSuppressionUseCase;
import ch.tus.ain.domain.usecase.GetObjectDetailsWithOnlyLocationUseCase;
import ch.tus.ain.domain.usecase.SuppressFlipperingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleFlipperingViewModel_Factory implements Factory<SingleFlipperingViewModel> {
  private final Provider<GetObjectDetailsWithOnlyLocationUseCase> getObjectDetailsUseCaseProvider;

  private final Provider<SuppressFlipperingUseCase> suppressFlipperingUseCaseProvider;

  private final Provider<DeleteSuppressionUseCase> deleteSuppressionUseCaseProvider;

  public SingleFlipperingViewModel_Factory(
      Provider<GetObjectDetailsWithOnlyLocationUseCase> getObjectDetailsUseCaseProvider,
      Provider<SuppressFlipperingUseCase> suppressFlipperingUseCaseProvider,
      Provider<DeleteSuppressionUseCase> deleteSuppressionUseCaseProvider) {
    this.getObjectDetailsUseCaseProvider = getObjectDetailsUseCaseProvider;
    this.suppressFlipperingUseCaseProvider = suppressFlipperingUseCaseProvider;
    this.deleteSuppressionUseCaseProvider = deleteSuppressionUseCaseProvider;
  }

  @Override
  public SingleFlipperingViewModel get() {
    // Each call asks every provider afresh, so whether the use cases are shared or new depends on
    // how the providers themselves behave, not on this factory.
    return newInstance(getObjectDetailsUseCaseProvider.get(), suppressFlipperingUseCaseProvider.get(), deleteSuppressionUseCaseProvider.get());
  }

  public static SingleFlipperingViewModel_Factory create(
      Provider<GetObjectDetailsWithOnlyLocationUseCase> getObjectDetailsUseCaseProvider,
      Provider<SuppressFlipperingUseCase> suppressFlipperingUseCaseProvider,
      Provider<DeleteSuppressionUseCase> deleteSuppressionUseCaseProvider) {
    return new SingleFlipperingViewModel_Factory(getObjectDetailsUseCaseProvider, suppressFlipperingUseCaseProvider, deleteSuppressionUseCaseProvider);
  }

  /**
   * Keeps the constructor argument order in one place, and get() routes through here.
   */
  public static SingleFlipperingViewModel newInstance(
      GetObjectDetailsWithOnlyLocationUseCase getObjectDetailsUseCase,
      SuppressFlipperingUseCase suppressFlipperingUseCase,
      DeleteSuppressionUseCase deleteSuppressionUseCase) {
    return new SingleFlipperingViewModel(getObjectDetailsUseCase, suppressFlipperingUseCase, deleteSuppressionUseCase);
  }
}
