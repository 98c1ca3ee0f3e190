/*
 * Builds UnOpenedNoticeViewModel instances for Dagger from two use-case providers, one for
 * SaveUnOpenedNoticeUseCase and one for RetrieveUnOpenedNoticeUseCase. create only stores the
 * providers. Each get call reads both providers and hands the pair to newInstance, so every call
 * produces a separate view model.
 */
package ch.tus.ain.data.viewmodel;

import ch.tus.ain.domain.usecase.notice.RetrieveUnOpenedNoticeUseCase;
import ch.tus.ain.domain.usecase.notice.SaveUnOpenedNoticeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnOpenedNoticeViewModel_Factory implements Factory<UnOpenedNoticeViewModel> {
  private final Provider<SaveUnOpenedNoticeUseCase> saveUnOpenedNoticeUseCaseProvider;

  private final Provider<RetrieveUnOpenedNoticeUseCase> retrieveUnOpenedNoticeUseCaseProvider;

  public UnOpenedNoticeViewModel_Factory(
      Provider<SaveUnOpenedNoticeUseCase> saveUnOpenedNoticeUseCaseProvider,
      Provider<RetrieveUnOpenedNoticeUseCase> retrieveUnOpenedNoticeUseCaseProvider) {
    this.saveUnOpenedNoticeUseCaseProvider = saveUnOpenedNoticeUseCaseProvider;
    this.retrieveUnOpenedNoticeUseCaseProvider = retrieveUnOpenedNoticeUseCaseProvider;
  }

  @Override
  public UnOpenedNoticeViewModel get() {
    // The argument order follows the constructor: save use case first, then retrieve use case.
    // Both providers are resolved anew on each call.
    return newInstance(saveUnOpenedNoticeUseCaseProvider.get(), retrieveUnOpenedNoticeUseCaseProvider.get());
  }

  public static UnOpenedNoticeViewModel_Factory create(
      Provider<SaveUnOpenedNoticeUseCase> saveUnOpenedNoticeUseCaseProvider,
      Provider<RetrieveUnOpenedNoticeUseCase> retrieveUnOpenedNoticeUseCaseProvider) {
    // Nothing is resolved at this point; the providers are first read when get runs.
    return new UnOpenedNoticeViewModel_Factory(saveUnOpenedNoticeUseCaseProvider, retrieveUnOpenedNoticeUseCaseProvider);
  }

  /**
   * Builds the view model without Dagger when both use cases are already at hand, passing them
   * straight to the constructor.
   */
  public static UnOpenedNoticeViewModel newInstance(SaveUnOpenedNoticeUseCase saveUnOpenedNoticeUseCase,
      RetrieveUnOpenedNoticeUseCase retrieveUnOpenedNoticeUseCase) {
    return new UnOpenedNoticeViewModel(saveUnOpenedNoticeUseCase, retrieveUnOpenedNoticeUseCase);
  }
}
