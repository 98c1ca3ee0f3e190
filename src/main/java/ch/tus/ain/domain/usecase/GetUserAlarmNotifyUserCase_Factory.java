/*
 * Builds GetUserAlarmNotifyUserCase objects around a UsersRepository taken from a provider each
 * time get() runs, with newInstance as the single place that calls the constructor.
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
public final class GetUserAlarmNotifyUserCase_Factory implements Factory<GetUserAlarmNotifyUserCase> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  // Only stores the provider and resolves nothing, so building the factory does not touch the
  // repository.
  public GetUserAlarmNotifyUserCase_Factory(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public GetUserAlarmNotifyUserCase get() {
    return newInstance(usersRepositoryProvider.get());
  }

  // Returns a new factory on every call, since unlike the dependency-free factories there is no
  // shared holder instance.
  public static GetUserAlarmNotifyUserCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new GetUserAlarmNotifyUserCase_Factory(usersRepositoryProvider);
  }

  public static GetUserAlarmNotifyUserCase newInstance(UsersRepository usersRepository) {
    return new GetUserAlarmNotifyUserCase(usersRepository);
  }
}
