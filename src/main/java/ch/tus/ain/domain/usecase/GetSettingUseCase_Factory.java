/*
 * Produces GetSettingUseCase objects wired to a UsersRepository. create() wraps a provider, get()
 * resolves it, and newInstance passes the result to the constructor.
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
public final class GetSettingUseCase_Factory implements Factory<GetSettingUseCase> {
  // Resolved on every get() and never during construction, so the repository need not exist yet
  // when the factory is made.
  private final Provider<UsersRepository> usersRepositoryProvider;

  public GetSettingUseCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public GetSettingUseCase get() {
    // Returns a fresh GetSettingUseCase per call, so repeated calls give distinct objects even if
    // the provider returns one shared repository.
    return newInstance(usersRepositoryProvider.get());
  }

  public static GetSettingUseCase_Factory create(Provider<UsersRepository> usersRepositoryProvider) {
    return new GetSettingUseCase_Factory(usersRepositoryProvider);
  }

  public static GetSettingUseCase newInstance(UsersRepository usersRepository) {
    return new GetSettingUseCase(usersRepository);
  }
}
