/*
 * Produces GetUserChannelsUseCase objects by resolving a UsersRepository provider inside get() and
 * passing the repository to the constructor via newInstance.
 */
package ch.tus.ain.domain.usecase;

import ch.tus.ain.domain.repository.UsersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GetUserChannelsUseCase_Factory implements Factory<GetUserChannelsUseCase> {
  // Kept unresolved so the repository is looked up lazily, once for each use case built.
  private final Provider<UsersRepository> usersRepositoryProvider;

  public GetUserChannelsUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public GetUserChannelsUseCase get() {
    return newInstance(usersRepositoryProvider.get());
  }

  // Makes a new factory on each call around the supplied provider.
  public static GetUserChannelsUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new GetUserChannelsUseCase_Factory(usersRepositoryProvider);
  }

  // The single place that invokes the use case constructor, and get() routes through it too.
  public static GetUserChannelsUseCase newInstance(UsersRepository usersRepository) {
    return new GetUserChannelsUseCase(usersRepository);
  }
}
