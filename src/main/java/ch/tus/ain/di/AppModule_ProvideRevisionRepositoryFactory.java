/*
 * Binds RevisionRepository to whatever AppModule.INSTANCE.provideRevisionRepository returns for a
 * RevisionRepositoryImpl fetched from the provider. Because get() resolves the implementation
 * through the provider each time, the provider and the module method decide whether callers share
 * one instance, not this factory.
 */
package ch.tus.ain.di;

import ch.tus.ain.data.repository.revision.RevisionRepositoryImpl;
import ch.tus.ain.domain.repository.revision.RevisionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRevisionRepositoryFactory implements Factory<RevisionRepository> {
  private final Provider<RevisionRepositoryImpl> revisionRepositoryImplProvider;

  public AppModule_ProvideRevisionRepositoryFactory(
      Provider<RevisionRepositoryImpl> revisionRepositoryImplProvider) {
    this.revisionRepositoryImplProvider = revisionRepositoryImplProvider;
  }

  @Override
  public RevisionRepository get() {
    return provideRevisionRepository(revisionRepositoryImplProvider.get());
  }

  public static AppModule_ProvideRevisionRepositoryFactory create(
      Provider<RevisionRepositoryImpl> revisionRepositoryImplProvider) {
    return new AppModule_ProvideRevisionRepositoryFactory(revisionRepositoryImplProvider);
  }

  public static RevisionRepository provideRevisionRepository(
      RevisionRepositoryImpl revisionRepositoryImpl) {
    // Rejects a null result with a NullPointerException, so the binding always yields an object.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRevisionRepository(revisionRepositoryImpl));
  }
}
