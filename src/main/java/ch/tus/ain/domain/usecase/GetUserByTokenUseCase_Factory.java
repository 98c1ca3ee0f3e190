/*
 * Builds GetUserByTokenUseCase objects. The factory keeps providers for a UsersRepository and a
 * Gson, get() resolves both, and newInstance forwards them to the constructor.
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
public final class GetUserByTokenUseCase_Factory implements Factory<GetUserByTokenUseCase> {
  // Both fields are final and set only in the constructor, so a factory stays bound to one pair of
  // providers for its whole life.
  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public GetUserByTokenUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider,
      Provider<Gson> gsonProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GetUserByTokenUseCase get() {
    return newInstance(usersRepositoryProvider.get(), gsonProvider.get());
  }

  // Static helper that wraps the two providers in a new factory without resolving either of them.
  public static GetUserByTokenUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider, Provider<Gson> gsonProvider) {
    return new GetUserByTokenUseCase_Factory(usersRepositoryProvider, gsonProvider);
  }

  // Direct construction path for code that already holds both dependencies.
  public static GetUserByTokenUseCase newInstance(UsersRepository usersRepository, Gson gson) {
    return new GetUserByTokenUseCase(usersRepository, gson);
  }
}
