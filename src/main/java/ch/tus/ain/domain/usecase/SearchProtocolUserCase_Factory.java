/*
 * Creates SearchProtocolUserCase objects wired to a ProtocolRepository, which is fetched from a
 * provider inside get() and handed to the constructor through newInstance.
 */
package ch.tus.ain.domain.usecase;

import ch.tus.ain.domain.repository.ProtocolRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SearchProtocolUserCase_Factory implements Factory<SearchProtocolUserCase> {
  // Lazy handle to the repository, not called until get() runs.
  private final Provider<ProtocolRepository> protocolRepositoryProvider;

  public SearchProtocolUserCase_Factory(Provider<ProtocolRepository> protocolRepositoryProvider) {
    this.protocolRepositoryProvider = protocolRepositoryProvider;
  }

  @Override
  public SearchProtocolUserCase get() {
    // Performs one provider lookup and one constructor call per invocation, and no instance is
    // reused.
    return newInstance(protocolRepositoryProvider.get());
  }

  public static SearchProtocolUserCase_Factory create(
      Provider<ProtocolRepository> protocolRepositoryProvider) {
    return new SearchProtocolUserCase_Factory(protocolRepositoryProvider);
  }

  // Lets code that already owns a ProtocolRepository build the use case without a provider.
  public static SearchProtocolUserCase newInstance(ProtocolRepository protocolRepository) {
    return new SearchProtocolUserCase(protocolRepository);
  }
}
