/*
 * Supplies SearchObjectsUseCase objects backed by an ObjectRepository. get() resolves the stored
 * provider, and newInstance passes the repository to the constructor.
 */
package ch.tus.ain.domain.usecase;

import ch.tus.ain.domain.repository.ObjectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SearchObjectsUseCase_Factory implements Factory<SearchObjectsUseCase> {
  // Final provider fixed at construction, and the factory holds nothing else.
  private final Provider<ObjectRepository> objectRepositoryProvider;

  public SearchObjectsUseCase_Factory(Provider<ObjectRepository> objectRepositoryProvider) {
    this.objectRepositoryProvider = objectRepositoryProvider;
  }

  @Override
  public SearchObjectsUseCase get() {
    // Resolves the repository at call time and returns a new use case built around it.
    return newInstance(objectRepositoryProvider.get());
  }

  // Creates a new factory each time, so callers who want one shared factory must keep the result.
  public static SearchObjectsUseCase_Factory create(
      Provider<ObjectRepository> objectRepositoryProvider) {
    return new SearchObjectsUseCase_Factory(objectRepositoryProvider);
  }

  public static SearchObjectsUseCase newInstance(ObjectRepository objectRepository) {
    return new SearchObjectsUseCase(objectRepository);
  }
}
