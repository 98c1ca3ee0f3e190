/*
 * Builds RegisterAccountUseCase objects from a UsersRepository obtained through a provider on each
 * get(), with newInstance doing the construction.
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
public final class RegisterAccountUseCase_Factory implements Factory<RegisterAccountUseCase> {
  // Stored provider, read once per get() call.
  private final Provider<UsersRepository> usersRepositoryProvider;

  public RegisterAccountUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public RegisterAccountUseCase get() {
    // Returns a new use case on every call, and the factory keeps no reference to what it returns.
    return newInstance(usersRepositoryProvider.get());
  }

  public static RegisterAccountUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new RegisterAccountUseCase_Factory(usersRepositoryProvider);
  }

  // Shared by get() and by callers that hold a repository, so the constructor call lives in one
  // place.
  public static RegisterAccountUseCase newInstance(UsersRepository usersRepository) {
    return new RegisterAccountUseCase(usersRepository);
  }
}
