/*
 * Produces RevisionRepositoryImpl instances for Dagger from a NetworkHandler provider and a
 * RevisionService provider. Each get call reads both providers and forwards their results through
 * newInstance to the constructor, so the factory itself holds no repository.
 */
package ch.tus.ain.data.repository.revision;

import ch.tus.ain.data.network.NetworkHandler;
import ch.tus.ain.data.service.RevisionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RevisionRepositoryImpl_Factory implements Factory<RevisionRepositoryImpl> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  private final Provider<RevisionService> revisionServiceProvider;

  public RevisionRepositoryImpl_Factory(Provider<NetworkHandler> networkHandlerProvider,
      Provider<RevisionService> revisionServiceProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
    this.revisionServiceProvider = revisionServiceProvider;
  }

  @Override
  public RevisionRepositoryImpl get() {
    // The argument order must match the constructor: network handler first, revision service
    // second.
    return newInstance(networkHandlerProvider.get(), revisionServiceProvider.get());
  }

  public static RevisionRepositoryImpl_Factory create(
      Provider<NetworkHandler> networkHandlerProvider,
      Provider<RevisionService> revisionServiceProvider) {
    return new RevisionRepositoryImpl_Factory(networkHandlerProvider, revisionServiceProvider);
  }

  /**
   * A direct construction path for callers that already hold both dependencies.
   */
  public static RevisionRepositoryImpl newInstance(NetworkHandler networkHandler,
      RevisionService revisionService) {
    return new RevisionRepositoryImpl(networkHandler, revisionService);
  }
}
