/*
 * Creates AGBViewModel objects for Dagger: get() pulls a GetAgbHtmlFileNameUseCase from the stored
 * provider and passes it to newInstance, which builds a new view model per call.
 */
package ch.tus.ain.presentation.agb;

import ch.tus.ain.domain.usecase.GetAgbHtmlFileNameUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AGBViewModel_Factory implements Factory<AGBViewModel> {
  private final Provider<GetAgbHtmlFileNameUseCase> getAgbHtmlFileNameUseCaseProvider;

  public AGBViewModel_Factory(
      Provider<GetAgbHtmlFileNameUseCase> getAgbHtmlFileNameUseCaseProvider) {
    this.getAgbHtmlFileNameUseCaseProvider = getAgbHtmlFileNameUseCaseProvider;
  }

  @Override
  public AGBViewModel get() {
    return newInstance(getAgbHtmlFileNameUseCaseProvider.get());
  }

  public static AGBViewModel_Factory create(
      Provider<GetAgbHtmlFileNameUseCase> getAgbHtmlFileNameUseCaseProvider) {
    return new AGBViewModel_Factory(getAgbHtmlFileNameUseCaseProvider);
  }

  /**
   * Usable directly by callers already holding the use case; get() routes through it so
   * construction lives in one place.
   */
  public static AGBViewModel newInstance(GetAgbHtmlFileNameUseCase getAgbHtmlFileNameUseCase) {
    return new AGBViewModel(getAgbHtmlFileNameUseCase);
  }
}
