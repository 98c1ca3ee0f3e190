/*
 * Supplies GetUserByInvitationTokenUseCase objects from a UsersRepository and a Gson. Both are
 * held as providers and resolved together on each get() before newInstance calls the constructor.
 */
package ch.tus.ain.domain.usecase;

import ch.tus.ain.domain.repository.UsersRepository;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GetUserByInvitationTokenUseCase_Factory implements Factory<GetUserByInvitationTokenUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  // Stores both providers without calling them, and the parameter order matches create() and the
  // use case constructor.
  public GetUserByInvitationTokenUseCase_Factory(
      Provider<UsersRepository> usersRepositoryProvider, Provider<Gson> gsonProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GetUserByInvitationTokenUseCase get() {
    // Each call resolves both providers again and yields a new use case, because the factory
    // caches no use case instance.
    return newInstance(usersRepositoryProvider.get(), gsonProvider.get());
  }

  public static GetUserByInvitationTokenUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider, Provider<Gson> gsonProvider) {
    return new GetUserByInvitationTokenUseCase_Factory(usersRepositoryProvider, gsonProvider);
  }

  // Argument order matters: repository first and Gson second, mirroring the constructor this
  // method forwards to.
  public static GetUserByInvitationTokenUseCase newInstance(UsersRepository usersRepository,
      Gson gson) {
    return new GetUserByInvitationTokenUseCase(usersRepository, gson);
  }
}
