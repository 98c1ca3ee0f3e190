/*
 * Builds ProtocolViewModel instances for Dagger from a provider of SearchProtocolUserCase. get()
 * takes one use case from the provider and hands it to newInstance, which calls the constructor.
 * create() wraps a provider in a new factory, and newInstance can be used directly with an
 * existing use case.
 */
package ch.tus.ain.presentation.protocol;

import ch.tus.ain.domain.usecase.SearchProtocolUserCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProtocolViewModel_Factory implements Factory<ProtocolViewModel> {
  private final Provider<SearchProtocolUserCase> searchProtocolUserCaseProvider;

  public ProtocolViewModel_Factory(
      Provider<SearchProtocolUserCase> searchProtocolUserCaseProvider) {
    this.searchProtocolUserCaseProvider = searchProtocolUserCaseProvider;
  }

  @Override
  public ProtocolViewModel get() {
    // The provider is queried on each call, so its scope decides whether instances repeat.
    return newInstance(searchProtocolUserCaseProvider.get());
  }

  public static ProtocolViewModel_Factory create(
      Provider<SearchProtocolUserCase> searchProtocolUserCaseProvider) {
    return new ProtocolViewModel_Factory(searchProtocolUserCaseProvider);
  }

  public static ProtocolViewModel newInstance(SearchProtocolUserCase searchProtocolUserCase) {
    return new ProtocolViewModel(searchProtocolUserCase);
  }
}
