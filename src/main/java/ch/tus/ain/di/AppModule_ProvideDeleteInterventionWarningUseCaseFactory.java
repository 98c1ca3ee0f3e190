/*
 * Turns an InterventionWarningRepository into a DeleteInterventionWarningUseCase: get() resolves
 * the repository from its provider, passes it to AppModule.provideDeleteInterventionWarningUseCase
 * and rejects a null result. The get-warnings factory takes the same repository type, so whether
 * the two use cases share one repository instance is decided by the repository binding's scope,
 * not here.
 */
package ch.tus.ain.di;

import ch.tus.ain.domain.repository.InterventionWarningRepository;
import ch.tus.ain.domain.usecase.DeleteInterventionWarningUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DeleteInterventionWarningUseCase, built by AppModule on the same warning
 * repository as the get use case.
 */
public final class AppModule_ProvideDeleteInterventionWarningUseCaseFactory implements Factory<DeleteInterventionWarningUseCase> {
  /**
   * Typed to the interface, not the implementation; the factory never sees which implementation it
   * gets.
   */
  private final Provider<InterventionWarningRepository> interventionWarningRepositoryProvider;

  public AppModule_ProvideDeleteInterventionWarningUseCaseFactory(
      Provider<InterventionWarningRepository> interventionWarningRepositoryProvider) {
    this.interventionWarningRepositoryProvider = interventionWarningRepositoryProvider;
  }

  @Override
  public DeleteInterventionWarningUseCase get() {
    // The providers are asked on every get(); the scope of each binding decides whether the same
    // instance comes back.
    return provideDeleteInterventionWarningUseCase(interventionWarningRepositoryProvider.get());
  }

  public static AppModule_ProvideDeleteInterventionWarningUseCaseFactory create(
      Provider<InterventionWarningRepository> interventionWarningRepositoryProvider) {
    return new AppModule_ProvideDeleteInterventionWarningUseCaseFactory(interventionWarningRepositoryProvider);
  }

  /**
   * Static, so a caller holding a repository needs neither factory nor provider.
   */
  public static DeleteInterventionWarningUseCase provideDeleteInterventionWarningUseCase(
      InterventionWarningRepository interventionWarningRepository) {
    // A null from the module method fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDeleteInterventionWarningUseCase(interventionWarningRepository));
  }
}
