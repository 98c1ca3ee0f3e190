/*
 * Builds GetObjectDetailsWithOnlyLocationUseCase objects for Dagger. The factory keeps an
 * ObjectRepository provider, and each get() pulls a repository from it and hands it to
 * newInstance, which calls the use case constructor.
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
public final class GetObjectDetailsWithOnlyLocationUseCase_Factory implements Factory<GetObjectDetailsWithOnlyLocationUseCase> {
  // The factory holds the provider rather than a resolved repository, so the repository is fetched
  // only when get() runs, not when the factory is built.
  private final Provider<ObjectRepository> objectRepositoryProvider;

  public GetObjectDetailsWithOnlyLocationUseCase_Factory(
      Provider<ObjectRepository> objectRepositoryProvider) {
    this.objectRepositoryProvider = objectRepositoryProvider;
  }

  @Override
  public GetObjectDetailsWithOnlyLocationUseCase get() {
    // Each call makes a new use case, and whether the repository is shared between calls is
    // decided by the provider.
    return newInstance(objectRepositoryProvider.get());
  }

  public static GetObjectDetailsWithOnlyLocationUseCase_Factory create(
      Provider<ObjectRepository> objectRepositoryProvider) {
    return new GetObjectDetailsWithOnlyLocationUseCase_Factory(objectRepositoryProvider);
  }

  public static GetObjectDetailsWithOnlyLocationUseCase newInstance(
      ObjectRepository objectRepository) {
    return new GetObjectDetailsWithOnlyLocationUseCase(objectRepository);
  }
}
