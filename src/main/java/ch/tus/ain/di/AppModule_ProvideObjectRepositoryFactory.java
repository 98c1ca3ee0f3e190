/*
 * Exposes ObjectRepositoryImpl as ObjectRepository: get() resolves the implementation, passes it
 * to AppModule.provideObjectRepository and rejects a null result. Consumers typed to
 * ObjectRepository depend only on the interface.
 */
package ch.tus.ain.di;

import ch.tus.ain.data.repository.ObjectRepositoryImpl;
import ch.tus.ain.domain.repository.ObjectRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that binds ObjectRepository to ObjectRepositoryImpl through AppModule.
 */
public final class AppModule_ProvideObjectRepositoryFactory implements Factory<ObjectRepository> {
  /**
   * Typed to the implementation; the constructor neither calls nor null-checks it, so a null
   * provider throws only on get().
   */
  private final Provider<ObjectRepositoryImpl> objectRepositoryImplProvider;

  public AppModule_ProvideObjectRepositoryFactory(
      Provider<ObjectRepositoryImpl> objectRepositoryImplProvider) {
    this.objectRepositoryImplProvider = objectRepositoryImplProvider;
  }

  @Override
  public ObjectRepository get() {
    // The providers are asked on every get(); the scope of each binding decides whether the same
    // instance comes back.
    return provideObjectRepository(objectRepositoryImplProvider.get());
  }

  public static AppModule_ProvideObjectRepositoryFactory create(
      Provider<ObjectRepositoryImpl> objectRepositoryImplProvider) {
    return new AppModule_ProvideObjectRepositoryFactory(objectRepositoryImplProvider);
  }

  /**
   * Static, so code already holding an ObjectRepositoryImpl can get the interface view directly;
   * two calls mean two module calls, since nothing is cached.
   */
  public static ObjectRepository provideObjectRepository(
      ObjectRepositoryImpl objectRepositoryImpl) {
    // A null from the module method fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideObjectRepository(objectRepositoryImpl));
  }
}
