/*
 * Creates GetObjectRevisionUseCase objects for Dagger: get() asks the stored provider for a
 * RevisionRepository and passes it to newInstance, which constructs a fresh use case on every
 * call.
 */
package ch.tus.ain.domain.usecase.revision;

import ch.tus.ain.domain.repository.revision.RevisionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetObjectRevisionUseCase_Factory implements Factory<GetObjectRevisionUseCase> {
  private final Provider<RevisionRepository> revisionRepositoryProvider;

  public GetObjectRevisionUseCase_Factory(Provider<RevisionRepository> revisionRepositoryProvider) {
    this.revisionRepositoryProvider = revisionRepositoryProvider;
  }

  @Override
  public GetObjectRevisionUseCase get() {
    // The repository is resolved only when get() runs, so the provider's own scope decides whether
    // use cases share one repository.
    return newInstance(revisionRepositoryProvider.get());
  }

  public static GetObjectRevisionUseCase_Factory create(
      Provider<RevisionRepository> revisionRepositoryProvider) {
    return new GetObjectRevisionUseCase_Factory(revisionRepositoryProvider);
  }

  public static GetObjectRevisionUseCase newInstance(RevisionRepository revisionRepository) {
    return new GetObjectRevisionUseCase(revisionRepository);
  }
}
