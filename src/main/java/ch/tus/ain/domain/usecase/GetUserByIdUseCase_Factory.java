/*
 * Creates GetUserByIdUseCase objects that need both a UsersRepository and a Gson instance. get()
 * resolves the two providers and hands the pair to newInstance, which passes them to the
 * constructor in that order.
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
public final class GetUserByIdUseCase_Factory implements Factory<GetUserByIdUseCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  // Second dependency, kept as a provider like the repository so both are resolved only when get()
  // runs.
  private final Provider<Gson> gsonProvider;

  public GetUserByIdUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider,
      Provider<Gson> gsonProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GetUserByIdUseCase get() {
    // Java evaluates arguments left to right, so the repository provider is read first, and if it
    // throws, the Gson provider is never read.
    return newInstance(usersRepositoryProvider.get(), gsonProvider.get());
  }

  public static GetUserByIdUseCase_Factory create(Provider<UsersRepository> usersRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new GetUserByIdUseCase_Factory(usersRepositoryProvider, gsonProvider);
  }

  public static GetUserByIdUseCase newInstance(UsersRepository usersRepository, Gson gson) {
    return new GetUserByIdUseCase(usersRepository, gson);
  }
}
