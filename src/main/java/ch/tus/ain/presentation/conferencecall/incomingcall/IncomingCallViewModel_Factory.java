/*
 * Builds IncomingCallViewModel instances for Dagger. get draws a ConferenceManager and a
 * ConferenceTracker from the stored providers and passes them to newInstance, which calls the
 * constructor.
 */
package ch.tus.ain.presentation.conferencecall.incomingcall;

import ch.tus.ain.domain.repository.conference.ConferenceManager;
import ch.tus.ain.domain.repository.conference.ConferenceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncomingCallViewModel_Factory implements Factory<IncomingCallViewModel> {
  private final Provider<ConferenceManager> conferenceManagerProvider;

  private final Provider<ConferenceTracker> conferenceTrackerProvider;

  public IncomingCallViewModel_Factory(Provider<ConferenceManager> conferenceManagerProvider,
      Provider<ConferenceTracker> conferenceTrackerProvider) {
    this.conferenceManagerProvider = conferenceManagerProvider;
    this.conferenceTrackerProvider = conferenceTrackerProvider;
  }

  /**
   * Asks both providers again on every call, and each call returns a newly constructed view model.
   */
  @Override
  public IncomingCallViewModel get() {
    return newInstance(conferenceManagerProvider.get(), conferenceTrackerProvider.get());
  }

  public static IncomingCallViewModel_Factory create(
      Provider<ConferenceManager> conferenceManagerProvider,
      Provider<ConferenceTracker> conferenceTrackerProvider) {
    return new IncomingCallViewModel_Factory(conferenceManagerProvider, conferenceTrackerProvider);
  }

  /**
   * Static, so the view model can be built from already-resolved values without any providers.
   */
  public static IncomingCallViewModel newInstance(ConferenceManager conferenceManager,
      ConferenceTracker conferenceTracker) {
    return new IncomingCallViewModel(conferenceManager, conferenceTracker);
  }
}
