/*
 * Exposes InterventionWarningRepositoryImpl as InterventionWarningRepository: get() resolves the
 * implementation, passes it to AppModule.provideInterventionWarningRepository and rejects a null
 * result. Both intervention warning use case factories ask for the interface type, so this binding
 * lets them reach the implementation without depending on it.
 */
package ch.tus.ain.di;

import ch.tus.ain.data.repository.InterventionWarningRepositoryImpl;
import ch.tus.ain.domain.repository.InterventionWarningRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that binds InterventionWarningRepository to its implementation through
 * AppModule.
 */
public final class AppModule_ProvideInterventionWarningRepositoryFactory implements Factory<InterventionWarningRepository> {
  /**
   * Typed to the implementation class; the factory caches neither the implementation nor the
   * result.
   */
  private final Provider<InterventionWarningRepositoryImpl> interventionWarningRepositoryImplProvider;

  public AppModule_ProvideInterventionWarningRepositoryFactory(
      Provider<InterventionWarningRepositoryImpl> interventionWarningRepositoryImplProvider) {
    this.interventionWarningRepositoryImplProvider = interventionWarningRepositoryImplProvider;
  }

  @Override
  public InterventionWarningRepository get() {
    // The providers are asked on every get(); the scope of each binding decides whether the same
    // instance comes back.
    return provideInterventionWarningRepository(interventionWarningRepositoryImplProvider.get());
  }

  public static AppModule_ProvideInterventionWarningRepositoryFactory create(
      Provider<InterventionWarningRepositoryImpl> interventionWarningRepositoryImplProvider) {
    return new AppModule_ProvideInterventionWarningRepositoryFactory(interventionWarningRepositoryImplProvider);
  }

  /**
   * Static, so a caller holding an implementation can obtain the interface view directly; a null
   * from the module throws here as in get().
   */
  public static InterventionWarningRepository provideInterventionWarningRepository(
      InterventionWarningRepositoryImpl interventionWarningRepositoryImpl) {
    // A null from the module method fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInterventionWarningRepository(interventionWarningRepositoryImpl));
  }
}
