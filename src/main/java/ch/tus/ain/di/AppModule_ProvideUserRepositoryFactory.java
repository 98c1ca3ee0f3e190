/*
 * Supplies UsersRepository by fetching a UsersRepositoryImpl from its provider and passing it to
 * AppModule.INSTANCE.provideUserRepository on each get(). Only the provider is stored, so no
 * repository exists until the first get() call.
 */
package ch.tus.ain.di;

import ch.tus.ain.data.repository.UsersRepositoryImpl;
import ch.tus.ain.domain.repository.UsersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserRepositoryFactory implements Factory<UsersRepository> {
  private final Provider<UsersRepositoryImpl> usersRepositoryImplProvider;

  public AppModule_ProvideUserRepositoryFactory(
      Provider<UsersRepositoryImpl> usersRepositoryImplProvider) {
    this.usersRepositoryImplProvider = usersRepositoryImplProvider;
  }

  @Override
  public UsersRepository get() {
    return provideUserRepository(usersRepositoryImplProvider.get());
  }

  public static AppModule_ProvideUserRepositoryFactory create(
      Provider<UsersRepositoryImpl> usersRepositoryImplProvider) {
    return new AppModule_ProvideUserRepositoryFactory(usersRepositoryImplProvider);
  }

  public static UsersRepository provideUserRepository(UsersRepositoryImpl usersRepositoryImpl) {
    // A null from the module method triggers a NullPointerException, so the binding never yields
    // null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserRepository(usersRepositoryImpl));
  }
}
