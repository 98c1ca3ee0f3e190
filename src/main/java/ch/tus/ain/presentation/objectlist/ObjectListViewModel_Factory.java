/*
 * Builds ObjectListViewModel instances for Dagger from two providers, one for SearchObjectsUseCase
 * and one for DeleteBadgeUseCase. Each call to get() takes a value from both providers and passes
 * them to newInstance, which calls the view model constructor. create() wraps the two providers in
 * a new factory, and newInstance can also be called directly with ready use cases.
 */
package ch.tus.ain.presentation.objectlist;

import ch.tus.ain.domain.usecase.DeleteBadgeUseCase;
import ch.tus.ain.domain.usecase.SearchObjectsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObjectListViewModel_Factory implements Factory<ObjectListViewModel> {
  /**
   * The providers are kept rather than their values, so each get() asks them again and the
   * provider's own scope decides whether instances are shared.
   */
  private final Provider<SearchObjectsUseCase> searchObjectsUseCaseProvider;

  private final Provider<DeleteBadgeUseCase> deleteBadgeUseCaseProvider;

  public ObjectListViewModel_Factory(
      Provider<SearchObjectsUseCase> searchObjectsUseCaseProvider,
      Provider<DeleteBadgeUseCase> deleteBadgeUseCaseProvider) {
    this.searchObjectsUseCaseProvider = searchObjectsUseCaseProvider;
    this.deleteBadgeUseCaseProvider = deleteBadgeUseCaseProvider;
  }

  @Override
  public ObjectListViewModel get() {
    // The argument order is search first, then delete, matching the constructor's parameters.
    return newInstance(searchObjectsUseCaseProvider.get(), deleteBadgeUseCaseProvider.get());
  }

  public static ObjectListViewModel_Factory create(
      Provider<SearchObjectsUseCase> searchObjectsUseCaseProvider,
      Provider<DeleteBadgeUseCase> deleteBadgeUseCaseProvider) {
    return new ObjectListViewModel_Factory(searchObjectsUseCaseProvider, deleteBadgeUseCaseProvider);
  }

  public static ObjectListViewModel newInstance(SearchObjectsUseCase searchObjectsUseCase,
      DeleteBadgeUseCase deleteBadgeUseCase) {
    return new ObjectListViewModel(searchObjectsUseCase, deleteBadgeUseCase);
  }
}
