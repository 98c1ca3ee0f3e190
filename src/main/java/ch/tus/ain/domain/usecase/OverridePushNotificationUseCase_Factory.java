/*
 * Creates OverridePushNotificationUseCase objects around a UsersRepository. create() stores a
 * provider in a new factory, get() resolves it, and newInstance runs the constructor.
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
public final class OverridePushNotificationUseCase_Factory implements Factory<OverridePushNotificationUseCase> {
  // Resolution is deferred to get(), so the factory can be built before the repository is ready.
  private final Provider<UsersRepository> usersRepositoryProvider;

  public OverridePushNotificationUseCase_Factory(
      Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public OverridePushNotificationUseCase get() {
    // Any exception thrown by the provider propagates from here, and in that case no use case is
    // built.
    return newInstance(usersRepositoryProvider.get());
  }

  public static OverridePushNotificationUseCase_Factory create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new OverridePushNotificationUseCase_Factory(usersRepositoryProvider);
  }

  // Can also be called directly when a repository is already at hand.
  public static OverridePushNotificationUseCase newInstance(UsersRepository usersRepository) {
    return new OverridePushNotificationUseCase(usersRepository);
  }
}
