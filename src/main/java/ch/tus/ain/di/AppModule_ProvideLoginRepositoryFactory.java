/*
 * Exposes AuthRepositoryImpl as AuthRepository: get() resolves the implementation from its
 * provider, passes it to AppModule.provideLoginRepository and rejects a null result. Consumers
 * asking for AuthRepository reach the implementation without naming it.
 */
package ch.tus.ain.di;

import ch.tus.ain.data.repository.AuthRepositoryImpl;
import ch.tus.ain.domain.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that binds AuthRepository to AuthRepositoryImpl through AppModule. The method is
 * named after the login it serves.
 */
public final class AppModule_ProvideLoginRepositoryFactory implements Factory<AuthRepository> {
  /**
   * Typed to the implementation; it is stored without being called, so no AuthRepositoryImpl is
   * built until get().
   */
  private final Provider<AuthRepositoryImpl> authRepositoryImplProvider;

  public AppModule_ProvideLoginRepositoryFactory(
      Provider<AuthRepositoryImpl> authRepositoryImplProvider) {
    this.authRepositoryImplProvider = authRepositoryImplProvider;
  }

  @Override
  public AuthRepository get() {
    // The providers are asked on every get(); the scope of each binding decides whether the same
    // instance comes back.
    return provideLoginRepository(authRepositoryImplProvider.get());
  }

  public static AppModule_ProvideLoginRepositoryFactory create(
      Provider<AuthRepositoryImpl> authRepositoryImplProvider) {
    return new AppModule_ProvideLoginRepositoryFactory(authRepositoryImplProvider);
  }

  /**
   * Static, for callers already holding an AuthRepositoryImpl; the parameter type, not the method
   * name, decides which binding feeds it.
   */
  public static AuthRepository provideLoginRepository(AuthRepositoryImpl authRepositoryImpl) {
    // A null from the module method fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLoginRepository(authRepositoryImpl));
  }
}
