/*
 * Builds NoticesViewModel instances for Dagger from two use cases, GetNoticesUseCase and
 * GetNoticesInJsonUseCase, each held behind its own provider. The constructor only stores the
 * providers, and get resolves both and passes them to newInstance. The static create builds the
 * factory, and newInstance builds a view model directly from instances the caller already holds.
 */
package ch.tus.ain.presentation.notice;

import ch.tus.ain.domain.usecase.GetNoticesInJsonUseCase;
import ch.tus.ain.domain.usecase.GetNoticesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticesViewModel_Factory implements Factory<NoticesViewModel> {
  private final Provider<GetNoticesUseCase> getNoticesUseCaseProvider;

  private final Provider<GetNoticesInJsonUseCase> getNoticesInJsonUseCaseProvider;

  public NoticesViewModel_Factory(Provider<GetNoticesUseCase> getNoticesUseCaseProvider,
      Provider<GetNoticesInJsonUseCase> getNoticesInJsonUseCaseProvider) {
    this.getNoticesUseCaseProvider = getNoticesUseCaseProvider;
    this.getNoticesInJsonUseCaseProvider = getNoticesInJsonUseCaseProvider;
  }

  @Override
  public NoticesViewModel get() {
    // The providers are queried left to right, plain notices first and JSON notices second,
    // matching the view model constructor order; their two types differ, so swapping them would
    // not compile.
    return newInstance(getNoticesUseCaseProvider.get(), getNoticesInJsonUseCaseProvider.get());
  }

  public static NoticesViewModel_Factory create(
      Provider<GetNoticesUseCase> getNoticesUseCaseProvider,
      Provider<GetNoticesInJsonUseCase> getNoticesInJsonUseCaseProvider) {
    return new NoticesViewModel_Factory(getNoticesUseCaseProvider, getNoticesInJsonUseCaseProvider);
  }

  public static NoticesViewModel newInstance(GetNoticesUseCase getNoticesUseCase,
      GetNoticesInJsonUseCase getNoticesInJsonUseCase) {
    return new NoticesViewModel(getNoticesUseCase, getNoticesInJsonUseCase);
  }
}
