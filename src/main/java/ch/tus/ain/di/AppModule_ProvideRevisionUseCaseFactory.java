/*
 * Supplies GetObjectRevisionUseCase by requesting a RevisionRepository through the provider on
 * each get() and passing it to AppModule.INSTANCE.provideRevisionUseCase. Its input is the
 * RevisionRepository interface type, not the implementation class, so whatever is bound to that
 * interface is what the use case receives.
 */
package ch.tus.ain.di;

import ch.tus.ain.domain.repository.revision.RevisionRepository;
import ch.tus.ain.domain.usecase.revision.GetObjectRevisionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRevisionUseCaseFactory implements Factory<GetObjectRevisionUseCase> {
  /**
   * Holds the provider only; the repository itself is fetched inside get(), not at construction.
   */
  private final Provider<RevisionRepository> revisionRepositoryProvider;

  public AppModule_ProvideRevisionUseCaseFactory(
      Provider<RevisionRepository> revisionRepositoryProvider) {
    this.revisionRepositoryProvider = revisionRepositoryProvider;
  }

  @Override
  public GetObjectRevisionUseCase get() {
    return provideRevisionUseCase(revisionRepositoryProvider.get());
  }

  public static AppModule_ProvideRevisionUseCaseFactory create(
      Provider<RevisionRepository> revisionRepositoryProvider) {
    return new AppModule_ProvideRevisionUseCaseFactory(revisionRepositoryProvider);
  }

  public static GetObjectRevisionUseCase provideRevisionUseCase(
      RevisionRepository revisionRepository) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRevisionUseCase(revisionRepository));
  }
}
