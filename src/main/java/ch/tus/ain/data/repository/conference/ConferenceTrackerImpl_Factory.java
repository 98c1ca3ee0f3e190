/*
 * Creates ConferenceTrackerImpl objects for Dagger. Each one gets the ConferenceManager that the
 * held provider returns at the moment get runs.
 */
package ch.tus.ain.data.repository.conference;

import ch.tus.ain.domain.repository.conference.ConferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConferenceTrackerImpl_Factory implements Factory<ConferenceTrackerImpl> {
  /**
   * Reaches the tracker's constructor under the parameter name dataHandler.
   */
  private final Provider<ConferenceManager> dataHandlerProvider;

  public ConferenceTrackerImpl_Factory(Provider<ConferenceManager> dataHandlerProvider) {
    this.dataHandlerProvider = dataHandlerProvider;
  }

  @Override
  public ConferenceTrackerImpl get() {
    // Nothing is cached here, so each call yields a separate tracker.
    return newInstance(dataHandlerProvider.get());
  }

  public static ConferenceTrackerImpl_Factory create(
      Provider<ConferenceManager> dataHandlerProvider) {
    return new ConferenceTrackerImpl_Factory(dataHandlerProvider);
  }

  public static ConferenceTrackerImpl newInstance(ConferenceManager dataHandler) {
    return new ConferenceTrackerImpl(dataHandler);
  }
}
