/*
 * Turns an InterventionWarningRepository into a GetInterventionWarningsUseCase: get() resolves the
 * repository, passes it to AppModule.provideGetInterventionWarningsUseCase and rejects a null
 * result. Its input type matches the delete use case factory's, so both read from whatever the
 * InterventionWarningRepository binding supplies.
 */
package ch.tus.ain.di;

import ch.tus.ain.domain.repository.InterventionWarningRepository;
import ch.tus.ain.domain.usecase.GetInterventionWarningsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for GetInterventionWarningsUseCase, built by AppModule on the warning repository.
 */
public final class AppModule_ProvideGetInterventionWarningsUseCaseFactory implements Factory<GetInterventionWarningsUseCase> {
  /**
   * Stored only; the first repository lookup happens inside get(), so creating this factory builds
   * no repository.
   */
  private final Provider<InterventionWarningRepository> interventionWarningRepositoryProvider;

  public AppModule_ProvideGetInterventionWarningsUseCaseFactory(
      Provider<InterventionWarningRepository> interventionWarningRepositoryProvider) {
    this.interventionWarningRepositoryProvider = interventionWarningRepositoryProvider;
  }

  @Override
  public GetInterventionWarningsUseCase get() {
    // The providers are asked on every get(); the scope of each binding decides whether the same
    // instance comes back.
    return provideGetInterventionWarningsUseCase(interventionWarningRepositoryProvider.get());
  }

  public static AppModule_ProvideGetInterventionWarningsUseCaseFactory create(
      Provider<InterventionWarningRepository> interventionWarningRepositoryProvider) {
    return new AppModule_ProvideGetInterventionWarningsUseCaseFactory(interventionWarningRepositoryProvider);
  }

  /**
   * Static, so a caller holding a repository can build the use case directly; two calls with one
   * repository give two module calls, as nothing is cached.
   */
  public static GetInterventionWarningsUseCase provideGetInterventionWarningsUseCase(
      InterventionWarningRepository interventionWarningRepository) {
    // A null from the module method fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGetInterventionWarningsUseCase(interventionWarningRepository));
  }
}
