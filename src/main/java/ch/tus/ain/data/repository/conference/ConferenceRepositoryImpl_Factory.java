/*
 * Builds ConferenceRepositoryImpl instances for Dagger from a NetworkHandler provider and a
 * ConferenceService provider. create only wraps the two providers. Each get call reads both
 * providers and hands the results to newInstance, which calls the constructor directly.
 */
package ch.tus.ain.data.repository.conference;

import ch.tus.ain.data.network.NetworkHandler;
import ch.tus.ain.data.service.ConferenceService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConferenceRepositoryImpl_Factory implements Factory<ConferenceRepositoryImpl> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  private final Provider<ConferenceService> conferenceServiceProvider;

  public ConferenceRepositoryImpl_Factory(Provider<NetworkHandler> networkHandlerProvider,
      Provider<ConferenceService> conferenceServiceProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
    this.conferenceServiceProvider = conferenceServiceProvider;
  }

  @Override
  public ConferenceRepositoryImpl get() {
    // Both providers are read on every call, so this factory caches no repository. The argument
    // order follows the constructor: network handler first, then service.
    return newInstance(networkHandlerProvider.get(), conferenceServiceProvider.get());
  }

  public static ConferenceRepositoryImpl_Factory create(
      Provider<NetworkHandler> networkHandlerProvider,
      Provider<ConferenceService> conferenceServiceProvider) {
    return new ConferenceRepositoryImpl_Factory(networkHandlerProvider, conferenceServiceProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a repository without any providers.
   */
  public static ConferenceRepositoryImpl newInstance(NetworkHandler networkHandler,
      ConferenceService conferenceService) {
    return new ConferenceRepositoryImpl(networkHandler, conferenceService);
  }
}
